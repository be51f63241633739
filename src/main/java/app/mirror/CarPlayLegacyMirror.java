/*
 * Fixed MirrorMode answers for a wireless, reconnectable mode with video and touch, priority 3; it
 * matches CarPlayMirror except that its timeout is 0 rather than 500 and it has no toString of its
 * own.
 */
package app.mirror;

public class CarPlayLegacyMirror implements MirrorMode {
	private int mode;
	
	public CarPlayLegacyMirror(int mode) {
		this.mode = mode;
	}

	@Override
	public int getTimeoutMs() {
		return 0;
	}

	@Override
	public boolean isWireless() {
		return true;
	}

	@Override
	public boolean isWired() {
		return false;
	}

	@Override
	public boolean isVideoSupported() {
		return true;
	}

	@Override
	public boolean isTouchSupported() {
		return true;
	}

	@Override
	public boolean isUsbRequired() {
		return false;
	}

	@Override
	public int getRetryCount(boolean isRetry) {
		// isRetry true gives 10 attempts, false gives 5.
		if(isRetry) {
			return 10;
		} else {
			return 5;
		}
	}

	@Override
	public boolean isStreaming() {
		return false;
	}

	@Override
	public boolean isReconnectable() {
		return true;
	}

	@Override
	public int getMode() {
		return mode;
	}
	
	@Override
	public boolean isConnectable() {
		return true;
	}

	@Override
	public int getPriority() {
		return 3;
	}
}

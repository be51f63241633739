/*
 * Fixed MirrorMode answers for a wireless, reconnectable mode with video and touch and no USB
 * requirement; timeout 500, priority 3, and only the constructor's mode number changes between
 * instances.
 */
package app.mirror;

public class CarPlayMirror implements MirrorMode {
	private int mode;
	
	public CarPlayMirror(int mode) {
		this.mode = mode;
	}

	@Override
	public int getTimeoutMs() {
		return 500;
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
		// Retries get twice the budget of a first attempt: 10 when isRetry is true, 5 otherwise.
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
	public String toString() {
		return "CarPlay(" + mode + ")";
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

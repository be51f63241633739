/*
 * Fixed MirrorMode answers for a wired, USB-requiring, streaming mode that offers no video or
 * touch and cannot reconnect; timeout 0, priority 1, and the constructor's mode number is the only
 * per-instance state.
 */
package app.mirror;

public class AndroidMirror implements MirrorMode {
	private int mode;
	
	public AndroidMirror(int mode) {
		this.mode = mode;
	}

	@Override
	public int getTimeoutMs() {
		return 0;
	}

	@Override
	public boolean isWireless() {
		return false;
	}

	@Override
	public boolean isWired() {
		return true;
	}

	@Override
	public boolean isVideoSupported() {
		return false;
	}

	@Override
	public boolean isTouchSupported() {
		return false;
	}

	@Override
	public boolean isUsbRequired() {
		return true;
	}

	@Override
	public int getRetryCount(boolean isRetry) {
		return 20;
	}

	@Override
	public boolean isStreaming() {
		return true;
	}

	@Override
	public boolean isReconnectable() {
		return false;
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
		return 1;
	}
	
	@Override
	public String toString() {
		return "AndroidMirror(" + mode + ")";
	}
}

/*
 * Fallback MirrorMode whose flags are all false except isConnectable and isReconnectable; it
 * allows 3 attempts for first tries and retries alike, with timeout 0 and priority 5.
 */
package app.mirror;

public class UnknownMirror implements MirrorMode {
	private int mode;
	
	public UnknownMirror(int mode) {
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
		return false;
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
		return false;
	}

	@Override
	public int getRetryCount(boolean isRetry) {
		return 3;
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
		return 5;
	}
	
	@Override
	public String toString() {
		// The label carries the mode number, so the unmatched value stays visible when the object
		// is printed.
		return "Unknown(" + mode + ")";
	}
}

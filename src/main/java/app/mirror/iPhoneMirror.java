/*
 * MirrorMode that answers false to every boolean query, including isConnectable and
 * isReconnectable, with zero retries, timeout 0 and priority 0; only the constructor's mode number
 * and the toString label set it apart.
 */
package app.mirror;

public class iPhoneMirror implements MirrorMode {
	private int mode;
	
	public iPhoneMirror(int mode) {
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
		return 0;
	}

	@Override
	public boolean isStreaming() {
		return false;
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
	public String toString() {
		return "iPhoneMirror(" + mode + ")";
	}

	@Override
	public boolean isConnectable() {
		// AndroidAutoMirror, AndroidMirror, CarPlayMirror, CarPlayLegacyMirror and UnknownMirror
		// all return true here; this class returns false.
		return false;
	}

	@Override
	public int getPriority() {
		return 0;
	}
}

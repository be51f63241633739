/*
 * Reports fixed capabilities for one connection mode through MirrorMode: video and touch, no USB
 * requirement, connectable and reconnectable, timeout 100, priority 1; only the mode number given
 * to the constructor differs between instances.
 */
package app.mirror;

public class AndroidAutoMirror implements MirrorMode {
	private int mode;
	
	public AndroidAutoMirror(int mode) {
		this.mode = mode;
	}

	@Override
	public int getTimeoutMs() {
		return 100;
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
		return 20;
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
	public int getPriority(){
		return 1;
	}
	
	@Override
	public String toString() {
		return "AndroidAuto Or CarLife(" + mode + ")";
	}
}

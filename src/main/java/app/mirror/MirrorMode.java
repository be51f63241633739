/*
 * Contract for connection modes: a mode number, transport and capability flags, retry count per
 * attempt kind, timeout and priority.
 */
package app.mirror;

public interface MirrorMode {
	int getMode();
	
	boolean isWireless();
	
	boolean isWired();
	
	boolean isStreaming();
	
	boolean isConnectable();
	
	boolean isReconnectable();
	
	boolean isVideoSupported();
	
	boolean isTouchSupported();
	
	boolean isUsbRequired();
	
	int getRetryCount(boolean isRetry);

	int getTimeoutMs();
	
	int getPriority();
}

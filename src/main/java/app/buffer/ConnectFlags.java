/*
 * Holds the event-name keys that ConnectTimeTracker uses to store and look up the time of each
 * connection milestone.
 */
package app.buffer;

public final class ConnectFlags {
    public static final String STATE_AUTO_CONNECT_STARTED = "AUTO_CONNECT_STARTED";
    public static final String STATE_BOX_CONNECTED = "BOX_CONNECTED";
    public static final String STATE_PHONE_CONNECTED = "PHONE_CONNECTED";
    public static final String STATE_PHONE_CONNECTING = "PHONE_CONNECTING";
    public static final String STATE_USB_OPENED = "USB_OPENED";
}

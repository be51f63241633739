package state;

/**
 * The phone's link state as the box last reported it.
 */
public class AppState {
    private static final AppState instance = new AppState();

    private volatile boolean connected;

    public static AppState getInstance() {
        return instance;
    }

    /** True while a phone is connected through the box. */
    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}

package app.settings;

/**
 * Receives the events EventDispatcher sends: 1 layout (arg0 1 = expand), 2 before layout,
 * 3 bounds (arg1 int[]), 4 full screen / show (arg0 1 = on).
 */
public interface EventCallback {
    void onEvent(int type, int arg0, Object arg1);
}

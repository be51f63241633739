package lifecycle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.buffer.AppFeatures;
import app.buffer.BoxSession;

/**
 * Hands the phone's screen states and data from the box to the views that follow them, and sends
 * their touches and reports back to the box.
 */
public class StatsReporter {
    private static final List<AppFeatures.ScreenEventListener> listeners = new CopyOnWriteArrayList<>();

    /** A listener added again is kept once. */
    public static void addListener(AppFeatures.ScreenEventListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(AppFeatures.ScreenEventListener listener) {
        listeners.remove(listener);
    }

    public static void reportEvent(int action, int x, int y, int extra) {
        BoxSession session = AppFeatures.session;
        if (session != null) {
            session.send(BoxSession.TYPE_TOUCH, new int[]{action, x, y, extra});
        }
    }

    public static void report(int code) {
        AppFeatures.sendCommand(BoxSession.TYPE_COMMAND, code);
    }

    public static void dispatchState(int state) {
        for (AppFeatures.ScreenEventListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    public static void dispatchScreenData(byte[] data) {
        for (AppFeatures.ScreenEventListener listener : listeners) {
            listener.onScreenData(data);
        }
    }

    public static void dispatchBind(AppFeatures features) {
        for (AppFeatures.ScreenEventListener listener : listeners) {
            listener.onBind(features);
        }
    }
}

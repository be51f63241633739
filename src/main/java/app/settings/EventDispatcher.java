/*
 * Keeps one lazily created dispatcher and sends numbered events to its registered EventCallback
 * listeners. Each static dispatch method gets the instance through getInstance, which creates it
 * on first use. It then calls onEvent on every listener with a code, an int argument and a
 * payload. reset clears the listeners and drops the instance, so callbacks must be added again
 * afterwards.
 */
package app.settings;

import android.graphics.Point;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher implements KeyEventListener {
    static KeyEventListener instance = null;
    public List<EventCallback> listeners = new ArrayList<>();

    /**
     * Every listener receives code 2 before any listener receives code 1. Both calls share the
     * same empty Point.
     */
    public static void dispatchLayout(boolean expand) {
        EventDispatcher dispatcher = (EventDispatcher)getInstance();
        if(dispatcher != null){
            Point pt = new Point();
            for (EventCallback callback: dispatcher.listeners){
                callback.onEvent(2, 0, pt);
            }
            for (EventCallback callback: dispatcher.listeners){
                callback.onEvent(1, expand ? 1 : 0, pt);
            }
        }
    }

    public static void ensureInstance() {
        if (instance == null) {
            instance = new EventDispatcher();
            // The listener list is still empty here, so this call reaches no callback. Because
            // instance is already set, getInstance does not recurse.
            EventDispatcher.dispatchFullScreen(false);
        }
    }

    public static void reset() {
        EventDispatcher dispatcher = (EventDispatcher)getInstance();
        if(dispatcher != null){
            dispatcher.listeners.clear();
        }
        instance = null;
    }

    public static KeyEventListener getInstance() {
        if(instance == null){
            ensureInstance();
        }
        return instance;
    }

    public static void dispatchBounds(int x, int y, int width, int height, float scale) {
        EventDispatcher dispatcher = (EventDispatcher)getInstance();
        if(dispatcher != null){
            // The cast truncates scale toward zero, so 1.9 is sent as 1.
            int[] bounds = new int[]{x, y, width, height, (int)scale};
            for (EventCallback callback: dispatcher.listeners){
                callback.onEvent(3, 0, bounds);
            }
        }
    }

    public static void dispatchFullScreen(boolean visible) {
        EventDispatcher dispatcher = (EventDispatcher)getInstance();
        if(dispatcher != null){
            for (EventCallback callback: dispatcher.listeners){
                callback.onEvent(4, visible ? 1 : 0, null);
            }
        }
    }

    /**
     * Listeners are kept in insertion order, and duplicates are allowed. A listener added twice is
     * called twice per event.
     */
    @Override
    public void addListener(EventCallback listener) {

        listeners.add(listener);
    }
}

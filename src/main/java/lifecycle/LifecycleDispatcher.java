/*
 * Central singleton that receives lifecycle events, forwards each one to two built-in callback
 * objects, and then informs the registered state listeners. Forwarding to the callbacks is skipped
 * when the same event code was the last one forwarded, so consecutive duplicates reach the
 * callbacks once, while listeners are notified on every call. Alongside this it keeps a few flags
 * that the query methods read back: foreground state, pause, lock, visibility with its timestamp,
 * and the current name. Two extra entry points reuse existing callback methods under separate
 * codes, which re-arms the duplicate check for the originals.
 */
package lifecycle;

import android.content.Context;
import android.os.SystemClock;

import cn.pridedex.phonemirrorBox.third.CarPlayEventSender;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LifecycleDispatcher implements LifecycleCallbacks {
    /**
     * Volatile so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile LifecycleDispatcher instance;
    /**
     * Fixed at construction; forwarded events reach these callbacks in insertion order.
     */
    private final ArrayList<LifecycleCallbacks> callbacks;
    /**
     * Listeners are called in the order they were added; the same object added twice is called
     * twice, and removeListener drops only one occurrence.
     */
    private final List<StateListener> listeners;
    /**
     * 0 after onReset or onInit, 1 after onLaunch, 2 after notifySleeping; read by isLaunching and
     * isSleeping.
     */
    private int foregroundState = 0;
    /**
     * Set by onBackground and cleared by onForeground and clearListeners; read only through
     * isVisibleDelayed.
     */
    private boolean visible = false;
    /**
     * Uptime in milliseconds of the latest onBackground, the start of the 500 ms window in
     * isVisibleDelayed.
     */
    private long lastVisibleTime = 0L;
    /**
     * Stored by onTitleChanged and handed to listeners by onLogin.
     */
    private String currentName = "";
    /**
     * Code of the last event forwarded to the callbacks, used to skip consecutive duplicates: 1
     * title, 2 login, 3 init, 4 launch, 5 reset, 6 background, 7 foreground, 8 minimize, 9 finish,
     * 10 close, 11 destroy, 12 pause, 13 stop, 14 open, 15 trimmed, 16 resume, 17 restart, 40
     * sleeping; 0 before anything has been forwarded.
     */
    private int dispatchedState = 0;
    /**
     * True from onPause until onStop; feeds isPaused and isRunning.
     */
    private boolean paused = false;
    /**
     * Set by onMinimize and cleared by onFinish.
     */
    private boolean locked = false;
    private boolean interactive = false;
    private boolean ready = false;

    /**
     * The outer null check avoids locking once the instance exists; the inner one stops two
     * threads that both passed the first check from each constructing an instance.
     */
    public static LifecycleDispatcher getInstance() {
        if (instance == null) {
            synchronized(LifecycleDispatcher.class ) {
                if (instance == null) {
                    instance = new LifecycleDispatcher();
                }
            }
        }
        return instance;
    }

    private LifecycleDispatcher() {
        CarPlayEventSender carPlayEventSender = new CarPlayEventSender();
        SystemCallbacks systemCallbacks = new SystemCallbacks();
        // The sender is added first, so it receives each forwarded event before the system
        // callbacks do.
        this.callbacks = new ArrayList(2);
        this.callbacks.add(carPlayEventSender);
        this.callbacks.add(systemCallbacks);
        this.listeners = new LinkedList();
    }

    @Override
    public void onOpen() {
        // A second consecutive onOpen skips the callbacks but still reaches the listeners below
        // with onBegin; any different forwarded event in between re-arms the check.
        if (this.dispatchedState != 14) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onOpen();
            }
            this.dispatchedState = 14;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onBegin();
        }
    }

    @Override
    public void onResume() {
        if (this.dispatchedState != 16) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onResume();
            }
            this.dispatchedState = 16;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onWake();
        }
    }

    @Override
    public void onClose() {
        if (this.dispatchedState != 10) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onClose();
            }
            this.dispatchedState = 10;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onEnd();
        }
    }

    @Override
    public void onReset() {
        // Drops back to foreground state 0 before forwarding, so isLaunching and isSleeping are
        // already false when the callbacks run.
        this.foregroundState = 0;
        this.interactive = false;
        if (this.dispatchedState != 5) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onReset();
            }
            this.dispatchedState = 5;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener stateListener = (StateListener)listenerIterator.next();
            stateListener.onIdle();
        }
    }

    @Override
    public void onInit() {
        // Like onReset this clears the foreground state, but it informs no listeners.
        this.foregroundState = 0;
        if (this.dispatchedState != 3) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onInit();
            }
            this.dispatchedState = 3;
        }

    }

    @Override
    public void onStop() {
        if (this.dispatchedState != 13) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onStop();
            }
            this.dispatchedState = 13;
        }
        // Cleared even when the stop was a duplicate, so isPaused and isRunning follow the latest
        // call.
        this.paused = false;
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onExit();
        }
    }

    @Override
    public void onBackground() {
        if (this.dispatchedState != 6) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onBackground();
            }
            this.dispatchedState = 6;
        }

        // The flag and timestamp are refreshed on every call, duplicates included, which restarts
        // the 500 ms window in isVisibleDelayed.
        this.visible = true;
        this.lastVisibleTime = SystemClock.uptimeMillis();
        Iterator listenerIterator = this.listeners.iterator();

        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onLoad();
        }
    }

    @Override
    public void onFinish() {
        if (this.dispatchedState != 9) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onFinish();
            }
            this.dispatchedState = 9;
        }
        // Unlocks whether or not the finish was forwarded; no listener is informed.
        this.locked = false;
    }

    @Override
    public void onRestart() {
        if (this.dispatchedState != 17) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onRestart();
            }
            this.dispatchedState = 17;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onTerminate();
        }
    }

    @Override
    public void onLaunch() {
        // Set before forwarding, so a callback that queries isLaunching during onLaunch already
        // sees true.
        this.foregroundState = 1;
        if (this.dispatchedState != 4) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onLaunch();
            }
            this.dispatchedState = 4;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onLaunch();
        }
    }

    @Override
    public void onDestroy() {
        if (this.dispatchedState != 11) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onDestroy();
            }
            this.dispatchedState = 11;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onComplete();
        }
    }

    @Override
    public void onPause() {
        if (this.dispatchedState != 12) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onPause();
            }
            this.dispatchedState = 12;
        }
        // Set on every call, so isPaused stays true until onStop.
        this.paused = true;
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            // Each listener gets onBegin, the same call onOpen makes, followed by onEnter.
            listener.onBegin();
            listener.onEnter();
        }
    }

    @Override
    public void onMinimize() {
        if (this.dispatchedState != 8) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onMinimize();
            }
            this.dispatchedState = 8;
        }
        // Locks on every call, duplicate or not; no listener is informed.
        this.locked = true;
    }

    @Override
    public void onTitleChanged(String name, boolean isVoiceCall) {
        // The duplicate check looks only at the event code, not the name: with two title changes
        // in a row, only the first name reaches the callbacks, while currentName below always
        // takes the latest.
        if (this.dispatchedState != 1) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onTitleChanged(name, isVoiceCall);
            }
            this.dispatchedState = 1;
        }
        this.currentName = name;
    }

    @Override
    public void onLogin() {
        if (this.dispatchedState != 2) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onLogin();
            }
            this.dispatchedState = 2;
        }
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            // Listeners get the name stored by the most recent onTitleChanged, not a value passed
            // in here.
            listener.onNameChanged(this.currentName);
        }
    }

    @Override
    public void onForeground() {
        if (this.dispatchedState != 7) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onForeground();
            }
            this.dispatchedState = 7;
        }
        // Clearing the flag makes isVisibleDelayed false at once.
        this.visible = false;
        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onDismiss();
        }
    }

    /**
     * Forwards onOpen to the callbacks under its own code 15, so a later onOpen is forwarded
     * again; listeners are not notified.
     */
    public void notifyTrimmed() {
        if (this.dispatchedState != 15) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onOpen();
            }
            this.dispatchedState = 15;
        }
    }

    /**
     * Sets foreground state 2 and forwards onLaunch under code 40, separate from onLaunch's own
     * code 4, so the two do not suppress each other; listeners get onSuspend.
     */
    public void notifySleeping() {
        this.foregroundState = 2;
        this.interactive = true;
        if (this.dispatchedState != 40) {
            Iterator callbackIterator = this.callbacks.iterator();
            while(callbackIterator.hasNext()) {
                LifecycleCallbacks callbacks = (LifecycleCallbacks)callbackIterator.next();
                callbacks.onLaunch();
            }
            this.dispatchedState = 40;
        }

        Iterator listenerIterator = this.listeners.iterator();
        while(listenerIterator.hasNext()) {
            StateListener listener = (StateListener)listenerIterator.next();
            listener.onSuspend();
        }
    }

    @Override
    public void onAttach(Context context) {
        // Forwarded on every call, with no duplicate check and no change to any state.
        Iterator callbackIterator = this.callbacks.iterator();

        while(callbackIterator.hasNext()) {
            LifecycleCallbacks callback = (LifecycleCallbacks)callbackIterator.next();
            callback.onAttach(context);
        }

    }

    /**
     * True in foreground state 1 or 2; unlike isRunning it ignores the paused flag.
     */
    public boolean isLaunchingOrSleeping() {
        return this.isSleeping() || this.isLaunching();
    }

    /**
     * Reports visible only once 500 ms of uptime have passed since onBackground: with onBackground
     * at 1000 ms, a query at 1300 gives false (300 < 500) and one at 1600 gives true; when the
     * flag is false the result is false.
     */
    public boolean isVisibleDelayed() {
        return this.visible && SystemClock.uptimeMillis() - this.lastVisibleTime < 500L ? false : this.visible;
    }

    public String getCurrentName() {
        return this.currentName;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * True only while onClose was the last event actually forwarded; a later forwarded event of
     * any other kind makes it false.
     */
    public boolean isClosed() {
        return this.dispatchedState == 10;
    }

    public boolean isLaunching() {
        return this.foregroundState == 1;
    }

    /**
     * True while paused or in foreground state 1 or 2.
     */
    public boolean isRunning() {
        return this.isPaused() || this.isLaunching() || this.isSleeping();
    }

    public boolean isPaused() {
        return this.paused;
    }

    public boolean isSleeping() {
        return this.foregroundState == 2;
    }

    public void addListener(StateListener listener) {
        this.listeners.add(listener);
    }

    public void removeListener(StateListener listener) {
        if (this.listeners != null)
            this.listeners.remove(listener);
    }

    /**
     * Also clears the visible flag, so isVisibleDelayed returns false until the next onBackground.
     */
    public void clearListeners() {
        if (this.listeners != null)
            this.listeners.clear();
        this.visible = false;
    }
}

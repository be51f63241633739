/*
 * Notifications the dispatcher sends to registered listeners after many of its events, including
 * repeated ones.
 */
package lifecycle;

public interface StateListener {
    void onEnter();

    void onExit();

    void onIdle();

    void onBegin();

    void onEnd();

    void onNameChanged(String name);

    void onComplete();

    void onLaunch();

    void onTerminate();

    void onSuspend();

    void onWake();

    void onDismiss();

    void onLoad();
}

package lifecycle;

import android.content.Context;

/**
 * The second of LifecycleDispatcher's fixed callbacks. Nothing in the app tells what it should
 * do with the events, so it takes each one and does nothing.
 */
public class SystemCallbacks implements LifecycleCallbacks {
    @Override
    public void onOpen() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onInit() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onBackground() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRestart() {
    }

    @Override
    public void onLaunch() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onMinimize() {
    }

    @Override
    public void onTitleChanged(String name, boolean isVoiceCall) {
    }

    @Override
    public void onLogin() {
    }

    @Override
    public void onForeground() {
    }

    @Override
    public void onAttach(Context context) {
    }
}

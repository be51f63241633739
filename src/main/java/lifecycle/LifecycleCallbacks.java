/*
 * Declares the lifecycle events the dispatcher receives and passes on to its callback objects; one
 * event carries a title and a voice-call flag, another an Android Context.
 */
package lifecycle;

import android.content.Context;

public interface  LifecycleCallbacks {
    void onOpen();

    void onResume();

    void onClose();

    void onReset();

    void onInit();

    void onStop();

    void onBackground();

    void onFinish();

    void onRestart();

    void onLaunch();

    void onDestroy();

    void onPause();

    void onMinimize();

    void onTitleChanged(String name, boolean isVoiceCall);

    void onLogin();

    void onForeground();

    void onAttach(Context context);
}

package app.settings;

import android.app.Activity;
import android.content.Context;

import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.MyApplication;

/**
 * The application and its activities as the rest of the app reaches them. Null until
 * MyApplication.onCreate has run; the activities are kept by MyApplication's lifecycle callbacks.
 */
public class AppContext {
    private static AppContext instance;

    private final MyApplication application;
    private MainActivity activity;
    private Activity currentActivity;

    private AppContext(MyApplication application) {
        this.application = application;
    }

    public static AppContext getInstance() {
        return instance;
    }

    public static void init(MyApplication application) {
        instance = new AppContext(application);
    }

    public Context getContext() {
        return application.getApplicationContext();
    }

    public MyApplication getApplication() {
        return application;
    }

    /** The main activity while it exists, else null. */
    public MainActivity getActivity() {
        return activity;
    }

    /** The last resumed activity that is not yet destroyed, else null. */
    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setActivity(MainActivity activity) {
        this.activity = activity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }
}

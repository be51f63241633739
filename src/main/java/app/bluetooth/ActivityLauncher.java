package app.bluetooth;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

/**
 * Starts an activity named by the settings as "package/class" (e.g. the system Bluetooth dialer).
 */
public class ActivityLauncher {

    public static void start(Activity activity, String component) {
        // unflattenFromString yields null when the text lacks the "package/class" form, so a
        // malformed setting ends up in the same null check as a missing one.
        ComponentName name = component == null ? null : ComponentName.unflattenFromString(component);
        if (activity == null || name == null) {
            Logger.w("ActivityLauncher", "start: no activity or bad name " + component);
            return;
        }
        // Any failure to start, such as the component not being installed, is logged and swallowed
        // so the caller never sees an exception.
        try {
            activity.startActivity(new Intent().setComponent(name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (Exception e) {
            Logger.w("ActivityLauncher", "start " + component + ": " + e);
        }
    }
}

/*
 * Routes every call to android.util.Log at the matching level. The d, log and debug forms all log
 * at debug, i and info at info, w and warn at warning, e and error at error, and v at verbose. Any
 * form without a tag logs under PhoneMirrorBox, so those lines can be filtered on that single tag.
 */
package app.bluetooth;

import android.util.Log;

/**
 * The app's log, a thin layer over {@link Log}. The one-argument forms log under the app's tag.
 */
public final class Logger {
    private static final String TAG = "PhoneMirrorBox";

    private Logger() {
    }

    public static void d(String msg) { Log.d(TAG, msg); }

    public static void d(String tag, String msg) { Log.d(tag, msg); }

    public static void i(String tag, String msg) { Log.i(tag, msg); }

    public static void w(String tag, String msg) { Log.w(tag, msg); }

    public static void v(String tag, String msg) { Log.v(tag, msg); }

    public static void e(String msg) { Log.e(TAG, msg); }

    public static void e(String tag, String msg) { Log.e(tag, msg); }

    public static void log(String msg) { d(msg); }

    public static void log(String tag, String msg) { d(tag, msg); }

    public static void debug(String msg) { d(msg); }

    public static void debug(String tag, String msg) { d(tag, msg); }

    public static void info(String msg) { Log.i(TAG, msg); }

    public static void info(String tag, String msg) { i(tag, msg); }

    public static void warn(String msg) { Log.w(TAG, msg); }

    public static void warn(String tag, String msg) { w(tag, msg); }

    public static void error(String msg) { e(msg); }

    public static void error(String tag, String msg) { e(tag, msg); }

    /**
     * The three stack-trace forms are the same call and return identical text from
     * Log.getStackTraceString.
     */
    public static String getStackTrace(Throwable t) { return Log.getStackTraceString(t); }

    public static String getStackTraceString(Throwable t) { return Log.getStackTraceString(t); }

    public static String stackTraceOf(Throwable t) { return Log.getStackTraceString(t); }
}

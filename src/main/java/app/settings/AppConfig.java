package app.settings;

import android.content.Context;

/** Values set at start (MyApplication.onCreate) and read across the app. */
public final class AppConfig {
    public static Context appContext;
    public static boolean hardwareDecodeEnabled = true;
    public static int qrCodeState;

    private AppConfig() {
    }
}

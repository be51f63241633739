package app.bluetooth;

/**
 * Writes an Android system property for the head unit to read (e.g. "box.phone_call.state").
 * android.os.SystemProperties is hidden, so it is reached by reflection, like the hidden
 * Bluetooth calls in BluetoothHelper; the system lets only a system app write such a property.
 */
public class CarSignalSender {
    private static final String TAG = "CarSignalSender";

    public static void setProperty(String key, String value) {
        try {
            Class.forName("android.os.SystemProperties")
                    .getMethod("set", String.class, String.class)
                    .invoke(null, key, value);
        } catch (Exception e) {
            Logger.w(TAG, "setProperty " + key + "=" + value + " failed: " + e);
        }
    }
}

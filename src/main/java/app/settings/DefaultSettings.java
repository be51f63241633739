package app.settings;

/**
 * Defaults for settings that have no stored value yet.
 */
public class DefaultSettings {
    private static final DefaultSettings instance = new DefaultSettings();

    public static DefaultSettings getInstance() {
        return instance;
    }

    /** "UseBtCall": calls go through the car's Bluetooth. */
    public boolean getUseBtCall() {
        return false;
    }

    /** "AudioTransferMode": phone audio goes through the box. */
    public boolean getAudioTransferMode() {
        return false;
    }

    /** The car's dialer ("package/class"), started on an incoming Bluetooth call. */
    public String getDialerActivity() {
        return "com.android.car.dialer/com.android.car.dialer.ui.TelecomActivity";
    }

    /** "OpenCompatibilityMode". */
    public boolean isOpenCompatibilityMode() {
        return false;
    }

    /** "SoftDecodeDashboardScreen". */
    public boolean isSoftDecode() {
        return true;
    }

    /** Full screen by the window flag only, without insets or system UI flags. */
    public boolean useLegacyFullScreen() {
        return false;
    }

    /** Hidden bars come back only for a swipe and hide again. */
    public boolean isImmersiveSticky() {
        return true;
    }
}

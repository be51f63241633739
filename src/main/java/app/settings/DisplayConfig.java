package app.settings;

import java.util.concurrent.locks.ReentrantLock;

import app.bluetooth.Resolution;

/**
 * The resolution the dashboard picture is laid out at (the chosen zoom of the main display),
 * kept in the settings. The zoom lock is held while a new resolution is being written.
 */
public class DisplayConfig {
    private static final String KEY_RESOLUTION = "DashboardResolution";
    private static final DisplayConfig instance = new DisplayConfig();
    private final ReentrantLock zoomLock = new ReentrantLock();

    public static DisplayConfig getInstance() {
        return instance;
    }

    /** 1280x720 until a resolution is stored. */
    public Resolution getResolution() {
        Resolution r = Resolution.parse(SettingsStore.getInstance().getString(KEY_RESOLUTION, "1280x720"));
        return r.isInvalid() ? new Resolution(1280, 720) : r;
    }

    public void setResolution(Resolution resolution) {
        zoomLock.lock();
        try {
            SettingsStore.getInstance().putString(KEY_RESOLUTION, resolution.toString());
        } finally {
            zoomLock.unlock();
        }
    }

    public ReentrantLock getZoomLock() {
        return zoomLock;
    }
}

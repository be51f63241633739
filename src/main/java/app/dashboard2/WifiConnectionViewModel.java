package app.dashboard2;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the listeners of the box's Wi-Fi connection: the settings page and the mirror fragment.
 */
public class WifiConnectionViewModel extends ViewModel {

    public interface WifiConnectionListener {
        default void onWifiStateChanged(int status) {
        }

        default void onWifiTypeChanged() {
        }

        default void onConnectionLost() {
        }

        default void onStateChanged(int state) {
        }
    }

    private final CopyOnWriteArrayList<WifiConnectionListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(WifiConnectionListener listener) {
        listeners.addIfAbsent(listener);
    }

    public void removeListener(WifiConnectionListener listener) {
        listeners.remove(listener);
    }
}

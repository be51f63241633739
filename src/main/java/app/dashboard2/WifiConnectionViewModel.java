/*
 * Relays box-session events from AppFeatures to the WifiConnectionListener objects added here. The
 * constructor registers this model with AppFeatures and onCleared unregisters it. In between, each
 * box attach, box disconnect or connection-state event is passed to every listener in the list.
 * The listener methods default to doing nothing, so a listener overrides only the events it needs.
 * The other session events arrive here and are dropped.
 */
package app.dashboard2;

import androidx.lifecycle.ViewModel;

import java.util.concurrent.CopyOnWriteArrayList;

import app.buffer.AppFeatures;

/**
 * Tells its listeners (the settings page, the mirror fragment) how the box's link goes: Wi-Fi
 * available or not as a box attaches or leaves, its band when one attaches, the phone's connection
 * state, a lost box.
 */
public class WifiConnectionViewModel extends ViewModel implements AppFeatures.SessionListener {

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

    /**
     * A copy-on-write list lets a callback add or remove listeners without breaking the loop that
     * is calling it, because that loop keeps walking the list as it was when the loop began.
     */
    private final CopyOnWriteArrayList<WifiConnectionListener> listeners = new CopyOnWriteArrayList<>();

    public WifiConnectionViewModel() {
        AppFeatures.addListener(this);
    }

    public void addListener(WifiConnectionListener listener) {
        // addIfAbsent stops a listener that is added twice from being called twice for each event.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(WifiConnectionListener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void onCleared() {
        AppFeatures.removeListener(this);
    }

    @Override
    public void onBoxAttached() {
        for (WifiConnectionListener listener : listeners) {
            // For each listener in turn, the Wi-Fi state comes first (1 when AppFeatures reports
            // Wi-Fi enabled, otherwise 0) and the band change second.
            listener.onWifiStateChanged(AppFeatures.isWifiEnabled() ? 1 : 0);
            listener.onWifiTypeChanged();
        }
    }

    @Override
    public void onBoxDisconnect() {
        for (WifiConnectionListener listener : listeners) {
            listener.onWifiStateChanged(0);
            listener.onConnectionLost();
        }
    }

    @Override
    public void onConnectionState(int state) {
        for (WifiConnectionListener listener : listeners) {
            listener.onStateChanged(state);
        }
    }

    @Override
    public void onBoxConnected() {
    }

    @Override
    public void onShowBoxVersion(String version) {
    }

    @Override
    public void onBoxCodeChanged(String code) {
    }

    @Override
    public void onQrCodeChanged() {
    }

    @Override
    public void onBoxUpdate(int percent) {
    }

    @Override
    public void onPhoneConnecting() {
    }

    @Override
    public void onPhoneConnected() {
    }

    @Override
    public void onPhoneDisconnected() {
    }
}

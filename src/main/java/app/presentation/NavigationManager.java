/*
 * Keeps one process-wide navigating flag and acts only when it changes: a change sets the mirror
 * controller's state to 1 for navigating or 0 otherwise, shows or dismisses the nav presentation
 * when dashboard projection mode is on, and then tells each listener in the list, on the caller's
 * thread.
 */
package app.presentation;

import app.bluetooth.Logger;
import app.settings.SettingsStore;

import cn.pridedex.phonemirrorBox.third.MirrorController;

import java.util.concurrent.CopyOnWriteArrayList;

public final class NavigationManager {

    private static volatile boolean navigating = false;

    private static final CopyOnWriteArrayList<NavigationListener> listeners =
            new CopyOnWriteArrayList<>();

    public interface NavigationListener {
        void onNavigationChanged(boolean navigating);
    }

    public static void setNavigating(boolean isNavigating) {
        Logger.log("NavigationManager", "setNavigating navigating=" + isNavigating + ", isNavigating=" + navigating);
        // Repeated calls with the same value return here, so mirror state, presentations and
        // listeners see each change only once.
        if (navigating == isNavigating) return;

        navigating = isNavigating;

        applyNavigationState(isNavigating);
        notifyListeners(isNavigating);
    }

    private static void applyNavigationState(boolean isNavigating) {
        if (isNavigating) {
            MirrorController.getInstance().setMirrorState(1);
        } else {
            MirrorController.getInstance().setMirrorState(0);
        }
        Logger.log("NavigationManager", "applyNavigationState navigating=" + isNavigating);
        // Only when the DashboardProjectionMode setting is 1 (default 0) does navigation also show
        // the current nav screen or dismiss it.
        if (SettingsStore.getInstance().getInt("DashboardProjectionMode", 0) == 1) {
            Logger.log("NavigationManager", "CONFIG_I_DASHBOARD_PROJECTION_MODE");
            if (isNavigating) {
                PresentationManager.getInstance().showCurrentNav();
            } else {
                PresentationManager.getInstance().dismissNav();
            }
        }
    }

    private static void notifyListeners(boolean isNavigating) {
        for (NavigationListener listener : listeners) {
            listener.onNavigationChanged(isNavigating);
        }
    }
}

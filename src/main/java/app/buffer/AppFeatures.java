package app.buffer;

import android.app.Activity;
import android.os.Build;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.lifecycle.ViewModelProvider;

import app.dashboard2.SettingsViewModel;
import app.settings.AppContext;
import app.settings.EventDispatcher;
import lifecycle.LifecycleDispatcher;
import lifecycle.StatsReporter;
import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.third.MirrorController;
import state.AppState;

/**
 * The box and phone link as the screens see it: the attached box's session and settings, what it
 * supports, and the commands sent to it.
 */
public class AppFeatures {
    /** The stored setting behind SettingsViewModel.showAssistTouch. */
    public static final String KEY_SHOW_ASSIST_TOUCH = "ShowAssistTouch";

    /** Session events, on the main thread (MainActivity forwards them to the main page). */
    public interface SessionListener {
        void onBoxConnected();

        void onBoxAttached();

        void onBoxDisconnect();

        void onShowBoxVersion(String version);

        void onBoxCodeChanged(String code);

        void onQrCodeChanged();

        void onBoxUpdate(int percent);

        void onConnectionState(int state);

        void onPhoneConnecting();

        void onPhoneConnected();

        void onPhoneDisconnected();
    }

    /** The phone's navigation and music data, on the main thread (for the car's other screens). */
    public interface DataListener {
        void onNavigation(boolean navigating, int icon, String distance, int distSecond, int distMeter,
                          int directionDistance);

        void onMusic(String singer, String title, int progress, int duration);
    }

    /** The views that follow the phone's screen (via StatsReporter). */
    public interface ScreenEventListener {
        void onScreenData(byte[] buffer);

        void onTrigger(int triggerType, Object info);

        void onStateChanged(int state);

        void onLocationChanged(int location);

        void onBind(AppFeatures features);
    }

    /** Re-applies the assist-touch setting (SettingsViewModel.showAssistTouch): shown while a phone is connected. */
    public static class Controller {
        public void update() {
            MyApplication application = MyApplication.getInstance();
            SettingsViewModel settings = new ViewModelProvider(application,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(SettingsViewModel.class);
            EventDispatcher.dispatchFullScreen(AppState.getInstance().isConnected()
                    && Boolean.TRUE.equals(settings.showAssistTouch.getValue()));
        }
    }

    /** Set while a box is attached, with its session and settings. */
    public static AppFeatures instance;
    public static BoxSession session;
    public static BoxSettings box;
    /** The main screen's frame source; null while none is shared. */
    public static Object frameSource;

    static final List<SessionListener> listeners = new CopyOnWriteArrayList<>();
    static final List<DataListener> dataListeners = new CopyOnWriteArrayList<>();

    public final Controller controller = new Controller();

    public static void addListener(SessionListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeListener(SessionListener listener) {
        listeners.remove(listener);
    }

    public static void addDataListener(DataListener listener) {
        if (!dataListeners.contains(listener)) {
            dataListeners.add(listener);
        }
    }

    /** A box link opened: its frames go to the returned session's receive(). */
    public static BoxSession open(BoxSession.Link link) {
        if (session != null) {
            session.close();
        }
        return new BoxSession(link);
    }

    static void onAttached(BoxSession attached) {
        session = attached;
        box = attached.settings;
        instance = new AppFeatures();
        for (SessionListener listener : listeners) {
            listener.onBoxConnected();
        }
        for (SessionListener listener : listeners) {
            if (session != attached) {
                // Refused by an earlier listener.
                return;
            }
            listener.onBoxAttached();
        }
        StatsReporter.dispatchBind(instance);
    }

    static void onDetached(BoxSession detached) {
        if (session != detached) {
            return;
        }
        boolean phoneWasConnected = AppState.getInstance().isConnected();
        session = null;
        box = null;
        instance = null;
        clearOverrides();
        AppState.getInstance().setConnected(false);
        if (phoneWasConnected) {
            LifecycleDispatcher.getInstance().onInit();
            for (SessionListener listener : listeners) {
                listener.onPhoneDisconnected();
            }
        }
        for (SessionListener listener : listeners) {
            listener.onBoxDisconnect();
        }
    }

    static void onPhoneState(int state) {
        for (SessionListener listener : listeners) {
            listener.onConnectionState(state);
        }
        switch (state) {
            case BoxSession.PHONE_CONNECTING:
                for (SessionListener listener : listeners) {
                    listener.onPhoneConnecting();
                }
                break;
            case BoxSession.PHONE_CONNECTED:
                AppState.getInstance().setConnected(true);
                LifecycleDispatcher.getInstance().onLogin();
                for (SessionListener listener : listeners) {
                    listener.onPhoneConnected();
                }
                break;
            case BoxSession.PHONE_DISCONNECTED:
                AppState.getInstance().setConnected(false);
                LifecycleDispatcher.getInstance().onInit();
                for (SessionListener listener : listeners) {
                    listener.onPhoneDisconnected();
                }
                break;
            default:
                break;
        }
        if (instance != null) {
            instance.controller.update();
        }
    }

    private static boolean feature(String name) {
        return session != null && BoxInfoProvider.getInstance().hasFeature(name);
    }

    /** A box is attached. */
    public static boolean isEnabled() {
        return instance != null;
    }

    /** A box is attached and has said who it is. */
    public static boolean isConnected() {
        return session != null && session.isAttached();
    }

    /** The phone's picture is coming in. */
    public static boolean isMirrorActive() {
        return session != null && session.isStreaming();
    }

    public static boolean isQrCodeEnabled() {
        return feature("qrCode");
    }

    public static boolean isWifiEnabled() {
        return feature("wifi");
    }

    public static boolean isBtCallingEnabled() {
        return feature("btCall");
    }

    public static boolean isMapAvailable() {
        return feature("map");
    }

    public static boolean isAudioTransferSupported() {
        return feature("audioTransfer");
    }

    /** Type 5 frames stay plain too when checks are on. */
    public static boolean isExtendedMode() {
        return feature("extendedMode");
    }

    public static boolean supportsMultiWindow() {
        return feature("multiWindow");
    }

    /** The HUD stays when the other presentations are dismissed. */
    public static boolean isMainPersistent() {
        return feature("mainPersistent");
    }

    /** The phone is navigating (NavigationManager's state): the nav screen, not the main screen, shows it. */
    public static boolean isNavActive() {
        return MirrorController.getInstance().isNavRunning();
    }

    /** The box follows the dock position. */
    public static boolean isBufferEnabled() {
        return feature("dock");
    }

    /** Actions that touch the attached box ask first. */
    public static boolean shouldConfirm() {
        return isConnected();
    }

    /** The main activity shares the screen with other apps while a box is attached. */
    public static boolean isMultiWindowMode() {
        Activity activity = AppContext.getInstance() == null ? null : AppContext.getInstance().getActivity();
        return session != null && activity != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && activity.isInMultiWindowMode();
    }

    /** A size change while mirroring needs the activity made again. */
    public static boolean needsRecreate() {
        return isMirrorActive();
    }

    public static String getBtName() {
        return box == null ? "" : box.getBtName();
    }

    public static void sendCommand(int type, int value) {
        BoxSession current = session;
        if (current != null) {
            current.send(type, value);
        }
    }

    /** After the mirror views were put back: the box sends a full picture again. */
    public static void refreshViews() {
        sendCommand(BoxSession.TYPE_COMMAND, BoxSession.CMD_REFRESH_VIEWS);
        if (instance != null) {
            instance.controller.update();
        }
    }

    public static void notifyMirrorUnsupported() {
        sendCommand(BoxSession.TYPE_COMMAND, BoxSession.CMD_MIRROR_UNSUPPORTED);
    }

    /** Drops the box link. */
    public static void reset() {
        if (session != null) {
            session.close();
        }
    }

    /** Forgets what the last box reported. */
    public static void clearOverrides() {
        BoxInfoProvider.getInstance().clear();
    }
}

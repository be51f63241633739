/*
 * Manages a single shared set of Android Presentation windows shown on secondary displays: a
 * navigation screen, a main screen that draws a TextureSource, and a HUD screen on its own
 * display. Each show method first checks the mirror enable flag and its feature or setting gates,
 * and gets the DisplayManager if it does not have one yet. It then schedules a named task for one
 * second later, which looks up the display id held by MyApplication, builds a fresh presentation
 * and shows it. Navigation and music data, arriving through the AppFeatures listener callbacks or
 * direct calls, is passed on to whichever presentations currently exist.
 */
package app.presentation;

import app.settings.SettingsStore;
import app.settings.AppContext;

import app.hud.HudRenderer;

import app.presentation2.TextureSource;
import app.presentation2.NavPresentation;
import app.presentation2.MainPresentation;
import app.presentation2.HudPresentation;
import app.presentation2.OesTextureRenderer;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;

import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.third.MirrorController;
import cn.pridedex.phonemirrorBox.widget.CustomHudInfoView;

import app.reorder.HudMode;
import app.reorder.HudInfo;

import app.buffer.AppFeatures;
import app.buffer.BoxInfoProvider;

import app.bluetooth.TaskScheduler;
import app.bluetooth.Logger;

/**
 * Holds at most one reference per presentation kind, and each successful show replaces that
 * reference, so the update and dismiss methods always act on the most recently created window.
 */
public class PresentationManager implements AppFeatures.DataListener {

    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly constructed instance.
     */
    private static volatile PresentationManager instance;
    private static final String TAG = "PresentationManager";

    /**
     * Filled lazily by initDisplayManager and left null below API 17, in which case the scheduled
     * show tasks create no new presentation.
     */
    private DisplayManager displayManager;
    private NavPresentation navPresentation;
    private HudPresentation secondaryPresentation;
    private MainPresentation mainPresentation;
    /**
     * Once showHud has built a HUD, this field refers to the same object as secondaryPresentation;
     * refreshHud goes through this field.
     */
    private HudRenderer hudView;

    public static PresentationManager getInstance() {
        if (instance == null) {
            synchronized (PresentationManager.class) {
                if (instance == null) {
                    instance = new PresentationManager();
                }
            }
        }
        return instance;
    }

    /**
     * Reads visibility, position and weight for each HudMode from SettingsStore into a fresh
     * HudInfo; with no saved settings, navigation gets position 0 and weight 3, mirror gets
     * position 1 and weight 4, and music gets position 2 and weight 3, with all three visible.
     */
    private HudInfo buildLayoutConfig() {
        HudInfo info = new HudInfo();
        // Values carry over to the next mode when a mode has no settings of its own
        boolean show = true;
        // These starting values are used only when the first mode iterated has no case of its own:
        // it is then visible, at position 1, with weight 1.0.
        int pos = 1;
        float weight = 1.0f;
        for (HudMode mode : HudMode.values()) {
            switch (mode) {
                case NAVIGATION:
                    show = SettingsStore.getInstance().getBoolean("MainPresentationShowNaviInfo", true);
                    pos = SettingsStore.getInstance().getInt("MainPresentationNaviInfoPosition", 0);
                    weight = SettingsStore.getInstance().getFloat("MainPresentationNaviInfoWeight", 3f);
                    break;
                case MUSIC:
                    show = SettingsStore.getInstance().getBoolean("MainPresentationShowMusic", true);
                    pos = SettingsStore.getInstance().getInt("MainPresentationMusicPosition", 2);
                    weight = SettingsStore.getInstance().getFloat("MainPresentationMusicWeight", 3f);
                    break;
                case MIRROR:
                    show = SettingsStore.getInstance().getBoolean("MainPresentationShowMirror", true);
                    pos = SettingsStore.getInstance().getInt("MainPresentationMirrorPosition", 1);
                    weight = SettingsStore.getInstance().getFloat("MainPresentationMirrorWeight", 4f);
                    break;
            }
            // Exactly one entry per mode goes into each of the three maps, so every HudMode has a
            // value even when it has no settings keys.
            info.visible.put(mode, show);
            info.positions.put(mode, pos);
            info.weights.put(mode, weight);
        }
        return info;
    }

    public void showDefaultMain(Context context) {
        // Builds a new OesTextureRenderer on every call, so each main screen gets its own renderer
        // instance.
        PresentationManager.getInstance().showMain(context, new OesTextureRenderer());
    }

    public void showMainFromDashboard(Context context) {
        // Uses the renderer held by MirrorManager; if that is null, showMain closes everything and
        // then returns without scheduling a show.
        PresentationManager.getInstance().showMain(context, MirrorManager.getInstance().getGlRenderer());
    }

    public void showHudDefault(Context context) {
        showHud(context);
    }

    /**
     * The gates run in this order: mirror enabled, then the box's "naviScreen" feature, then the
     * frame-source redirect, then the dashboard projection setting. Only after all of them pass is
     * the delayed task scheduled.
     */
    public void showNav(Context context) {
        if (!MirrorController.getInstance().isEnabled()) {
            Logger.w(TAG, "showNav: enable false!");
            return;
        }
        if (!BoxInfoProvider.getInstance().hasFeature("naviScreen")) {
            return;
        }
        // When a frame source exists but navigation is not active, the call switches to the main
        // screen instead. If MirrorController reports navigation running, it shows nothing at all.
        if (AppFeatures.frameSource != null && !AppFeatures.isNavActive()) {
            Logger.d(TAG, "showNav->showMain");
            if (!MirrorController.getInstance().isNavRunning()) {
                showMainFromDashboard(context);
            }
            return;
        }
        if (!SettingsStore.getInstance().getBoolean("OpenDashboardProjectionScreen", false)) {
            Logger.w(TAG, "showNav: Not Open Dashboard Projection Screen ");
            return;
        }

        if (displayManager == null) {
            initDisplayManager(context);
        }
        // Closes the windows already showing before the new nav screen is scheduled, so the two
        // never share the display.
        dismissAll(); // 关闭所有显示对话框
        // The task name "showNav" is what showMain cancels, which stops a pending nav screen from
        // appearing after a main screen has been requested.
        TaskScheduler.getInstance().schedule("showNav", 1000, new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

                if (displayManager != null) {
                    Logger.d(TAG, "showNav presentationDisplayId=" + MyApplication.getInstance().presentationDisplayId);
                    Display d = displayManager.getDisplay(MyApplication.getInstance().presentationDisplayId);
                    Logger.d(TAG, "showNav display=" + d);
                    if (d != null && d.isValid()) {
                        Logger.d(TAG, "showNav new MyPresentation=" + d.isValid());
                        // A new NavPresentation is built on every run. When the display is missing
                        // or invalid, the field is cleared so the show step below does nothing.
                        navPresentation = new NavPresentation(context, d);
                    }else{
                        navPresentation = null;
                        Logger.d(TAG, "myPresentation is null");
                    }
                }

                try {
                    Logger.d(TAG, "showNav" );
                    if (navPresentation != null && !navPresentation.isShowing()) {
                        navPresentation.show();
                    }
                } catch (Exception | Error ex) {
                    Logger.d(TAG, "showNav Exception=" + ex);
                }
            }
        });
    }

    /**
     * Logs every display, then returns true if at least one display in the presentation category
     * has FLAG_PRESENTATION set. It returns false below API 21 or when the display service is
     * unavailable.
     */
    public boolean checkSystemDisplay(Context context) {
        Logger.d(TAG, "checkSystemDisplay: ");
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            Logger.w(TAG, "checkSystemDisplay: DisplayManager = null");
            return false;
        }
        Display[] displays = displayManager.getDisplays();
        for (Display display : displays) {
            printDisplayInfo(display);
            Logger.d(TAG, "checkSystemDisplay: ----------------------------");
        }
        Logger.d(TAG, "checkSystemDisplay: ===========================");
        // The presentation-category displays are printed a second time here; only this loop's
        // results decide the return value.
        Display[] presentationDisplays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        boolean result = false;
        for (Display display : presentationDisplays) {
            if (printDisplayInfo(display)) {
                result = true;
            }
            Logger.d(TAG, "checkSystemDisplay: ---------------------------");
        }
        return result;
    }

    /**
     * Logs the id, name, real resolution, refresh rate and DPI of the display, and returns whether
     * it carries FLAG_PRESENTATION. A null display, or an API level below 21, gives false.
     */
    public boolean printDisplayInfo(Display display) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }
        if (display == null) return false;
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics reports the display's full pixel size rather than the area left for
        // applications.
        display.getRealMetrics(metrics);
        Logger.d(TAG, "printDisplayInfo: " + display.toString());
        Logger.d(TAG, "printDisplayInfo: ID: " + display.getDisplayId());
        Logger.d(TAG, "printDisplayInfo: 名称: " + display.getName());
        Logger.d(TAG, "printDisplayInfo: 分辨率: " + metrics.widthPixels + "x" + metrics.heightPixels + "@" + display.getRefreshRate());
        Logger.d(TAG, "printDisplayInfo: DPI: " + metrics.densityDpi);

        if ((display.getFlags() & Display.FLAG_PRESENTATION) != 0) {
            Logger.i(TAG, "printDisplayInfo: FLAG_PRESENTATION ID=" + display.getDisplayId());
            return true;
        }
        return false;
    }

    /**
     * Unlike showNav and showMain, this checks no projection setting; it requires only that
     * mirroring is enabled and that hudDisplayId is not -1. It does not call dismissAll first.
     */
    public void showHud(Context context) {
        if (!MirrorController.getInstance().isEnabled()) {
            Logger.w(TAG, "showHud: enable false!");
            return;
        }
        if (MyApplication.getInstance().hudDisplayId == -1) {
            Logger.w(TAG, "showHud: hudPresentationDisplayId = -1 ");
            return;
        }

        if (displayManager == null) {
            initDisplayManager(context);
        }
        Logger.w(TAG, "showHud:" );
        // The "showHUD" task is never cancelled by showMain, so a HUD can appear while the main
        // screen is being shown.
        TaskScheduler.getInstance().schedule("showHUD", 1000, new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return;

                if (displayManager != null) {
                    Display d = displayManager.getDisplay(MyApplication.getInstance().hudDisplayId);
                    Logger.d(TAG, "showHud hudPresentationDisplayId=" + MyApplication.getInstance().hudDisplayId);
                    if (d != null && d.isValid()) {
                        Logger.d(TAG, "isValid=" + d.isValid());
                        // The old HUD is dismissed only when a valid display was found. Otherwise
                        // the existing secondaryPresentation, if any, is shown again below.
                        dismissHud();
                        secondaryPresentation = new HudPresentation(context, d);
                        hudView = secondaryPresentation;
                    }
                }

                try {
                    if (secondaryPresentation != null) {
                        Logger.d(TAG, "hudPresentation show" );
                        secondaryPresentation.show();
                    }
                } catch (Exception | Error ex) {
                    Logger.d(TAG, "showHud Exception=" + ex);
                }
            }
        });
    }

    /**
     * Returns this so calls can be chained; below API 17 the manager is left null.
     */
    public PresentationManager initDisplayManager(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return this;
        }

        if (displayManager == null) {
            displayManager = ((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE));
        }
        return this;
    }

    public void showMain(Context context, TextureSource source) {
        Logger.d(TAG, "showMain: renderer=" + source);
        // Runs before the enable and setting checks, so even a rejected call leaves every
        // presentation closed (a nav screen still waiting to show included).
        dismissAll(); // 关闭所有显示对话框
        TaskScheduler.getInstance().cancel("showNav");
        if (!MirrorController.getInstance().isEnabled()) {
            Logger.w(TAG, "showMain: enable false!");
            return;
        }
        if (!SettingsStore.getInstance().getBoolean("OpenDashboardProjectionScreen", false)) {
            Logger.w(TAG, "showMain: Not Open Dashboard Projection Screen ");
            return;
        }
        if (!SettingsStore.getInstance().getBoolean("OpenDashboardProjectionMainScreen", false)) {
            Logger.w(TAG, "showMain: Not Open Dashboard Projection Main Screen ");
            return;
        }

        if (displayManager == null) {
            initDisplayManager(context);
        }

        Logger.d(TAG, "showMain: " + source);
        // A null source stops here, after every window has already been closed.
        if (source == null) return;
        TaskScheduler.getInstance().schedule("showMain", 1000, new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) return;

                if (displayManager != null) {
                    Display d = displayManager.getDisplay(MyApplication.getInstance().presentationDisplayId);
                    if (d != null && d.isValid()) {
                        // If the display is missing or invalid, mainPresentation keeps its
                        // previous instance, which the step below shows again.
                        mainPresentation = new MainPresentation(context, d, source);
                    }
                }
                Logger.d(TAG, "showMain" );

                try {
                    if (mainPresentation != null) {
                        // The layout is rebuilt from the settings on every show, so any HudInfo
                        // applied earlier through setPresentationInfo is replaced.
                        mainPresentation.applyInfo(buildLayoutConfig());
                        mainPresentation.show();
                    }
                } catch (Exception | Error ex) {
                    Logger.d(TAG, "showMain Exception=" + ex);
                }
            }
        });
    }

    /**
     * Navigation data goes to both the HUD and the main screen, using each one's own update
     * method.
     */
    public void updateNavi(int icon, String dist, int distSecond, int distMeter, int directionDistance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (secondaryPresentation != null) {
                secondaryPresentation.updateNavigation(icon, dist, distSecond, distMeter, directionDistance);
            }
            if (mainPresentation != null) {
                mainPresentation.updateNavi(icon, dist, distSecond, distMeter, directionDistance);
            }
        }
    }

    /**
     * Music data here reaches only the HUD; updateMainView carries the same data to the main
     * screen.
     */
    public void updateHud(String singer, String title, int progress, int duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (secondaryPresentation != null) {
                secondaryPresentation.updateCombine(singer, title, progress, duration);
            }
        }
    }

    public void setHudText(String first, String second) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (secondaryPresentation != null) {
                secondaryPresentation.setLyrics(first, second);
            }
        }
    }

    /**
     * The turn icon goes to the HUD and, as the navigation icon, to the main screen.
     */
    public void setTurnIcon(int turnId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (secondaryPresentation != null) {
                secondaryPresentation.setTurnIcon(turnId);
            }
            if (mainPresentation != null) {
                mainPresentation.setNaviIcon(turnId);

            }
        }
    }

    public void setHud(CustomHudInfoView.HudState hud) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (secondaryPresentation != null) {
                secondaryPresentation.applyHudConfig(hud);
            }
        }
    }

    /**
     * Works through hudView rather than secondaryPresentation; does nothing until showHud has
     * created a HUD.
     */
    public void refreshHud() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (hudView != null) {
                hudView.refresh();
            }
        }
    }

    /**
     * Passes the flag to the HUD as its keep-alive state.
     */
    public void setHudVisible(boolean visible) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (secondaryPresentation != null) {
                secondaryPresentation.setKeepAlive(visible);
            }
        }
    }

    /**
     * Applies the layout only to the current main screen and does not keep it, so the next
     * showMain goes back to the values from the settings.
     */
    public void setPresentationInfo(HudInfo info) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mainPresentation != null) {
                mainPresentation.applyInfo(info);
            }
        }
    }

    /**
     * Uses the context held by AppContext, returning quietly when either the AppContext instance
     * or its context is missing.
     */
    public void showCurrentNav() {
        if (AppContext.getInstance() == null || AppContext.getInstance().getContext() == null) {
            return;
        }
        showNav(AppContext.getInstance().getContext());
    }

    public void showBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mainPresentation != null) {
                mainPresentation.setAlbumArt(bitmap);
            }
        }
    }

    /**
     * Only dismisses the window; the reference is kept, so isNavShowing reports false afterwards.
     */
    public void dismissNav() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (navPresentation != null && navPresentation.isShowing()) {
                Logger.d(TAG, "dismissNav: ");
                navPresentation.dismiss();
            }
        }
    }

    /**
     * The HUD stays open while AppFeatures reports the main screen as persistent. refreshHud runs
     * afterwards in either case.
     */
    public void dismissAll() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (navPresentation != null && navPresentation.isShowing()) {
                navPresentation.dismiss();
            }

            if (mainPresentation != null && mainPresentation.isShowing()) {
                mainPresentation.dismiss();
            }

            if (secondaryPresentation != null && secondaryPresentation.isShowing() &&
                    !AppFeatures.isMainPersistent()) {
                secondaryPresentation.dismiss();
            }

            refreshHud();
        }
    }

    /**
     * Reports false both before any nav screen has been built and after it has been dismissed.
     */
    public boolean isNavShowing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Logger.d(TAG, "isNavShow myPresentation=" + navPresentation);
            if (navPresentation != null) {
                return navPresentation.isShowing();
            }
        }
        return false;
    }

    public boolean isMainShowing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mainPresentation != null) {
                return mainPresentation.isShowing();
            }
        }
        return false;
    }

    public void updateMainView(String singer, String title, int progress, int duration) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (mainPresentation != null) {
                mainPresentation.updateMusic(singer, title, progress, duration);
            }
        }
    }

    /**
     * Has no API-level guard, unlike the other dismiss methods.
     */
    public void dismissHud() {
        if (secondaryPresentation != null && secondaryPresentation.isShowing()) {
            secondaryPresentation.dismiss();
        }
    }

    /** The session's navigation state and data: the nav screen follows it, the HUD and main show it. */
    @Override
    public void onNavigation(boolean navigating, int icon, String distance, int distSecond, int distMeter,
                             int directionDistance) {
        // The navigating flag is stored in NavigationManager before the data is forwarded to the
        // screens.
        NavigationManager.setNavigating(navigating);
        updateNavi(icon, distance, distSecond, distMeter, directionDistance);
    }

    @Override
    public void onMusic(String singer, String title, int progress, int duration) {
        // Sends the same music data to both the HUD and the main screen.
        updateHud(singer, title, progress, duration);
        updateMainView(singer, title, progress, duration);
    }

    /**
     * Closes only the main screen; the reference is kept, so setPresentationInfo and the update
     * methods still reach the dismissed instance.
     */
    public void dismissMain() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mainPresentation != null && mainPresentation.isShowing()) {
                mainPresentation.dismiss();
            }
        }
    }
}

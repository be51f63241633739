/*
 * Shows and hides a Window's status and navigation bars. The last requested visibility of each bar
 * is kept in a SystemBarState on the decor view, so changing one bar can take the other into
 * account. Each public method returns silently when the window or decor view is missing, records
 * the request, and then picks a path by API level: WindowInsetsController from R, system UI
 * visibility flags plus window flags from KitKat, and FLAG_FULLSCREEN alone below that.
 * setStatusBar and setNavigationBar read DefaultSettings for a flag-only legacy mode and for
 * sticky immersion, while enterFullScreen takes both bars and the sticky choice as arguments.
 */
package app.settings;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import app.bluetooth.Logger;

/**
 * System bar visibility utilities.
 */
public class SystemBarUtil {
    private static final String TAG = "SystemBarUtil";
    // View tag key under which the bar state is kept on the decor view.
    private static final int TAG_KEY = 1028457560;

    /**
     * New state assumes both bars are visible until a setter records otherwise.
     */
    private static class SystemBarState {
        boolean statusBarVisible = true;
        boolean navBarVisible = true;
        boolean fullScreen = false;
    }

    /**
     * State is created on first access and stored on the decor view, so each window keeps its own
     * record across calls.
     */
    private static SystemBarState getState(View decorView) {
        SystemBarState tag = (SystemBarState) decorView.getTag(TAG_KEY);
        if (tag == null) {
            tag = new SystemBarState();
            decorView.setTag(TAG_KEY, tag);
        }
        return tag;
    }

    public static void setStatusBar(Window window, boolean visible) {
        if (window == null) return;
        View decor;
        // Any Throwable from getDecorView ends the call before any state is recorded.
        try {
            decor = window.getDecorView();
            if (decor == null) return;
        } catch (Throwable e) {
            return;
        }

        Logger.log(TAG, "setStatusBar show=" + visible);
        // Recorded before the legacy check, so a later setNavigationBar sees the status bar choice
        // even in legacy mode.
        SystemBarState state = getState(decor);
        state.statusBarVisible = visible;

        // Both fullscreen window flags are cleared first so each path starts from the same window
        // flags. The legacy and pre-KitKat paths re-add FLAG_FULLSCREEN only when hiding.
        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Legacy mode touches only FLAG_FULLSCREEN and leaves insets and system UI flags
        // untouched.
        if (DefaultSettings.getInstance().useLegacyFullScreen()) {
            if (!visible) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Content fits the system windows only while at least one bar is shown.
            window.setDecorFitsSystemWindows(state.statusBarVisible || state.navBarVisible);
            // With no controller, only the fit-system-windows setting changes.
            WindowInsetsController controller = decor.getWindowInsetsController();
            if (controller != null) {
                // Hidden bars can still be revealed briefly by a swipe.
                controller.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                if (visible) {
                    controller.show(WindowInsets.Type.statusBars());
                } else {
                    controller.hide(WindowInsets.Type.statusBars());
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Starts from the decor's current flags. Showing passes through applyImmersiveFlags,
            // which also clears the hide-navigation bit, so a hidden navigation bar reappears as
            // well.
            int flags = decor.getSystemUiVisibility();
            if (visible) {
                flags = applyImmersiveFlags(flags, true);
            } else {
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                // Sticky immersion is added only when DefaultSettings asks for it.
                if (DefaultSettings.getInstance().isImmersiveSticky()) {
                    flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
            }
            decor.setSystemUiVisibility(flags);

            if (visible) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // With both bars hidden the window may lay out without limits.
            if (state.navBarVisible || visible) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } else {
            if (visible) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        }
    }

    /**
     * Sets both bars in one call without reading DefaultSettings, and records both choices in the
     * shared state. On the KitKat path the decor flags are built from scratch, so bits set by
     * earlier calls are replaced rather than merged.
     */
    public static void enterFullScreen(Window window, boolean visibleStatus,
                                       boolean visibleNav,
                                       boolean immersiveSticky) {
        if (window == null) return;
        View decor;
        try {
            decor = window.getDecorView();
            if (decor == null) return;
        } catch (Throwable e) {
            return;
        }
        Logger.log(TAG, "enterFullScreen statusBar=" + visibleStatus + " navBar=" + visibleNav);

        SystemBarState state = getState(decor);
        state.statusBarVisible = visibleStatus;
        state.navBarVisible = visibleNav;

        window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(visibleStatus || visibleNav);
            WindowInsetsController controller = decor.getWindowInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                if (visibleStatus) {
                    controller.show(WindowInsets.Type.statusBars());
                } else {
                    controller.hide(WindowInsets.Type.statusBars());
                }
                if (visibleNav) {
                    controller.show(WindowInsets.Type.navigationBars());
                } else {
                    controller.hide(WindowInsets.Type.navigationBars());
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE is always set. For example, with status hidden, navigation shown and
            // sticky off, the decor gets IMMERSIVE, FULLSCREEN, LAYOUT_FULLSCREEN and
            // LAYOUT_STABLE.
            int flags = (immersiveSticky ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : 0)
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            if (!visibleStatus) {
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            }

            // The window attributes carry their own systemUiVisibility, which is edited here and
            // written back by setAttributes below.
            WindowManager.LayoutParams params = window.getAttributes();
            if (!visibleNav) {
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
                params.systemUiVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
            } else {
                // Showing navigation removes the hide bit and both immersive bits from the
                // attributes.
                params.systemUiVisibility &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        & ~View.SYSTEM_UI_FLAG_IMMERSIVE
                        & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            }

            // The light status bar bit is only added here, never removed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && visibleStatus) {
                params.systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }

            window.setAttributes(params);
            decor.setSystemUiVisibility(flags);

            // No-limits layout applies only when both bars are hidden.
            if (!visibleNav && !visibleStatus) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }

            // From KitKat up to P, FLAG_LAYOUT_IN_SCREEN is added, and this method never clears
            // it.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            }
        } else {
            if (!visibleStatus) {
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            decor.setSystemUiVisibility(8);
        }
    }

    /**
     * Records the navigation choice and combines it with the remembered status bar state on each
     * path. In legacy mode it only records the choice.
     */
    public static void setNavigationBar(Window window, boolean visibleNavigation) {
        if (window == null) return;
        View decor;
        try {
            decor = window.getDecorView();
            if (decor == null) return;
        } catch (Throwable e) {
            return;
        }

        Logger.log(TAG, "setNavigationBar show=" + visibleNavigation);
        SystemBarState state = getState(decor);
        state.navBarVisible = visibleNavigation;

        if (DefaultSettings.getInstance().useLegacyFullScreen()) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setDecorFitsSystemWindows(state.statusBarVisible || state.navBarVisible);
            WindowInsetsController controller = decor.getWindowInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(
                        WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
                if (visibleNavigation) {
                    controller.show(WindowInsets.Type.navigationBars());
                } else {
                    controller.hide(WindowInsets.Type.navigationBars());
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Showing navigation strips all immersive bits through applyImmersiveFlags, then
            // re-adds the status-hiding bits if the remembered status bar is hidden, so that bar
            // stays hidden.
            int flags = decor.getSystemUiVisibility();
            if (visibleNavigation) {
                flags = applyImmersiveFlags(flags, state.statusBarVisible);
                if (!state.statusBarVisible) {
                    flags |= View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_IMMERSIVE;
                    if (DefaultSettings.getInstance().isImmersiveSticky()) {
                        flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                    }
                }
            } else {
                // Hiding adds bits on top of the current flags, so status bar bits set earlier are
                // kept.
                flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                if (DefaultSettings.getInstance().isImmersiveSticky()) {
                    flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                }
            }
            decor.setSystemUiVisibility(flags);

            // The attributes are updated in step with the decor flags. The light status bar bit is
            // added in both branches whenever the status bar is remembered as visible on M or
            // later.
            WindowManager.LayoutParams params = window.getAttributes();
            if (visibleNavigation) {
                params.systemUiVisibility &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        & ~View.SYSTEM_UI_FLAG_IMMERSIVE
                        & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && state.statusBarVisible) {
                    params.systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            } else {
                params.systemUiVisibility |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && state.statusBarVisible) {
                    params.systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
            }

            window.setAttributes(params);

            // Uses the remembered status bar state, so no-limits layout is added only when both
            // bars end up hidden.
            if (!visibleNavigation && !state.statusBarVisible) {
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        } else {
            // Below KitKat all system UI flags are reset, whatever visibleNavigation is.
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * Clears the six fullscreen, hide-navigation and immersive bits and keeps all others. The
     * light status bar bit is never removed, only added on M or later when statusVisible is true.
     * For example, FULLSCREEN, HIDE_NAVIGATION and LIGHT_STATUS_BAR with statusVisible false
     * returns just LIGHT_STATUS_BAR.
     */
    private static int applyImmersiveFlags(int flags, boolean statusVisible) {
        flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        flags &= ~View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags &= ~View.SYSTEM_UI_FLAG_IMMERSIVE;
        flags &= ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && statusVisible) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        return flags;
    }
}

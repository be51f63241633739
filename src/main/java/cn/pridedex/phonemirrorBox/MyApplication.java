/*
 * Sets up the process. onCreate publishes the instance and context to AppConfig and AppContext,
 * probes for a hardware H.264 decoder, restores the main and HUD display ids from settings, and
 * starts the helper on a background thread and then the Bluetooth helper. The display setters keep
 * the public id fields in step and show or dismiss the matching presentations. ActivityTracker
 * keeps AppContext's main and current activity references and clears them when those activities
 * are destroyed. The application also owns the one ViewModelStore that pages share.
 */
package cn.pridedex.phonemirrorBox;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.bluetooth.BluetoothHelper;
import app.bluetooth.Logger;
import app.buffer.AppFeatures;
import app.mivanex.HelperManager;
import app.presentation.PresentationManager;
import app.settings.AppConfig;
import app.settings.AppContext;
import app.settings.SettingsStore;
import lifecycle.LifecycleDispatcher;

/**
 * The application: sets up AppConfig and AppContext, keeps the chosen display ids and owns the
 * one ViewModelStore that every page shares.
 */
public class MyApplication extends Application implements ViewModelStoreOwner {
    /**
     * Set first thing in onCreate; before that, getInstance returns null and getContext throws.
     */
    private static MyApplication instance;

    // One value under three names: the display the main presentation goes to (-1 = none).
    public int mainDisplayId = -1;
    public int presentationDisplayId = -1;
    public int displayId = -1;
    // One value under two names: the HUD display (-1 = none).
    public int hudDisplayId = -1;
    public int secondaryDisplayId = -1;

    /**
     * Lives as long as the process, so ViewModels taken from it survive activity recreation.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();
    /**
     * Kept so that onTerminate can wait for the helper start to finish.
     */
    private Thread helperStarter;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before anything else, so code started below can already call getInstance.
        instance = this;
        AppConfig.appContext = getApplicationContext();
        // Decided once at start from the codec list, as hasHardwareAvcDecoder does it.
        AppConfig.hardwareDecodeEnabled = hasHardwareAvcDecoder();
        AppContext.init(this);
        registerActivityLifecycleCallbacks(new ActivityTracker());

        // Restore the chosen displays; the main one falls back to the first presentation display.
        int mainId = SettingsStore.getInstance().getInt("DashboardSelectionId", firstPresentationDisplayId());
        setMainDisplayId(mainId);
        // The HUD has no fallback: with no stored value it stays -1.
        setHudDisplayId(SettingsStore.getInstance().getInt("DashboardHUDSelection", -1));

        LifecycleDispatcher.getInstance().onAttach(this);
        // The phone's navigation and music data go to the car's other screens.
        AppFeatures.addDataListener(PresentationManager.getInstance().initDisplayManager(this));
        // It waits between its tries to open the local server, so not on the main thread.
        helperStarter = new Thread(new Runnable() {
            @Override
            public void run() {
                HelperManager.getInstance().start(MyApplication.this);
            }
        }, "HelperManager");
        helperStarter.start();
        BluetoothHelper.getInstance().register(this);
    }

    /** Only emulated processes end this way (never on a device): stops what onCreate started. */
    @Override
    public void onTerminate() {
        try {
            // Waits for the start thread, so stop cannot run while start is still in progress.
            helperStarter.join();
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the catch cleared, then carries on stopping.
            Thread.currentThread().interrupt();
        }
        HelperManager.getInstance().stop();
        BluetoothHelper.getInstance().unregister(this);
        super.onTerminate();
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** null means no main display. */
    public void setMainDisplay(Display display) {
        // Example: a display with id 3 sets all three main id fields to 3 and shows the nav
        // presentation; null sets them to -1 and dismisses both nav and main.
        setMainDisplayId(display == null ? -1 : display.getDisplayId());
        if (display != null) {
            PresentationManager.getInstance().showNav(this);
        } else {
            PresentationManager.getInstance().dismissNav();
            PresentationManager.getInstance().dismissMain();
        }
    }

    /** null means no HUD display. */
    public void setHudDisplay(Display display) {
        setHudDisplayId(display == null ? -1 : display.getDisplayId());
        if (display != null) {
            PresentationManager.getInstance().showHud(this);
        } else {
            PresentationManager.getInstance().dismissHud();
        }
    }

    /**
     * Writes every alias, so readers of any of the three fields see the same id.
     */
    private void setMainDisplayId(int id) {
        mainDisplayId = id;
        presentationDisplayId = id;
        displayId = id;
    }

    private void setHudDisplayId(int id) {
        hudDisplayId = id;
        secondaryDisplayId = id;
    }

    private int firstPresentationDisplayId() {
        DisplayManager displayManager = (DisplayManager) getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager != null) {
            // Only presentation-category displays are considered, and the default display is
            // skipped even if it is listed.
            for (Display display : displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)) {
                if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                    return display.getDisplayId();
                }
            }
        }
        return -1;
    }

    private static boolean hasHardwareAvcDecoder() {
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
                // Encoders are skipped. From Android 10 the codec reports hardware acceleration
                // itself; before that, a name with the platform's software prefix marks a software
                // codec.
                if (info.isEncoder() || !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ? info.isHardwareAccelerated()
                        : !info.getName().startsWith("OMX.google."))) {
                    continue;
                }
                for (String type : info.getSupportedTypes()) {
                    // Matched case-insensitively against the H.264 MIME type; the first hardware
                    // decoder that supports it ends the search.
                    if ("video/avc".equalsIgnoreCase(type)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // Any failure reading the codec list is logged and counts as no hardware decoder.
            Logger.e("MyApplication", "codec list: " + e);
        }
        return false;
    }

    /** Keeps AppContext's main and current activity. */
    private static class ActivityTracker implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Only MainActivity becomes the main activity, while every created activity becomes
            // the current one.
            if (activity instanceof MainActivity) {
                AppContext.getInstance().setActivity((MainActivity) activity);
            }
            AppContext.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resuming makes an activity current again, for example after returning from another
            // activity.
            AppContext.getInstance().setCurrentActivity(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            AppContext context = AppContext.getInstance();
            // A reference is cleared only when the destroyed activity is the one stored, so
            // destroying an old instance after its replacement was created keeps the new
            // reference.
            if (context.getActivity() == activity) {
                context.setActivity(null);
            }
            if (context.getCurrentActivity() == activity) {
                context.setCurrentActivity(null);
            }
        }
    }
}

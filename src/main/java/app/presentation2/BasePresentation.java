/*
 * A Presentation on a given display that tells the mirror controller whether a presentation is
 * visible. show marks it visible and sets the public shown flag, and dismiss clears the
 * visibility. When the box lacks the naviScreen feature and AppFeatures is enabled, show resets
 * the flag and queues a dismissal on a main-looper handler. In onCreate, with naviScreen and
 * compatibility mode both on, the window is given an overlay type.
 */
package app.presentation2;

import app.settings.DefaultSettings;
import app.settings.SettingsStore;

import android.app.Presentation;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import app.bluetooth.Logger;
import app.buffer.AppFeatures;
import app.buffer.BoxInfoProvider;

import cn.pridedex.phonemirrorBox.third.MirrorController;

@SuppressWarnings("deprecation")
public class BasePresentation extends Presentation {
    /**
     * Set true by show and cleared only when show queues an immediate dismissal; dismiss does not
     * reset it.
     */
    public boolean shown;
    /**
     * Every message, whatever its code, dismisses. Handling happens on the main thread after show
     * has returned.
     */
    private final Handler dismissHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            dismiss();
        }
    };

    public BasePresentation(Context outerContext, Display display) {
        super(outerContext, display);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setMirroring(false);
        Logger.i("BasePresentation", "dismiss: " + getDisplay());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // In compatibility mode the navi screen presentation is shown as an overlay window
            if (BoxInfoProvider.getInstance().hasFeature("naviScreen") &&
                    SettingsStore.getInstance().getBoolean("OpenCompatibilityMode", DefaultSettings.getInstance().isOpenCompatibilityMode())) {
                // TYPE_APPLICATION_OVERLAY is needed from API 26 on. Older releases use the
                // deprecated TYPE_SYSTEM_ALERT, which is why the class suppresses deprecation
                // warnings.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                } else {
                    window.setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                }
            }
            Logger.d("BasePresentation", "onCreate: type=" + window.getAttributes().type);
        }
    }

    @Override
    public void show() {
        super.show();
        setMirroring(true);
        shown = true;
        // In this case the presentation is dismissed right after it appears. The dismissal is
        // queued rather than called here, so it runs after super.show and this method have
        // finished.
        if (!BoxInfoProvider.getInstance().hasFeature("naviScreen") && AppFeatures.isEnabled()) {
            shown = false;
            dismissHandler.sendEmptyMessage(0);
        }
        Display display = getDisplay();
        Logger.d("BasePresentation", "show: id = " + display.getDisplayId() + "," + display);
    }

    private void setMirroring(boolean enable) {
        MirrorController.getInstance().setPresentationVisible(enable);
    }
}

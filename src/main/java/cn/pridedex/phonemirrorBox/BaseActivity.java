package cn.pridedex.phonemirrorBox;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.settings.DefaultSettings;
import app.settings.SettingsStore;
import app.settings.SystemBarUtil;

/**
 * Base of the app's activities: applies the stored font scale ("FontScaled", written by
 * FontScaleFragment) and sets up the window.
 */
public class BaseActivity extends AppCompatActivity {
    private float baseDensity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyFontScale();
    }

    /** A configuration change the activity handles itself (MainActivity's rotation) resets the metrics. */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyFontScale();
    }

    private void applyFontScale() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        baseDensity = metrics.density;
        metrics.scaledDensity = baseDensity * SettingsStore.getPreferences().getFloat("FontScaled", 1.0f);
    }

    /** The density before any font scale, the base FontScaleFragment multiplies. */
    public float getBaseDensity() {
        return baseDensity;
    }

    /** Full screen, both bars hidden. */
    public void setupWindow(FragmentActivity activity, MyApplication application) {
        SystemBarUtil.enterFullScreen(activity.getWindow(), false, false,
                DefaultSettings.getInstance().isImmersiveSticky());
    }
}

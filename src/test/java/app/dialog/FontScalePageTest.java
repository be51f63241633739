/*
 * Drives the font scale dialog opened from MainActivity. The seek bar starts at 42 and is moved to
 * 67, and confirming stores 1.5 under "FontScaled". A second MainActivity, built after
 * scaledDensity is put back to the base density, must start with base density × 1.5. It must keep
 * that value after a portrait configuration change that it handles in place.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.settings.SettingsStore;
import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.R;

@RunWith(RobolectricTestRunner.class)
public class FontScalePageTest {

    @Test
    public void newScaleIsStoredAndAppliedAtTheNextStart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.open_font).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FontScaleFragment dialog = (FontScaleFragment) activity.getSupportFragmentManager().findFragmentByTag("FontScale");

        SeekBar bar = dialog.requireView().findViewById(R.id.og);
        // By the rule below, the starting progress of 42 is (42 + 8) / 50 = 1.0, the same as the
        // 1f default used when the key is read.
        assertEquals(42, bar.getProgress());
        // Progress p is scale (p + 8) / 50: 67 gives 1.5.
        bar.setProgress(67);
        dialog.requireView().findViewById(R.id.df).performClick();
        // The process is ended 1 s later; the looper's clock is not moved that far here.
        assertEquals(1.5f, SettingsStore.getPreferences().getFloat("FontScaled", 1f), 0.001f);

        // A new process starts from the plain density.
        activity.getResources().getDisplayMetrics().scaledDensity = activity.getBaseDensity();
        // Because scaledDensity was reset just above, the 1.5 factor checked next can only come
        // from the new activity applying the stored value while it starts.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity next = controller.get();
        // The expected value is built from this activity's own base density, so the check does not
        // depend on the emulated screen's density.
        float density = next.getBaseDensity();
        assertEquals(density * 1.5f, next.getResources().getDisplayMetrics().scaledDensity, 0.001f);

        // MainActivity handles a rotation itself; the scale stays applied.
        RuntimeEnvironment.setQualifiers("+port");
        // The change is handled in place, so next is still the live activity whose metrics are
        // checked again.
        controller.configurationChange();
        assertEquals(density * 1.5f, next.getResources().getDisplayMetrics().scaledDensity, 0.001f);
        controller.pause().stop().destroy();
    }
}

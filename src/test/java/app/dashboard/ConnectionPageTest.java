package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.settings.SettingsStore;
import box.StandInBox;
import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.R;

@RunWith(RobolectricTestRunner.class)
public class ConnectionPageTest {
    private StandInBox box;
    private MainActivity activity;
    private ConnectionFragment page;

    @Before
    public void openPage() {
        box = new StandInBox("A15HW", "G", "1234");
        box.channels = "1,6,36,149";
        box.plugIn();
        idle();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        page = ConnectionFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idle();
    }

    @After
    public void unplug() {
        box.unplug();
        idle();
    }

    @Test
    public void pageShowsTheBoxNamesBandAndChannel() {
        List<String> texts = texts(page.requireView());
        assertTrue(texts.toString(), texts.contains("A15HW-1234"));
        assertTrue(texts.toString(), texts.contains("A15HW_1234"));
        assertTrue(texts.toString(), texts.contains("5G"));
        assertTrue(texts.toString(), texts.contains("36"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

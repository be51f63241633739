/*
 * Smoke test of a normal launch. It checks that the Robolectric application is the app's
 * MyApplication singleton and that AppContext points at the new activity. It also checks that the
 * page has its intro text, its QR image, an AutoBoxMirrorFragment in the mirror container and the
 * ku view. The activity is paused, stopped and destroyed at the end, so it is not left running for
 * later tests.
 */
package cn.pridedex.phonemirrorBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.settings.AppContext;

@RunWith(RobolectricTestRunner.class)
public class MainStartTest {

    @Test
    public void mainActivityOpensThroughTheApplicationWithItsPage() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();

        // assertSame checks identity, so a second application object would fail here even if it
        // were equal.
        assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
        assertSame(activity, AppContext.getInstance().getActivity());
        TextView intro = activity.findViewById(R.id.boxintro);
        assertEquals(activity.getString(R.string.g), intro.getText().toString());
        assertNotNull(activity.findViewById(R.id.imgQRcode));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mirror_container) instanceof AutoBoxMirrorFragment);
        assertNotNull(activity.findViewById(R.id.ku));
        controller.pause().stop().destroy();
    }
}

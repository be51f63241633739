/*
 * Checks the Android and iPhone help screens. Tapping an entry gives its row a grey background,
 * clears the others and swaps the picture. A broadcast on the mirror service's outgoing-message
 * action closes the screen for some WPARAM/LPARAM pairs and not for others. send stands in for
 * that service and drains the main looper, so the receivers have run before each assertion.
 */
package cn.pridedex.phonemirrorBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class IntroActivitiesTest {
    /**
     * The activities' receivers must be registered for exactly this action, or the test broadcasts
     * would never reach them.
     */
    private static final String MSG_OUT = "cn.pridedex.phonemirror.MirrorService.INTENT_MSG_OUT";

    /**
     * Yields the solid background colour, or 0 when the background is not a ColorDrawable, so an
     * unhighlighted row compares equal to 0.
     */
    private static int background(View v) {
        return v.getBackground() instanceof ColorDrawable ? ((ColorDrawable) v.getBackground()).getColor() : 0;
    }

    private static void send(int wParam, int lParam) {
        RuntimeEnvironment.getApplication().sendBroadcast(
                new Intent(MSG_OUT).putExtra("WPARAM", wParam).putExtra("LPARAM", lParam));
        // Broadcasts are delivered on the main looper; idling it runs the pending receivers before
        // the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void androidHelpHighlightsTappedEntryAndClosesOnBroadcast() {
        AndroidIntroActivity activity = Robolectric.buildActivity(AndroidIntroActivity.class).setup().get();
        ImageView pic = activity.findViewById(R.id.androidhelppic);
        // Pictures are told apart by the resource id they were created from, because drawable
        // objects can't be compared directly.
        assertEquals(R.drawable.a0, shadowOf(pic.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.androidhelp2).performClick();
        assertEquals(0xFF646464, background(activity.findViewById(R.id.androidhelp2)));
        assertEquals(0, background(activity.findViewById(R.id.androidhelp0)));
        assertEquals(R.drawable.a2, shadowOf(pic.getDrawable()).getCreatedFromResId());

        // WPARAM 1 with LPARAM 7 must leave the Android help open, while WPARAM 2 closes it.
        send(1, 7);
        assertFalse(activity.isFinishing());
        send(2, 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void iphoneHelpShowsPictureOfTappedEntryAndClosesOnPhoneMessage() {
        ActivityController<IphoneIntroActivity> controller = Robolectric.buildActivity(IphoneIntroActivity.class).setup();
        IphoneIntroActivity activity = controller.get();
        activity.findViewById(R.id.iphonehelp4).performClick();
        assertEquals(R.drawable.iosap1, shadowOf(((ImageView) activity.findViewById(R.id.iphonehelppic)).getDrawable()).getCreatedFromResId());
        assertEquals(0xFF646464, background(activity.findViewById(R.id.iphonehelp4)));

        // For the iPhone help, WPARAM 1 with LPARAM 3 is enough to close it.
        send(1, 3);
        assertTrue(activity.isFinishing());
        controller.destroy();
    }
}

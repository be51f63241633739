/*
 * Exercises the HUD layout editor in a 1280x720 landscape MainActivity. Most tests register an
 * external display as the HUD first. Touches are sent to the editor canvas at positions converted
 * from HUD coordinates to canvas coordinates, the edit is saved with the page's button, and the
 * JSON stored under "DashboardHudCanvasData" is then read back. Reopening the editor checks that
 * the saved state is restored, and the reset button checks that defaults come back. A further test
 * opens the editor without a secondary display.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDisplayManager;

import app.settings.SettingsStore;
import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;
import cn.pridedex.phonemirrorBox.widget.CustomHudInfoView;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class HudEditorPageTest {
    /**
     * JUnit builds a new test instance for each test, so every test gets a freshly set-up
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    private CustomHudInfoFragment open() {
        activity.findViewById(R.id.open_hud).performClick();
        idle();
        // Takes the first CustomHudInfoFragment among the added fragments; get() throws if the
        // editor did not open.
        return (CustomHudInfoFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof CustomHudInfoFragment).findFirst().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addHud() {
        DisplayManager displays = MyApplication.getInstance().getSystemService(DisplayManager.class);
        // Registers a 960dp by 480dp external display with the shadow display manager and hands it
        // to the application as the HUD.
        Display hud = displays.getDisplay(ShadowDisplayManager.addDisplay("w960dp-h480dp", Display.TYPE_EXTERNAL));
        MyApplication.getInstance().setHudDisplay(hud);
    }

    @Test
    public void movedAndRecolouredItemIsSavedRestoredAndResetToDefaults() throws Exception {
        addHud();
        CustomHudInfoFragment page = open();
        CustomHudInfoView view = page.requireView().findViewById(R.id.ek);
        CustomHudInfoView.HudState before = view.getCurrentState();
        // The canvas keeps the HUD's 2:1 shape; HUD pixels per canvas pixel:
        float scale = 960f / view.getWidth();

        long t = SystemClock.uptimeMillis();
        // The stored combine position is converted into canvas pixels and offset by 5 px, so the
        // touch lands inside the item and not on its edge.
        float x = before.combineX / scale + 5, y = before.combineY / scale + 5;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + 30, y + 20, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + 30, y + 20, 0));
        // After R.id.d8 is clicked, the saved background colour must be #E91E1E; R.id.d2 saves and
        // closes the page, as the isAdded check confirms.
        page.requireView().findViewById(R.id.d8).performClick();
        page.requireView().findViewById(R.id.d2).performClick();
        idle();
        assertFalse(page.isAdded());

        JSONObject saved = new JSONObject(SettingsStore.getPreferences().getString("DashboardHudCanvasData", ""));
        assertEquals(Color.parseColor("#E91E1E"), saved.getInt("combineBgColor"));
        float movedX = (float) saved.getDouble("combineX");
        // One scale unit of tolerance allows for rounding when canvas pixels are converted back to
        // HUD pixels.
        assertEquals(before.combineX + 30 * scale, movedX, scale);

        CustomHudInfoFragment again = open();
        CustomHudInfoView restored = again.requireView().findViewById(R.id.ek);
        assertEquals(Color.parseColor("#E91E1E"), restored.getCurrentState().combineBgColor);
        assertEquals(movedX, restored.getCurrentState().combineX, scale);

        // R.id.ni puts back the position and colour the editor had before the drag.
        again.requireView().findViewById(R.id.ni).performClick();
        assertEquals(before.combineX, restored.getCurrentState().combineX, scale);
        assertEquals(before.combineBgColor, restored.getCurrentState().combineBgColor);
    }

    @Test
    public void enlargedTurnIconKeepsItsSizeThroughSaveAndReopen() {
        addHud();
        View page = open().requireView();
        CustomHudInfoView view = page.findViewById(R.id.ek);
        float size = view.getCurrentState().navTurnIconSize;
        // Tap the turn icon (its top-left corner is at the HUD's 160, 0) and enlarge it.
        float x = 160f * view.getWidth() / 960 + 10;
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, 10, 0));
        // R.id.d0 enlarges the selected icon, and its new size must survive saving and reopening.
        page.findViewById(R.id.d0).performClick();
        float enlarged = view.getCurrentState().navTurnIconSize;
        assertTrue(enlarged > size);
        page.findViewById(R.id.d2).performClick();
        idle();

        CustomHudInfoView restored = open().requireView().findViewById(R.id.ek);
        assertEquals(enlarged, restored.getCurrentState().navTurnIconSize, 0.01f);
    }

    @Test
    public void editorOpensWithoutASecondaryDisplay() {
        // With no HUD registered, secondaryDisplayId is -1, yet the editor still opens with the
        // combine item drawn.
        assertEquals(-1, MyApplication.getInstance().secondaryDisplayId);
        CustomHudInfoView view = open().requireView().findViewById(R.id.ek);
        assertTrue(view.getCurrentState().drawCombine);
    }
}

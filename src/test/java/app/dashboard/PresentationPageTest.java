/*
 * Tests the page that arranges the main-screen modules: navigation, mirror and music. The page is
 * opened from MainActivity in a 1280x720 landscape configuration. cells() is the strip with one
 * cell per module that is laid out. The tests check that hiding or moving a module is stored in
 * SettingsStore, and that a position clash hides the clashing cell and shows a message and a
 * rearrange button. They also check that resizing and reordering cells by drag reach a
 * MainPresentation shown on an external display. drag and touch build screen-coordinate touches
 * and shift them into the cell's own coordinates. closePage unplugs the box only if a test created
 * one.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.display.DisplayManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.buffer.AppFeatures;
import app.presentation.PresentationManager;
import app.presentation2.MainPresentation;
import app.settings.SettingsStore;
import box.StandInBox;
import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land")
public class PresentationPageTest {
    /**
     * The root view of the page fragment; every lookup in the tests starts here.
     */
    private View page;
    private ActivityController<MainActivity> controller;
    private StandInBox box;

    @Before
    public void openPage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.open_layout).performClick();
        idle();
        page = activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PresentationSettingsFragment).findFirst().get().requireView();
    }

    @After
    public void closePage() {
        // A box is only created by showMainScreen, so tests that never show the main screen have
        // nothing to unplug.
        if (box != null) {
            box.unplug();
            idle();
        }
        AppFeatures.reset();
        controller.pause().stop().destroy();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private LinearLayout cells() {
        return page.findViewById(R.id.n1);
    }

    @Test
    public void hidingAModuleIsStoredAndAPositionClashIsRefusedWithItsMessage() {
        // All three modules start out shown, each with its own cell.
        assertEquals(3, cells().getChildCount());
        // The first child of the options list (R.id.iz) is the mirror's section, and that
        // section's first child is the show/hide toggle.
        View mirrorToggle = ((LinearLayout) ((LinearLayout) page.findViewById(R.id.iz)).getChildAt(0)).getChildAt(0);
        mirrorToggle.performClick();
        idle();
        assertFalse(SettingsStore.getInstance().getBoolean("MainPresentationShowMirror", true));
        assertEquals(2, cells().getChildCount());

        // Music to the middle (1): no clash while the mirror is hidden.
        View musicItem = ((LinearLayout) ((LinearLayout) page.findViewById(R.id.iz)).getChildAt(1)).getChildAt(1);
        musicItem.performClick();
        // Entry 1 of the position list is "Middle", stored as position 1.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(1);
        idle();
        assertEquals(1, SettingsStore.getInstance().getInt("MainPresentationMusicPosition", 2));
        assertEquals("Middle", ((TextView) musicItem.findViewById(R.id.ec)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.s6).getVisibility());

        // Showing the mirror again puts it on the middle too: the clash is shown, not laid out.
        mirrorToggle.performClick();
        idle();
        TextView status = page.findViewById(R.id.s6);
        assertEquals(View.VISIBLE, status.getVisibility());
        // The status text is the page's own clash message, saying that only one module can be
        // placed in each position.
        assertEquals("位置冲突：同一位置只能放一个模块", status.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.cd).getVisibility());
        // While the clash lasts, only one cell is laid out, even though two modules are shown.
        assertEquals(1, cells().getChildCount());

        // Rearrange gives the shown modules the slots in turn: mirror 0, music 1, navigation 2.
        page.findViewById(R.id.cd).performClick();
        idle();
        assertEquals(3, cells().getChildCount());
        assertEquals(View.GONE, status.getVisibility());
        assertEquals(0, SettingsStore.getInstance().getInt("MainPresentationMirrorPosition", -1));
        assertEquals(2, SettingsStore.getInstance().getInt("MainPresentationNaviInfoPosition", -1));
    }

    @Test
    public void resizingAndMovingModulesIsStoredAndReachesTheMainScreen() throws Exception {
        MainPresentation mainScreen = showMainScreen();
        LinearLayout modules = mainScreen.findViewById(R.id.main_modules);

        // Cells in slot order: navigation 3, mirror 4, music 3. Dragging navigation's right edge
        // 200 px to the right moves one unit of weight from the mirror to it.
        View navi = cells().getChildAt(0);
        // The touch starts 5 px inside navigation's right edge, so it grabs the edge rather than
        // the body. The expected result is navigation at 4 and mirror at 3, with the total weight
        // unchanged.
        drag(navi, navi.getWidth() - 5, 200, 0);
        assertEquals(4f, SettingsStore.getInstance().getFloat("MainPresentationNaviInfoWeight", 0), 0.01f);
        assertEquals(3f, SettingsStore.getInstance().getFloat("MainPresentationMirrorWeight", 0), 0.01f);
        // The new weight is also applied to the navigation view's layout params on the main screen
        // that is already showing.
        assertEquals(4f, ((LinearLayout.LayoutParams) mainScreen.findViewById(R.id.main_navi).getLayoutParams()).weight, 0.01f);

        // Dragging navigation's body past the last cell moves it to the right end.
        idle();
        // The touch starts 10 px into navigation's body and moves by the strip's full width, which
        // takes it past the last cell. The 5 px vertical move keeps the gesture a drag.
        drag(cells().getChildAt(0), 10, cells().getWidth(), 5);
        idle();
        assertEquals(2, SettingsStore.getInstance().getInt("MainPresentationNaviInfoPosition", -1));
        assertEquals(0, SettingsStore.getInstance().getInt("MainPresentationMirrorPosition", -1));
        assertEquals(1, SettingsStore.getInstance().getInt("MainPresentationMusicPosition", -1));
        // The main screen reorders its module views to match the stored positions.
        assertEquals(R.id.main_mirror, modules.getChildAt(0).getId());
        assertEquals(R.id.main_navi, modules.getChildAt(2).getId());

        // The back key closes the page, and with it the presentations it applied to.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
        assertFalse(mainScreen.isShowing());
        assertNull(page.getParent());
    }

    private MainPresentation showMainScreen() throws Exception {
        // The presentation manager singleton keeps a displayManager field across tests'
        // applications; it is nulled here before the presentation is shown.
        Field manager = PresentationManager.class.getDeclaredField("displayManager");
        manager.setAccessible(true);
        manager.set(PresentationManager.getInstance(), null);
        // Both projection flags are turned on before the box and the phone connect.
        SettingsStore.getInstance().put("OpenDashboardProjectionScreen", true);
        SettingsStore.getInstance().put("OpenDashboardProjectionMainScreen", true);
        box = new StandInBox("A15HW", "G", "1234");
        box.plugIn();
        box.phoneConnected();
        DisplayManager displays = MyApplication.getInstance().getSystemService(DisplayManager.class);
        Display main = displays.getDisplay(ShadowDisplayManager.addDisplay("w1280dp-h480dp", Display.TYPE_EXTERNAL));
        MyApplication.getInstance().setMainDisplay(main);
        PresentationManager.getInstance().showDefaultMain(MyApplication.getInstance());
        // Main-looper time is advanced by two seconds, so delayed posts that show the presentation
        // have run.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Returns the first MainPresentation that is showing, and fails the test if there is none.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof MainPresentation && dialog.isShowing()) {
                return (MainPresentation) dialog;
            }
        }
        throw new AssertionError("no main screen");
    }

    /** A touch on the cell at (x, y) of the cell, moved by dx, dy on the screen, then lifted. */
    private static void drag(View cell, float x, float dx, float dy) {
        int[] at = new int[2];
        cell.getLocationOnScreen(at);
        long t = SystemClock.uptimeMillis();
        // The touch lands 10 px below the cell's top and x px from its left, in screen
        // coordinates.
        float rawX = at[0] + x, rawY = at[1] + 10;
        touch(cell, t, MotionEvent.ACTION_DOWN, rawX, rawY, at);
        touch(cell, t, MotionEvent.ACTION_MOVE, rawX + dx, rawY + dy, at);
        touch(cell, t, MotionEvent.ACTION_UP, rawX + dx, rawY + dy, at);
    }

    private static void touch(View cell, long t, int action, float rawX, float rawY, int[] at) {
        MotionEvent e = MotionEvent.obtain(t, t, action, rawX, rawY, 0);
        // The event is built at screen coordinates, then shifted by the cell's screen position, so
        // its local x and y are relative to the cell as dispatchTouchEvent expects.
        e.offsetLocation(-at[0], -at[1]);
        cell.dispatchTouchEvent(e);
        // The event is recycled only after dispatch has returned.
        e.recycle();
    }
}

/*
 * Tests the projection settings page from MainActivity: its projection switch, the nav and HUD
 * display pickers, and the reset and apply rows. Before each test, a new activity is set up and a
 * StandInBox is created. Each test then plugs in the box, adds external displays through the
 * shadow display manager, and opens the page. It picks displays with pick and checks with shown
 * which Presentation is showing on which display. row reaches list entries by fixed child indexes,
 * so the page's layout order matters. After each test, the box is unplugged, feature state is
 * reset and the activity is destroyed.
 */
package app.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.Presentation;
import android.hardware.display.DisplayManager;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import app.buffer.AppFeatures;
import app.presentation.PresentationManager;
import app.presentation2.HudPresentation;
import app.presentation2.NavPresentation;
import app.settings.SettingsStore;
import box.StandInBox;
import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.MyApplication;
import cn.pridedex.phonemirrorBox.R;

/** The projection page: the switch, the nav and HUD displays, and its page buttons. */
@RunWith(RobolectricTestRunner.class)
public class ProjectionPageTest {
    private ActivityController<MainActivity> controller;
    private StandInBox box;
    private View page;

    @Before
    public void setUp() throws Exception {
        // The singleton outlives a test's application.
        Field manager = PresentationManager.class.getDeclaredField("displayManager");
        manager.setAccessible(true);
        manager.set(PresentationManager.getInstance(), null);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The box is only created here; each test decides when to plug it in and whether to
        // connect the phone.
        box = new StandInBox("A15HW", "G", "1234");
    }

    @After
    public void tearDown() {
        // The box is unplugged in every test, including one where it was only plugged in.
        box.unplug();
        ShadowLooper.idleMainLooper();
        AppFeatures.reset();
        controller.pause().stop().destroy();
    }

    private void openPage() {
        controller.get().findViewById(R.id.open_projection).performClick();
        ShadowLooper.idleMainLooper();
        page = controller.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ProjectionSettingsFragment).findFirst().get().requireView();
    }

    /** Row n of the page's list: 0 the projection switch, 5 the nav display, 6 the HUD display, 12 reset, 13 apply. */
    private View row(int n) {
        // The list sits at child 2 of the page root, and its entries are inside that child's first
        // child; the indexes break if the page layout changes.
        return ((ViewGroup) ((ViewGroup) ((ViewGroup) page).getChildAt(2)).getChildAt(0)).getChildAt(n);
    }

    /** Entry 0 of a display list is "None", then the external displays as they were added. */
    private void pick(int row, int entry) {
        row(row).performClick();
        // The latest list popup is the one the row click just opened.
        ShadowListPopupWindow.getLatestListPopupWindow().performItemClick(entry);
        ShadowLooper.idleMainLooper();
    }

    private static Display external(String qualifiers) {
        DisplayManager displays = MyApplication.getInstance().getSystemService(DisplayManager.class);
        return displays.getDisplay(ShadowDisplayManager.addDisplay(qualifiers, Display.TYPE_EXTERNAL));
    }

    private static boolean shown(Class<? extends Presentation> type, Display display) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // A presentation only counts when it matches the type, is showing, and is on the given
            // display, judged by display id.
            if (type.isInstance(dialog) && dialog.isShowing()
                    && ((Presentation) dialog).getDisplay().getDisplayId() == display.getDisplayId()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void projectionOnAndPickedDisplaysShowNavAndHudWhenThePhoneConnects() {
        box.plugIn();
        Display nav = external("w1280dp-h480dp");
        Display hud = external("w800dp-h400dp");
        openPage();

        row(0).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(((ToggleButton) row(0)).isChecked());
        // Entry 1 is the first display added (nav) and entry 2 the second (hud), which follows the
        // order of the external calls.
        pick(5, 1);
        pick(6, 2);
        assertEquals(hud.getDisplayId(), SettingsStore.getInstance().getInt("DashboardHUDSelection", -1));
        // The row label is the display id, the display name and the size joined by dashes.
        assertEquals(hud.getDisplayId() + "-" + hud.getName() + "-800x400",
                ((TextView) row(6).findViewById(R.id.ec)).getText().toString());

        box.phoneConnected();
        // Presentations appear only after the phone connects and two seconds of main-looper time
        // have passed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(shown(NavPresentation.class, nav));
        assertTrue(shown(HudPresentation.class, hud));

        // The back button closes the page; the screens stay.
        page.findViewById(R.id.ce).performClick();
        ShadowLooper.idleMainLooper();
        // Closing the page detaches its view while the nav presentation keeps showing.
        assertNull(page.getParent());
        assertTrue(shown(NavPresentation.class, nav));
    }

    @Test
    public void applyShowsTheNavScreenTurnedOnLaterAndResetClearsBothDisplays() {
        box.plugIn();
        box.phoneConnected();
        Display nav = external("w1280dp-h480dp");
        Display hud = external("w800dp-h400dp");
        openPage();
        pick(5, 1);
        pick(6, 2);
        // The switch is turned on after the phone has already connected, so nothing shows until
        // apply.
        row(0).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(shown(NavPresentation.class, nav));

        // Row 13, apply, shows both presentations on the picked displays.
        row(13).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(shown(NavPresentation.class, nav));
        assertTrue(shown(HudPresentation.class, hud));

        row(12).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(shown(NavPresentation.class, nav));
        assertFalse(shown(HudPresentation.class, hud));
        // Reset stores -1 under "DashboardSelectionId", sets the application's hudDisplayId to -1,
        // and sets the nav row back to "None".
        assertEquals(-1, SettingsStore.getInstance().getInt("DashboardSelectionId", 0));
        assertEquals(-1, MyApplication.getInstance().hudDisplayId);
        assertEquals("None", ((TextView) row(5).findViewById(R.id.ec)).getText().toString());
    }

    @Test
    public void projectionIsRefusedWhenTheBoxCannotProject() {
        // The feature list is limited to "wifi,qrCode" before plugging in, and with it the switch
        // does not turn on.
        box.features = "wifi,qrCode";
        box.plugIn();
        openPage();

        row(0).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(((ToggleButton) row(0)).isChecked());
        assertFalse(SettingsStore.getInstance().getBoolean("OpenDashboardProjectionScreen", true));
        // The refusal is shown as the R.string.bz toast, and "OpenDashboardProjectionScreen" is
        // stored as false.
        assertEquals(page.getContext().getString(R.string.bz), ShadowToast.getTextOfLatestToast());
    }
}

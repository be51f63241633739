/*
 * Drives the connection settings page of MainActivity against a StandInBox: what the page shows,
 * the commands it sends and the settings it stores. Before each test, a new activity is set up, a
 * box is plugged in with a channel list, and the page is opened through its button. After each
 * test, shared feature state is reset and the activity is torn down. Assertions read the page
 * through three helpers. texts gathers the text of the visible views, find locates one view by its
 * exact text, and sent lists the box's received commands as strings. Every UI action is followed
 * by idle() so that posted main-thread work has run before anything is checked.
 */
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.buffer.AppFeatures;
import app.buffer.BoxInfoProvider;
import app.settings.SettingsStore;
import box.StandInBox;
import cn.pridedex.phonemirrorBox.MainActivity;
import cn.pridedex.phonemirrorBox.R;

@RunWith(RobolectricTestRunner.class)
public class ConnectionPageTest {
    private StandInBox box;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ConnectionFragment page;

    @Before
    public void openPage() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        box = new StandInBox("A15HW", "G", "1234");
        // The channel list includes 149, which the 5G band test expects the page to pick.
        box.channels = "1,6,36,149";
        // The box is plugged in before the page opens, so the page starts out showing this box's
        // data.
        box.plugIn();
        idle();
        page = openConnectionPage();
    }

    @After
    public void unplug() {
        // AppFeatures is reset statically, so each test starts without feature state left by the
        // previous one.
        AppFeatures.reset();
        idle();
        controller.pause().stop().destroy();
    }

    @Test
    public void pageShowsTheBoxPluggedInNow() {
        List<String> texts = texts(page.requireView());
        // The collected text list is used as the assertion message, so a failure prints everything
        // the page showed.
        assertTrue(texts.toString(), texts.contains("A15HW-1234"));
        assertTrue(texts.toString(), texts.contains("A15HW_1234"));
        assertTrue(texts.toString(), texts.contains("5G"));
        assertTrue(texts.toString(), texts.contains("36"));

        box.unplug();
        idle();
        // After unplugging, the shared BoxInfoProvider reports no model, which proves the first
        // box's data has been cleared before the second box appears.
        assertEquals("", BoxInfoProvider.getInstance().getBoxModel());
        box = new StandInBox("A15W", "G", "5678");
        box.wifiName = "Second-WiFi";
        box.channel = 11;
        box.channels = "1,6,11";
        box.plugIn();
        idle();
        // the open page follows the box, and so does the page opened again
        texts = texts(page.requireView());
        assertTrue(texts.toString(), texts.contains("Second-WiFi"));
        assertTrue(texts.toString(), texts.contains("11"));
        // R.id.ce closes the page; reopening then creates a new fragment, which must read the
        // second box's data without relying on the old view.
        page.requireView().findViewById(R.id.ce).performClick();
        texts = texts(openConnectionPage().requireView());
        assertTrue(texts.toString(), texts.contains("Second-WiFi"));
        assertTrue(texts.toString(), texts.contains("A15W_5678"));
        assertTrue(texts.toString(), texts.contains("11"));
        // Once the page is reopened, the first box's name is gone entirely.
        assertFalse(texts.toString(), texts.contains("A15HW_1234"));
    }

    @Test
    public void bandChangeReachesTheBoxAndIsStored() {
        find(page.requireView(), "2.4G", android.widget.RadioButton.class).performClick();
        idle();
        // The 2.4G choice is stored as 24 under "wifi_type" and is also sent to the box as
        // "wifiType=24".
        assertEquals(24, SettingsStore.getInstance().getInt("wifi_type", 0));
        assertTrue(sent().contains("wifiType=24"));

        find(page.requireView(), "5G", android.widget.RadioButton.class).performClick();
        idle();
        assertEquals(5, SettingsStore.getInstance().getInt("wifi_type", 0));
        // 5G prefers channel 149 when the box supports it.
        assertTrue(sent().contains("channel=149"));
        // The chosen channel is shown on the page, not only sent to the box.
        assertTrue(texts(page.requireView()).contains("149"));
    }

    @Test
    public void wifiNameEditorTakesAValidNameAndRefusesAnEmptyOne() {
        // Clicking the Wi-Fi name text opens the editor fragment in the R.id.ju container, with
        // the current name filled in.
        find(page.requireView(), "A15HW-1234", TextView.class).performClick();
        idle();
        InputFragment editor = (InputFragment) activity.getSupportFragmentManager().findFragmentById(R.id.ju);
        assertNotNull(editor);
        EditText field = editor.requireView().findViewById(R.id.bo_input);
        assertEquals("A15HW-1234", field.getText().toString());

        field.setText("");
        editor.requireView().findViewById(R.id.cp).performClick();
        idle();
        // An empty name is refused with the R.string.ho toast, and the editor stays added so the
        // user can correct the name.
        assertEquals(activity.getString(R.string.ho), ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isAdded());

        field.setText("CarWifi");
        editor.requireView().findViewById(R.id.cp).performClick();
        idle();
        // A valid name closes the editor, is stored under "WifiName", is sent as
        // "wifiName=CarWifi" and is shown on the page.
        assertFalse(editor.isAdded());
        assertEquals("CarWifi", SettingsStore.getInstance().getString("WifiName", ""));
        assertTrue(sent().contains("wifiName=CarWifi"));
        assertTrue(texts(page.requireView()).contains("CarWifi"));
    }

    @Test
    public void btNameDialogRefusesATooLongNameAndTakesAValidOne() {
        // The view model is requested from a store owned by the application object rather than
        // from the activity, and the dialog is opened through its wirelessSettings.
        app.dashboard2.SettingsViewModel model = new androidx.lifecycle.ViewModelProvider(
                app.settings.AppContext.getInstance().getApplication(),
                new androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory(activity.getApplication()))
                .get(app.dashboard2.SettingsViewModel.class);
        model.wirelessSettings.showBtNameDialog();
        idle();
        app.dialog.InputDialogX dialog = (app.dialog.InputDialogX)
                activity.getSupportFragmentManager().findFragmentByTag("InputDialog");
        EditText field = dialog.requireView().findViewById(R.id.ih);

        // "SixteenBytesLong" has 16 characters and is refused with the same toast as an empty
        // Wi-Fi name, while the 5-character "CarBt" is accepted.
        field.setText("SixteenBytesLong");
        dialog.requireView().findViewById(R.id.cp).performClick();
        idle();
        assertEquals(activity.getString(R.string.ho), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        field.setText("CarBt");
        dialog.requireView().findViewById(R.id.cp).performClick();
        idle();
        assertFalse(dialog.isAdded());
        assertTrue(sent().contains("btName=CarBt"));
        assertTrue(texts(page.requireView()).contains("CarBt"));
    }

    @Test
    public void dockPositionIsStoredAndBackLeavesThePage() {
        // The radio button labelled with R.string.gk stores 2 under "DockPosition".
        find(page.requireView(), activity.getString(R.string.gk), android.widget.RadioButton.class).performClick();
        idle();
        assertEquals(2, SettingsStore.getInstance().getInt("DockPosition", 0));

        page.requireView().findViewById(R.id.ce).performClick();
        idle();
        assertFalse(page.isAdded());
    }

    @Test
    public void channelRowFollowsTheBoxWifi() {
        // The channel row's label is looked up from resources, and texts only collects visible
        // views, so a missing label means the row is hidden.
        String channelRow = activity.getString(R.string.b3_channel);
        assertTrue(texts(page.requireView()).contains(channelRow));

        box.unplug();
        idle();
        assertFalse(texts(page.requireView()).contains(channelRow));

        box.plugIn();
        idle();
        assertTrue(texts(page.requireView()).contains(channelRow));
    }

    /**
     * Opens the page through the main screen's button and returns the fragment now hosted in
     * android.R.id.content; the cast fails if another fragment is there.
     */
    private ConnectionFragment openConnectionPage() {
        activity.findViewById(R.id.open_connection).performClick();
        idle();
        return (ConnectionFragment) activity.getSupportFragmentManager().findFragmentById(android.R.id.content);
    }

    /**
     * Converts the box's recorded commands to their text, so tests can check a command such as
     * "channel=149" with contains.
     */
    private List<String> sent() {
        List<String> out = new ArrayList<>();
        for (StandInBox.Command command : box.getCommands()) {
            out.add(command.text());
        }
        return out;
    }

    /**
     * Depth-first search that returns the first view, in child order, that is of the given type
     * and whose text equals the given string, or null if there is none. The type must be TextView
     * or a subclass, because a view that matches is read as a TextView.
     */
    private static <T extends View> T find(View view, String text, Class<T> type) {
        if (type.isInstance(view) && text.contentEquals(((TextView) view).getText())) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), text, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void idle() {
        // Runs every task queued on the main looper, including posts made in response to box
        // events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Returning here also skips the whole subtree, so children of a hidden row are left out
        // even when they are visible themselves.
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

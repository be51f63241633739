package cn.pridedex.phonemirrorBox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Properties;

import app.buffer.BoxSession;
import app.settings.SettingsStore;
import box.StandInBox;

@RunWith(RobolectricTestRunner.class)
public class HideSettingsActivityTest {

    /**
     * Returns the activity after the click, so callers can read its toasts and its files
     * directory. The tests assert straight after this returns, so validation, sending and saving
     * all take effect within the click itself.
     */
    private static HideSettingsActivity submit(String address, String pin) {
        HideSettingsActivity activity = Robolectric.buildActivity(HideSettingsActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etBluetoothAddress)).setText(address);
        ((EditText) activity.findViewById(R.id.etBluetoothPinCode)).setText(pin);
        activity.findViewById(R.id.btnOkHideSettings).performClick();
        return activity;
    }

    @Test
    public void sendsAddressThenPinToTheAttachedBox() {
        StandInBox box = new StandInBox("A15HW", "G", "1234");
        box.plugIn();
        // The address is typed in lower case, and the assertions expect it in upper case, so the
        // activity normalizes it before sending or saving.
        submit("0a:1b:2c:3d:4e:5f", "12ab");
        box.unplug();

        List<StandInBox.Command> sent = box.getCommands();
        // Only the last two commands are read, so anything the box received before the form was
        // submitted does not matter; their order shows the address is sent before the PIN.
        StandInBox.Command address = sent.get(sent.size() - 2), pin = sent.get(sent.size() - 1);
        assertEquals(BoxSession.TYPE_SETTING, address.type);
        assertEquals("BluetoothAddress=0A:1B:2C:3D:4E:5F", address.text());
        assertEquals(BoxSession.TYPE_SETTING, pin.type);
        assertEquals("BluetoothPinCode=12ab", pin.text());
    }

    @Test
    public void withNoBoxSavesValidAddressAndPin() throws Exception {
        HideSettingsActivity activity = submit("0a:1b:2c:3d:4e:5f", "12ab");

        // The address is read back upper-cased while the PIN keeps its lower-case letters, so only
        // the address is normalized.
        assertEquals("0A:1B:2C:3D:4E:5F", SettingsStore.getInstance().getString("BluetoothAddress", ""));
        assertEquals("12ab", SettingsStore.getInstance().getString("BluetoothPinCode", ""));
        // Loads the file written under the activity's files directory as Java properties, to prove
        // the values were persisted there as well as in SettingsStore.
        Properties conf = new Properties();
        try (FileInputStream in = new FileInputStream(new File(activity.getFilesDir(), "autoplay.conf"))) {
            conf.load(in);
        }
        assertEquals("0A:1B:2C:3D:4E:5F", conf.getProperty("BluetoothAddress"));
        assertEquals("12ab", conf.getProperty("BluetoothPinCode"));
        // The form shows the saved values when it opens again.
        HideSettingsActivity again = Robolectric.buildActivity(HideSettingsActivity.class).setup().get();
        assertEquals("0A:1B:2C:3D:4E:5F", ((EditText) again.findViewById(R.id.etBluetoothAddress)).getText().toString());
    }

    @Test
    public void refusesBadAddressWithItsMessage() {
        // Dashes instead of colons make the address invalid even though it has six hex pairs.
        HideSettingsActivity activity = submit("0a-1b-2c-3d-4e-5f", "1234");
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.bluetooth_address_illegal)));
        assertFalse(SettingsStore.getInstance().contains("BluetoothAddress"));
    }

    @Test
    public void refusesShortPinWithItsMessage() {
        // A three-character PIN is refused, while the four-character PINs in the other tests are
        // accepted.
        HideSettingsActivity activity = submit("0a:1b:2c:3d:4e:5f", "123");
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.bluetooth_pin_code_illegal)));
        assertFalse(SettingsStore.getInstance().contains("BluetoothPinCode"));
    }
}

/*
 * Robolectric tests of BluetoothHelper's pairing and connecting, run against a shadowed adapter
 * and devices. The pairing and reconnect tests enable the adapter, grant BLUETOOTH_CONNECT, set no
 * A2DP proxy and re-register the singleton helper so it sees this set-up. Each test drives the
 * helper with broadcasts and idles the main looper so posted work runs. The first test expects a
 * PIN request to be answered with the target's code and the bonded device to be connected. The
 * second expects an already bonded target to be connected. The third expects a dropped link to a
 * device other than the target to lose its bond.
 */
package app.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class BluetoothHelperTest {
    private static final String TARGET = "0A:1B:2C:3D:4E:5F";

    @Test
    public void pairsWithPinAndConnectsTheTarget() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, null); // no A2DP service: the device connects itself
        BluetoothDevice device = adapter.getRemoteDevice(TARGET);
        shadowOf(device).setCreatedBond(true);

        BluetoothHelper helper = BluetoothHelper.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        helper.unregister(app); // MyApplication registered it at start, before this adapter set-up
        helper.register(app);
        // The address is given in lower case, so the helper must match it without regard to case
        // to reach the upper-case device.
        helper.setTargetDevice(TARGET.toLowerCase(), "1234");
        helper.setAutoReconnect(true);
        helper.connect();
        // createBond is set to succeed above and the target is not bonded yet, so connect starts
        // pairing.
        assertTrue(helper.isPairing());

        // The phone asks for the PIN: the helper answers with the target's code and confirms.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_PAIRING_REQUEST)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.PAIRING_VARIANT_PIN));
        // Idling the main looper delivers the broadcast to the helper's receiver.
        shadowOf(Looper.getMainLooper()).idle();
        assertArrayEquals("1234".getBytes(), shadowOf(device).getPin());
        assertTrue(shadowOf(device).getPairingConfirmation());

        // Bonded: the helper connects the device after its delays.
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
        // Two seconds of looper time cover the helper's delayed connect steps; the count of 1
        // shows a single connect attempt.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, shadowOf(device).getConnectCount());
        helper.unregister(app);
    }

    @Test
    public void aBondedTargetThatIsNotConnectedGetsConnected() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothAdapter adapter = app.getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        shadowOf(adapter).setProfileProxy(BluetoothProfile.A2DP, null);
        BluetoothDevice device = adapter.getRemoteDevice(TARGET);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // The device is listed among the bonded devices, so connect finds it and needs no pairing.
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));

        BluetoothHelper helper = BluetoothHelper.getInstance();
        shadowOf(Looper.getMainLooper()).idle();
        helper.unregister(app);
        helper.register(app);
        helper.setTargetDevice(TARGET, "1234");
        helper.setAutoReconnect(true);
        helper.connect();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, shadowOf(device).getConnectCount());
        // Unregistering at the end keeps the singleton's receiver from reacting to broadcasts sent
        // by later tests.
        helper.unregister(app);
    }

    @Test
    public void anyDeviceThatDropsLosesItsBond() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        BluetoothDevice other = app.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice("11:22:33:44:55:66");
        shadowOf(other).setCreatedBond(true);
        shadowOf(other).setBondState(BluetoothDevice.BOND_BONDED);
        // The target is a different address from the device that drops, so removing the bond does
        // not depend on being the target.
        BluetoothHelper.getInstance().setTargetDevice(TARGET, "1234");

        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        shadowOf(Looper.getMainLooper()).idle();
        // BOND_NONE after the disconnect broadcast shows the helper removed the bond.
        assertEquals(BluetoothDevice.BOND_NONE, other.getBondState());
    }
}

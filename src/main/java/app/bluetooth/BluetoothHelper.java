/*
 * A singleton that pairs with and connects to one target Bluetooth device chosen by MAC address,
 * and tracks its bond, ACL and A2DP/Headset profile state. register must run first: it keeps the
 * application context, registers the broadcast receiver, fetches the adapter and asks for profile
 * proxies; unregister undoes these and cancels every posted callback. connect chooses between
 * createBond and a profile connection from the bond state, and the receiver's handlers update the
 * shared flags (aclConnected, profileConnected, connected, pairStatus, pairingSuccessful).
 * Follow-up steps such as verification, retries and reconnects are posted with delays on a
 * main-looper Handler. notifyError only logs, while notifyStatus also clears the cancel flag on
 * pairing success and may show a toast when the adapter turns off.
 */
package app.bluetooth;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import app.buffer.AppFeatures;
import app.dialog.AlertDialogX;
import app.settings.AppContext;
import app.settings.DefaultSettings;
import app.settings.SettingsStore;
import cn.pridedex.phonemirrorBox.R;
import lifecycle.LifecycleDispatcher;
import cn.pridedex.phonemirrorBox.util.ToastUtil;

import java.lang.reflect.Method;
import java.util.Set;

//Bluetooth connection helper class - singleton mode
public class BluetoothHelper {
    private static final String TAG = "BluetoothHelper";

    /**
     * Status strings go to notifyStatus and some are also stored in pairStatus;
     * STATUS_CONNECTION_FAILED and ERROR_CONNECTION_FAILED share the same text, and so do
     * STATUS_PAIRING_FAILED and ERROR_PAIRING_FAILED.
     */
    private static final String STATUS_PAIRING_FAILED = "pairing_failed";
    private static final String STATUS_PAIRING_SUCCESS = "pairing_success";
    private static final String STATUS_PAIRING_REQUEST_SENT = "pairing_request_sent";
    private static final String STATUS_CONNECTION_FAILED = "connection_failed";
    private static final String STATUS_CONNECTION_REQUEST_SENT = "connection_request_sent";
    private static final String STATUS_DEVICE_CONNECTED = "device_connected";
    private static final String STATUS_DEVICE_DISCONNECTED = "device_disconnected";
    private static final String STATUS_BLUETOOTH_ENABLED = "bluetooth_enabled";
    private static final String STATUS_BLUETOOTH_DISABLED = "bluetooth_disabled";
    private static final String STATUS_RECONNECT_ATTEMPT = "reconnect_attempt";
    private static final String ERROR_BLUETOOTH_NOT_SUPPORTED = "bluetooth_not_supported";
    private static final String ERROR_NO_TARGET_DEVICE = "no_target_device";
    private static final String ERROR_CONNECTION_FAILED = "connection_failed";
    private static final String ERROR_RECONNECT_FAILED = "reconnect_failed";
    private static final String ERROR_PAIRING_FAILED = "pairing_failed";
    /**
     * startReconnect lets reconnectAttempts reach 3 and then reports reconnect_failed; each
     * allowed attempt runs reconnectToTarget after RECONNECT_DELAY_MS.
     */
    private static final int MAX_RECONNECT_ATTEMPTS = 3;
    private static final long RECONNECT_DELAY_MS = 3000L;
    private static final String USE_BT_CALL = "UseBtCall";
    private static final String AUDIO_TRANSFER_MODE = "AudioTransferMode";

    /**
     * volatile is needed for the double-checked locking in getInstance, so other threads never see
     * a half-built instance.
     */
    private static volatile BluetoothHelper instance;
    /**
     * Application context set by register; the receiver, adapter lookup, permission check and
     * toasts all use it, so nothing works before register.
     */
    private Context context;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothA2dp a2dpProfile;
    private BluetoothHeadset headsetProfile;
    /**
     * Kept upper case by setTargetDevice; empty means no target, and connect, isTargetConnected
     * and handlePairingRequest test for that.
     */
    private String targetAddress = "";
    /**
     * PIN written by handlePairingRequest for PIN-variant requests; "0000" unless setTargetDevice
     * supplies another one.
     */
    private String pairingCode = "0000";
    private AlertDialogX dialog;
    private boolean receiverRegistered = false;
    /**
     * Bound to the main looper, so every delayed step and reconnect runs on the main thread, and
     * unregister can cancel them all at once.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Cached overall connection flag, set by profile and verification events and cleared by
     * disconnect and adapter-off events; isTargetConnected falls back to it when a lookup throws.
     */
    private boolean connected = false;
    /**
     * Gate for pairDevice, connectToDevice and startReconnect; while false, connect only checks
     * the address and adapter and does not pair or connect.
     */
    private boolean autoReconnect = false;

    /**
     * Counts scheduled reconnects; only a confirmed connection (A2DP connected or a positive
     * verification) sets it back to 0.
     */
    private int reconnectAttempts = 0;
    /**
     * Failed connectViaProfile calls; a retry follows only while it is at most 3, and only reset
     * clears it.
     */
    private int connectCount = 0;
    private boolean pairCancelled = false;
    /**
     * Holds one of the STATUS_* strings or the literal "BOND_BONDING" that isPairing matches; the
     * cached-ACL connection check and the disconnect toasts need it to equal
     * STATUS_PAIRING_SUCCESS.
     */
    private String pairStatus = STATUS_PAIRING_FAILED;
    private boolean aclConnected = false;
    private boolean profileConnected = false;
    /**
     * Set when the bond drops to none within 5000 ms of pairingStartTime, cleared on a successful
     * bond; while true, onAclDisconnected skips the disconnect notification.
     */
    private boolean pairingSuccessful = false;

    /**
     * elapsedRealtime at the last createBond that returned true; onBondStateChanged subtracts it
     * to time the pairing.
     */
    private long pairingStartTime = 0;

    // *** BroadcastReceiver - handle all Bluetooth related broadcasts ***
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.d(TAG, "onReceive action=" + action);
            if (action == null) return;

            // *** Handle Bluetooth adapter state changes ***
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                // ACTION_STATE_CHANGED carries no device extra, so it is handled before the
                // null-device check below, which would drop it.
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                onBluetoothStateChanged(state);
                return;
            }

            // *** Get Bluetooth device object ***
            BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            // Every remaining action is about a device; a broadcast without one is ignored.
            if (device == null) return;
            // *** Handle different types of broadcasts ***
            switch (action) {
                case BluetoothDevice.ACTION_BOND_STATE_CHANGED:
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                    onBondStateChanged(bondState, device);
                    break;

                case BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED:
                    int a2dpState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    onA2dpConnectionStateChanged(a2dpState, device);
                    break;

                case BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED:
                    int headsetState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                    onHeadsetConnectionStateChanged(headsetState, device);
                    break;

                case BluetoothDevice.ACTION_ACL_CONNECTED:
                    onAclConnected(device);
                    break;

                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    onAclDisconnected(device);
                    break;

                case BluetoothDevice.ACTION_PAIRING_REQUEST:
                    int pairingVariant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, BluetoothDevice.ERROR);
                    handlePairingRequest(device, pairingVariant);
                    break;
            }
        }
    };

    /**
     * Private so that getInstance is the only way to get the shared instance.
     */
    private BluetoothHelper() {}

    public static BluetoothHelper getInstance() {
        if (instance == null) {
            synchronized (BluetoothHelper.class) {
                if (instance == null) {
                    instance = new BluetoothHelper();
                }
            }
        }
        return instance;
    }

    public void setTargetDevice(String address, String code) {
        Logger.d(TAG, "setTargetDevice macAddress=" + address);
        // Upper-casing matters because getRemoteDevice only accepts upper-case addresses, and
        // isPairedAndConnected and handleDeviceDisconnected compare with exact equals.
        this.targetAddress = (address != null) ? address.toUpperCase() : "";
        this.pairingCode = (code != null) ? code : "0000";
    }

    public void unregister(Context context) {
        Logger.d(TAG, "unregister##");
        try {
            // Passing "" sets the address to "" and the pairing code to "", not "0000", since only
            // null falls back to the default.
            setTargetDevice("","");
            if (receiverRegistered) {
                // Only unregisters when registered, because unregistering an unknown receiver
                // throws; that exception would also be caught and logged below.
                context.unregisterReceiver(receiver);
                receiverRegistered = false;
            }
            closeProfiles();
            // A null token removes every pending runnable, such as verification, retries and
            // reconnects, so none runs after teardown.
            handler.removeCallbacksAndMessages(null);

            // The dialog is dismissed and dropped only if it is still attached; a detached one
            // stays referenced.
            if (dialog != null && dialog.isAdded()) {
                dialog.dismiss();
                dialog = null;
            }
        } catch (Exception e) {
            Logger.e(TAG, "unregister error: " + e.getMessage());
        }
    }

    public void register(Context ctx) {
        Logger.d(TAG, "register");
        // The application context is stored first, because registerReceiver and
        // getBluetoothAdapter both do nothing while context is null, and requestProfiles needs the
        // adapter from initAdapter.
        this.context = ctx.getApplicationContext();
        registerReceiver();
        initAdapter();
        requestProfiles();
    }

    public boolean checkBtCallSettings() {
        if (!SettingsStore.getInstance().get(USE_BT_CALL, DefaultSettings.getInstance().getUseBtCall())) {
            SettingsStore.getInstance().get(AUDIO_TRANSFER_MODE, DefaultSettings.getInstance().getAudioTransferMode());
        }
        return false;
    }

    private void registerReceiver() {
        // The flag keeps a second register call from adding the receiver twice; on failure the
        // flag stays false so a later register tries again.
        if (!receiverRegistered && context != null) {
            try {
                IntentFilter filter = new IntentFilter();

                // *** Add all important Bluetooth broadcast Actions ***
                filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);       // A2DP profile connection state changes
                filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);    // Headset profile connection state changes
                filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);          // Bonding state changes
                filter.addAction(BluetoothDevice.ACTION_PAIRING_REQUEST);             // Pairing request
                filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);               // Bluetooth adapter state changes
                filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);               // ACL connection established
                filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);            // ACL connection disconnected

                context.registerReceiver(receiver, filter);
                receiverRegistered = true;
            } catch (Exception e) {
                Logger.e(TAG, "register receiver error: " + e.getMessage());
            }
        }
    }

    private void initAdapter() {
        // Null on devices without Bluetooth or before register; later methods check for null and
        // return early.
        bluetoothAdapter = getBluetoothAdapter();
        if (bluetoothAdapter == null) {
            notifyError(ERROR_BLUETOOTH_NOT_SUPPORTED);
        }
    }

    private void closeProfiles() {
        // Proxies can only be closed through the adapter; with no adapter the fields keep their
        // values.
        if (bluetoothAdapter != null) {
            if (a2dpProfile != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.A2DP, a2dpProfile);
                a2dpProfile = null;
            }
            if (headsetProfile != null) {
                bluetoothAdapter.closeProfileProxy(BluetoothProfile.HEADSET, headsetProfile);
                headsetProfile = null;
            }
        }
    }

    private void requestProfiles() {
        // Proxies arrive asynchronously: the fields stay null until onServiceConnected runs, and a
        // non-null field prevents a duplicate request.
        if (bluetoothAdapter == null) return;

        if (a2dpProfile == null) {
            bluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    // The listener checks the profile id so that only the matching callback fills
                    // this field.
                    if (profile == BluetoothProfile.A2DP) {
                        a2dpProfile = (BluetoothA2dp) proxy;
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    if (profile == BluetoothProfile.A2DP) {
                        a2dpProfile = null;
                    }
                }
            }, BluetoothProfile.A2DP);
        }

        if (headsetProfile == null) {
            bluetoothAdapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    if (profile == BluetoothProfile.HEADSET) {
                        headsetProfile = (BluetoothHeadset) proxy;
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    if (profile == BluetoothProfile.HEADSET) {
                        headsetProfile = null;
                    }
                }
            }, BluetoothProfile.HEADSET);
        }
    }

    private BluetoothAdapter getBluetoothAdapter() {
        if (context == null) {
            return null;
        }

        try {
            // API 18 and later use BluetoothManager; older releases, or a null manager, fall back
            // to getDefaultAdapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
                if (bluetoothManager != null) {
                    return bluetoothManager.getAdapter();
                }
            }
            return BluetoothAdapter.getDefaultAdapter();
        } catch (Exception e) {
            Logger.e(TAG, "Failed to get BluetoothAdapter");
            return null;
        }
    }

    @SuppressLint("QueryPermissionsNeeded")
    public void ensureBluetoothEnabled() {
        // From API 31 the BLUETOOTH_CONNECT permission is needed; without it the method returns
        // without trying.
        if (!hasBluetoothConnectPermission()) return;

        if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled()) {
                logBluetoothState(true);
            } else {
                // On API 31 and later, enable() is followed by the system enable request shown
                // through the current activity; older releases only call enable().
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    bluetoothAdapter.enable();
                    requestBluetoothEnable();
                } else {
                    bluetoothAdapter.enable();
                }

            }
        }
    }

    // Check if target device is already paired and connected
    public boolean isPairedAndConnected() {
        // Works only while the adapter is on; it scans the bonded set for an exact match with
        // targetAddress.
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) return false;

        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
        for (BluetoothDevice device : bondedDevices) {
            String address = device.getAddress();
            if(!TextUtils.isEmpty(targetAddress) && address.equals(targetAddress)) {
                // Check actual connection status
                try {
                    // isConnected is looked up by reflection on BluetoothDevice; any failure, such
                    // as a missing method, counts as not connected.
                    Method isConnectedMethod = device.getClass().getMethod("isConnected");
                    return (boolean) isConnectedMethod.invoke(device);
                } catch (Exception e) {
                    Logger.i(TAG,"Exception e"+e);
                    return false;
                }
            }
        }

        return false;
    }

    public boolean isTargetConnected() {
        // Needs a target, an adapter and Bluetooth on; otherwise it returns false without touching
        // the cached flag.
        if (!TextUtils.isEmpty(targetAddress) && bluetoothAdapter != null && bluetoothAdapter.isEnabled()) {
            try {
                BluetoothDevice device = bluetoothAdapter.getRemoteDevice(targetAddress);
                return isDeviceConnected(device);
            } catch (Exception e) {
                Logger.e(TAG, "isDeviceConnected error: " + e.getMessage());
                // A lookup failure, for example a malformed address rejected by getRemoteDevice,
                // returns the cached connected flag instead of false.
                return connected;
            }
        }
        return false;
    }

    /**
     * Checks run from live profile state, to the cached ACL flag plus bond plus pairing success,
     * to the bonded-device scan. The last one asks the bonded target whether it is connected.
     */
    private boolean isDeviceConnected(BluetoothDevice device) {
        if (isProfileConnected(device)) {
            Logger.i(TAG, "Profile connection confirmed");
            return true;
        }

        // All four conditions must hold; for example, an ACL link with pairStatus "BOND_BONDING"
        // fails here and falls through to the bonded-device scan.
        if (aclConnected && device.getBondState() == BluetoothDevice.BOND_BONDED && pairStatus.equals(STATUS_PAIRING_SUCCESS) && bluetoothAdapter.isEnabled()) {
            Logger.i(TAG, "ACL connected and bonded, considering as connected");
            return true;
        }

        if (isPairedAndConnected()) {
            Logger.i(TAG, "DeviceList is Paired is connected");
            return true;
        }

        return false;
    }

    @SuppressLint("QueryPermissionsNeeded")
    private void requestBluetoothEnable() {
        try {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            // Request code 0 with no result handling; if there is no current activity, the
            // exception is only logged.
            AppContext.getInstance().getCurrentActivity().startActivityForResult(enableBtIntent, 0);
        } catch (Exception e) {
            Logger.d(TAG, "requestBluetoothEnable Exception=" + e);
        }
    }

    private  boolean hasBluetoothConnectPermission() {
        // Below API 31 the runtime permission does not exist, so it counts as granted.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean isProfileConnected(BluetoothDevice device) {
        try {
            // A2DP is asked first and headset second, and either one reporting STATE_CONNECTED is
            // enough; a missing proxy is skipped.
            if (a2dpProfile != null) {
                int state = a2dpProfile.getConnectionState(device);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    return true;
                }
            }
            if (headsetProfile != null) {
                int state = headsetProfile.getConnectionState(device);
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    return true;
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "Profile connection check error: " + e.getMessage());
        }
        return false;
    }

    public void connect() {
        Logger.d(TAG, "connect##");
        if (TextUtils.isEmpty(targetAddress)) {
            notifyError(ERROR_NO_TARGET_DEVICE);
            return;
        }

        // connect runs again once after 1000 ms if the adapter is on by then; a later STATE_ON
        // broadcast starts a reconnect instead.
        if (!isBluetoothEnabled()) {
            ensureBluetoothEnabled();
            // Give Bluetooth some time to enable
            handler.postDelayed(() -> {
                if (isBluetoothEnabled()) connect();
            }, 1000);
            return;
        }

        try {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(targetAddress);

            // A bonded target goes straight to the profile connection; otherwise pairing starts,
            // and the BOND_BONDED broadcast later triggers connectAfterBond.
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                connectToDevice(device);
            } else {
                pairDevice(device);
            }
        } catch (Exception e) {
            Logger.e(TAG, "connect error: " + e.getMessage());
            notifyError(ERROR_CONNECTION_FAILED);
            // Because pairStatus is no longer STATUS_PAIRING_SUCCESS, the cached-ACL path in
            // isDeviceConnected and the disconnect toasts are switched off until the next
            // successful bond.
            pairStatus = STATUS_CONNECTION_FAILED;
        }
    }

    private void pairDevice(BluetoothDevice device) {
        Logger.d(TAG, "pairDevice## device=" + device);
        if (!autoReconnect) {
            Logger.d(TAG, "pairDevice## mAutoReconnect false=");
            return;
        }

        try {
            // createBond is called by reflection; only a true result records the request, so a
            // refused bond leaves pairStatus and pairingStartTime unchanged.
            Method createBondMethod = device.getClass().getMethod("createBond");
            boolean pairingStarted = (boolean)createBondMethod.invoke(device);

            if (pairingStarted) {
                notifyStatus(STATUS_PAIRING_REQUEST_SENT);
                pairStatus = STATUS_PAIRING_REQUEST_SENT;
                // Starts the clock that onBondStateChanged uses to decide whether a BOND_NONE
                // counts toward pairingSuccessful.
                pairingStartTime = SystemClock.elapsedRealtime();
            }
        } catch (Exception e) {
            Logger.e(TAG, "pairDevice error: " + e.getMessage());
        }
    }

    private boolean setPin(BluetoothDevice device, String pin) {
        try {
            Method setPinMethod = device.getClass().getMethod("setPin", byte[].class);
            // The PIN text is turned into bytes with the platform default charset, so "0000"
            // becomes four ASCII digits; any reflection failure returns false.
            return (boolean) setPinMethod.invoke(device, new Object[]{pin.getBytes()});
        } catch (Exception e) {
            return false;
        }
    }

    private boolean setPairingConfirmation(BluetoothDevice device, boolean confirm) {
        Logger.d(TAG, "setPairingConfirmation="+device);
        try {
            // Reflection with a boolean parameter type; a failure returns false, and the result is
            // not checked by handlePairingRequest.
            Method confirmMethod = device.getClass().getMethod("setPairingConfirmation", boolean.class);
            return (boolean) confirmMethod.invoke(device, confirm);
        } catch (Exception e) {
            return false;
        }
    }

    private void connectToDevice(BluetoothDevice device) {
        Logger.d(TAG, "connectToDevice## device="+device);
        if (!autoReconnect) {
            Logger.d(TAG, "connectToDevice## mAutoReconnect false=");
            return;
        }

        // An already connected target is left alone, so repeated bond or reconnect events do not
        // start a second connection.
        if (isTargetConnected()) return;

        try {
            // The proxies may be requested again here; the 1000 ms delay gives them time to
            // arrive, and connectViaProfile falls back to a device-level connect if A2DP is still
            // null.
            requestProfiles();
            handler.postDelayed(() -> connectViaProfile(device), 1000);
        } catch (Exception e) {
            Logger.e(TAG, "connectToDevice error2: " + e.getMessage());
            // Try recreating bond
            safelyRemoveOldBond(device);
            connectToDevice(device);
        }
    }

    private void connectViaProfile(BluetoothDevice device) {
        try {
            if (a2dpProfile != null) {
                // The hidden A2DP connect is found with getDeclaredMethod on the proxy's runtime
                // class and made accessible; success only means a request was sent, and the
                // outcome arrives as a connection-state broadcast.
                Method connectMethod = a2dpProfile.getClass().getDeclaredMethod("connect", BluetoothDevice.class);
                connectMethod.setAccessible(true);
                connectMethod.invoke(a2dpProfile, device);
            } else {
                Method connect = device.getClass().getMethod("connect");
                connect.setAccessible(true);
                connect.invoke(device);
            }
            notifyStatus(STATUS_CONNECTION_REQUEST_SENT);
        } catch (Exception e) {
            // Failures 1 to 3 each remove the bond and go back through connectToDevice, which
            // posts another attempt after 1000 ms; a fourth failure stops, as the counter is never
            // reset here.
            connectCount ++;
            Logger.e(TAG, "connectToDevice error: " + e.getMessage() + ",mConnectCount"+connectCount);
            if (connectCount  <= 3) {
                safelyRemoveOldBond(device);
                connectToDevice(device);
            }
         }
    }

    private void disconnectDevice(BluetoothDevice device) {
        Logger.d(TAG,"disconnectDevice## device="+device);
        try {
            // Only the A2DP link is disconnected; headset connections are not touched.
            if (a2dpProfile != null) {
                Method disconnectMethod = a2dpProfile.getClass().getDeclaredMethod("disconnect", BluetoothDevice.class);
                disconnectMethod.setAccessible(true);
                disconnectMethod.invoke(a2dpProfile, device);
            }
        } catch (Exception e) {
            Logger.e(TAG, "disconnectDevice error: " + e.getMessage());
        }
    }

    public void safelyRemoveOldBond(BluetoothDevice device) {
        Logger.d(TAG,"safelyRemoveOldBond## device="+device);
        try {
            // Acts only on a bonded device; a connected target is disconnected and waited for
            // before removeBond, so the bond is not removed under a live link.
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                // Only disconnect if Bluetooth is enabled and connection exists
                if (isTargetConnected()) {
                    disconnectDevice(device);
                    waitForDisconnection(device, 1500);
                }

                // Remove bond
                Method removeBondMethod = device.getClass().getMethod("removeBond");
                removeBondMethod.invoke(device);
                Logger.d(TAG, "Removed old bond information");
            }
        } catch (Exception e) {
            Logger.e(TAG, "safelyRemoveOldBond error: " + e.getMessage());
        }
    }

    private void waitForDisconnection(BluetoothDevice device, long timeoutMs) {
        long startTime = System.currentTimeMillis();
        Logger.d(TAG,"waitForDisconnection## device="+device);
        // Polls every 100 ms, so a 1500 ms timeout allows about 15 checks; it blocks the calling
        // thread, and an interrupt keeps the flag set and ends the wait.
        while (System.currentTimeMillis() - startTime < timeoutMs) {
            if (!isTargetConnected()) {
                Logger.d(TAG, "Device disconnected successfully");
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        Logger.w(TAG, "Timeout waiting for disconnection");
    }

    public void reset() {
        pairCancelled = false;
        connectCount = 0;
        // Turning off autoReconnect stops the pairing, connecting and reconnect paths; the dialog
        // is dismissed but the field still refers to it.
        autoReconnect = false;
        dismissDialog();
    }

    public boolean isBluetoothEnabled() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public boolean isPairing() {
        // "BOND_BONDING" is the literal written by onBondStateChanged; together with
        // STATUS_PAIRING_REQUEST_SENT it marks pairing as in progress.
        switch (pairStatus) {
            case STATUS_PAIRING_REQUEST_SENT:
            case "BOND_BONDING":
                return true;
            default:
                return false;
        }
    }

    public boolean isPairCancelled() {
        return pairCancelled;
    }

    public void setPairCancelled(boolean cancelled) {
        pairCancelled = cancelled;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showDisconnectToast() {
        Logger.d(TAG, "showBluetoothDisconnectToast");
        // Needs the context from register; the message is the same R.string.g3 text that
        // notifyStatus shows when Bluetooth turns off.
        Toast toast = ToastUtil.makeText(context,
                context.getResources().getString(R.string.g3), Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void setAutoReconnect(boolean autoReconnect) {
        this.autoReconnect = autoReconnect;
    }

    public void showPairDialog(FragmentManager mFragmentManager, String title, String info) {
        Logger.d(TAG,"showBluetoothPairDlg");
        if(!canShowDialog()) return;
        dialog = AlertDialogX.createAndShow(
                mFragmentManager,
                title, info,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A positive choice starts connect and clears the cancel flag; a negative
                        // choice only sets it, which callers can read through isPairCancelled.
                        connect();
                        setPairCancelled(false);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setPairCancelled(true);
                    }
                }
        );
    }

    public void showPairDialog(FragmentManager mFragmentManager, String info, boolean checkBtCallSettings) {
        Logger.d(TAG,"showBluetoothPairDlg");
        // A connected target opens the configured dialer activity before any dialog handling, and
        // the method continues after the launch.
        if (isTargetConnected()) {
            Logger.d(TAG, "onCallIncoming: startActivity systemBluetoothDialerActivity");
            ActivityLauncher.start(AppContext.getInstance().getCurrentActivity(),
                    DefaultSettings.getInstance().getDialerActivity());
        }

        if(!canShowDialog()) return;

        if(dialog != null){
            dialog.dismiss();
        }

        Logger.d(TAG,"showBluetoothPairDlg isPairing="+isPairing());
        // While pairing is in progress the dialog is suppressed, unless checkBtCallSettings is
        // true.
        if (!checkBtCallSettings && isPairing()) return;

        dialog = AlertDialogX.createAndShow(
                mFragmentManager,
                context.getString(R.string.bu), info,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        connect();
                        setPairCancelled(false);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setPairCancelled(true);
                    }
                }
        );
    }

    private boolean canShowDialog() {
        Logger.d(TAG,"showDialog");
        return false;
    }

    private void startReconnect() {
        Logger.d(TAG,"startReconnect##");
        // The cap is checked before the gate. For example, with attempts at 3 the call reports
        // reconnect_failed even when auto-reconnect is off.
        if (reconnectAttempts >= MAX_RECONNECT_ATTEMPTS) {
            Logger.d(TAG, "Max reconnect attempts reached");
            notifyError(ERROR_RECONNECT_FAILED);
            return;
        }

        if(!autoReconnect) {
            Logger.d(TAG,"startReconnect mAutoReconnect");
            return;
        }
        reconnectAttempts++;
        Logger.d(TAG, "Reconnect attempt " + reconnectAttempts + " of " + MAX_RECONNECT_ATTEMPTS);
        notifyStatus(STATUS_RECONNECT_ATTEMPT + " " + reconnectAttempts);

        // Each allowed attempt waits RECONNECT_DELAY_MS (3000 ms) before reconnectToTarget runs.
        handler.postDelayed(this::reconnectToTarget, RECONNECT_DELAY_MS);
    }

    private void reconnectToTarget() {
        if (!isBluetoothEnabled()) {
            ensureBluetoothEnabled();
            // With the adapter off, it asks for Bluetooth and calls startReconnect again after
            // 2000 ms, which uses up another attempt.
            handler.postDelayed(this::startReconnect, 2000);
            return;
        }

        try {
            BluetoothDevice device = bluetoothAdapter.getRemoteDevice(targetAddress);

            // An unbonded target is paired again (pairAndConnect posts retryConnect); a bonded one
            // goes straight to connectToDevice.
            if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                pairAndConnect(device);
            } else {
                connectToDevice(device);
            }
        } catch (Exception e) {
            Logger.e(TAG, "Reconnect error: " + e.getMessage());
            // Errors such as getRemoteDevice rejecting an empty address schedule another attempt
            // only while under the cap.
            if (reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
                startReconnect();
            }
        }
    }

    private void notifyStatus(String status) {
        Logger.d(TAG, "Status changed: " + status);
        if(STATUS_PAIRING_SUCCESS.equals(status)) {
            setPairCancelled(false);
        } else if (STATUS_BLUETOOTH_DISABLED.equals(status)) {
            Logger.d(TAG,"STATUS_BLUETOOTH_DISABLED isCancelPair="+isPairCancelled()+",pairStatus="+pairStatus);
            // The toast appears only when BT calling is enabled and the last bond succeeded; all
            // other statuses are only logged.
            if (AppFeatures.isBtCallingEnabled() && pairStatus.equals(STATUS_PAIRING_SUCCESS)) {
                Toast toast = ToastUtil.makeText(context, context.getResources().getString(R.string.g3), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }

    private void notifyError(String error) {
        Logger.d(TAG, "Error: " + error);
    }

    private void logBluetoothState(boolean enabled) {
        Logger.d(TAG, "Bluetooth state changed: " + enabled);
    }

    private void verifyConnection(BluetoothDevice device) {
        checkAndUpdateConnectionStatus(device);
    }

    private void checkAndUpdateConnectionStatus(BluetoothDevice device) {
        Logger.d(TAG,"checkAndUpdateConnectionStatus mIsAclConnected="+aclConnected+",device="+device);
        // Without an ACL link there is nothing to check, and the flags stay as they are.
        if (!aclConnected)  return;

        boolean actuallyConnected = isDeviceConnected(device);

        // Only changes of state act. For example, a verified link while connected is false sets
        // it, resets reconnectAttempts and runs onDeviceConnected; a failed check while connected
        // is true clears it and reports the disconnect.
        if (actuallyConnected && !connected) {
            Logger.d(TAG, "Device actually connected after verification");
            connected = true;
            reconnectAttempts = 0;
            notifyStatus(STATUS_DEVICE_CONNECTED);
            onDeviceConnected(device);
        } else if (!actuallyConnected && connected) {
            Logger.d(TAG, "Device not actually connected despite ACL");
            connected = false;
            notifyStatus(STATUS_DEVICE_DISCONNECTED);
            handleDeviceDisconnected(device);
        }
    }

    private void connectAfterBond(BluetoothDevice device) {
        connectToDevice(device);
    }

    private void retryConnect(BluetoothDevice device) {
        // Called 2000 ms after createBond: bonded by then means connect, otherwise another
        // reconnect attempt is used up, up to the cap.
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            connectToDevice(device);
        } else if (reconnectAttempts < MAX_RECONNECT_ATTEMPTS) {
            startReconnect();
        }
    }

    private void pairAndConnect(BluetoothDevice device) {
        try {
            Logger.d(TAG, "pairAndConnect## device="+device);
            // Remove old bond information
            safelyRemoveOldBond(device);

            Method createBondMethod = device.getClass().getMethod("createBond");
            boolean pairingStarted = (boolean) createBondMethod.invoke(device);

            if (pairingStarted) {
                notifyStatus(STATUS_PAIRING_REQUEST_SENT);
                pairStatus = STATUS_PAIRING_REQUEST_SENT;
                pairingStartTime = SystemClock.elapsedRealtime();
                handler.postDelayed(() -> retryConnect(device), 2000);
            }
        } catch (Exception e) {
            Logger.e(TAG, "pairAndConnect error: " + e.getMessage());
        }
    }

    private void reconnectIfNeeded(BluetoothDevice device) {
        // Runs after an A2DP drop that left the ACL link up; if ACL or a profile came back within
        // the 1000 ms delay, nothing is done.
        if (aclConnected && !profileConnected) {
            connectToDevice(device);
        }
    }

    private void onDeviceConnected(BluetoothDevice device) {
        Logger.d(TAG, "Device connected: " + device.getAddress());
        // While the app is launching or sleeping, a new connection opens the configured dialer
        // activity; an attached dialog is closed in every case.
        if(LifecycleDispatcher.getInstance().isLaunching() || LifecycleDispatcher.getInstance().isSleeping()) {
            Logger.d(TAG, "onDeviceConnected: startActivity systemBluetoothDialerActivity");
            ActivityLauncher.start(AppContext.getInstance().getCurrentActivity(),
                    DefaultSettings.getInstance().getDialerActivity());
        }
        if (dialog != null && dialog.isAdded()) {
            dialog.dismiss();
        }
    }

    private void handleDeviceDisconnected(BluetoothDevice device) {
        Logger.d(TAG, "Device disconnected: " + device.getAddress() +",mTargetBtAddr="+targetAddress+",pairStatus="+pairStatus);
        // The address must match exactly and pairStatus must be success, so disconnects of other
        // devices or after failed pairings show nothing.
        if (AppFeatures.isBtCallingEnabled() && !TextUtils.isEmpty(targetAddress) && targetAddress.equals(device.getAddress()) && pairStatus.equals(STATUS_PAIRING_SUCCESS)) {
            showDisconnectToast();
        }
    }

    private void onAclConnected(BluetoothDevice device) {
        Logger.d(TAG, "onAclConnected: " + device.getAddress());
        aclConnected = true;
        // The ACL link alone is not trusted; 5000 ms later, verifyConnection checks the profiles
        // and updates the connected flag.
        handler.postDelayed(() -> verifyConnection(device), 5000);
    }

    private void onAclDisconnected(BluetoothDevice device) {
        Logger.d(TAG, "onAclDisconnected: " + device.getAddress());
        aclConnected = false;
        profileConnected = false;
        connected = false;
        // The device comes straight from the broadcast, with no target check, and a bonded one has
        // its bond removed.
        safelyRemoveOldBond(device);

        Logger.d(TAG,"ACTION_ACL_DISCONNECTED mIsPairingSuccessful="+pairingSuccessful);
        // A BOND_NONE within 5000 ms of pairing sets pairingSuccessful, and then the disconnect is
        // neither announced nor toasted.
        if(pairingSuccessful) return;
        notifyStatus(STATUS_DEVICE_DISCONNECTED);
        handleDeviceDisconnected(device);
    }

    private void handlePairingRequest(BluetoothDevice device, int pairingVariant) {
        // Only requests from the target are answered (case-insensitive), so pairing with other
        // devices is left to the system.
        if (TextUtils.isEmpty(targetAddress) || !targetAddress.equalsIgnoreCase(device.getAddress())) {
            Logger.d(TAG, "handlePairingRequest ignored for device=" + device);
            return;
        }
        switch (pairingVariant) {
            // The PIN variant writes pairingCode and then confirms; passkey confirmation is
            // accepted as is; all other variants are ignored.
            case BluetoothDevice.PAIRING_VARIANT_PIN:
                try {
                    setPin(device, pairingCode);
                    setPairingConfirmation(device, true);
                } catch (Exception e) {
                    Logger.e(TAG, "handlePairingRequest error: " + e.getMessage());
                }
                break;
            case BluetoothDevice.PAIRING_VARIANT_PASSKEY_CONFIRMATION:
                try {
                    setPairingConfirmation(device, true);
                } catch (Exception e) {
                    Logger.e(TAG, "handlePairingRequest error: " + e.getMessage());
                }
                break;
        }
    }

    // *** 核心方法 - 处理所有配对状态 ***
    private void onBondStateChanged(int state, BluetoothDevice device) {
        Logger.d(TAG, "onBondStateChanged device="+device+",state="+state);

        switch (state) {
            // No target check: any device's bond change updates pairStatus. Connecting waits 500
            // ms and still depends on autoReconnect inside connectToDevice.
            case BluetoothDevice.BOND_BONDED:  // *** 配对成功 ***
                pairingSuccessful = false;
                notifyStatus(STATUS_PAIRING_SUCCESS);
                pairStatus = STATUS_PAIRING_SUCCESS;
                // *** 延迟后开始连接 ***
                handler.postDelayed(() -> connectAfterBond(device), 500);
                break;

            case BluetoothDevice.BOND_BONDING:  // *** 正在配对 ***
                pairStatus = "BOND_BONDING";
                break;

            case BluetoothDevice.BOND_NONE:  // *** 配对失败 ***
                // *** 通知失败状态 ***
                notifyError(ERROR_PAIRING_FAILED);
                // For example, with createBond at 10000 ms and BOND_NONE at 13000 ms, the duration
                // is 3000, below 5000, so pairingSuccessful is set; pairStatus becomes failed
                // either way.
                long currentPairingDuration = SystemClock.elapsedRealtime() - pairingStartTime;
                Logger.d(TAG, "onBondStateChanged BOND_NONE pairingDuration="+currentPairingDuration+",mPairingStartTime="+pairingStartTime);
                if (currentPairingDuration < 5000) {  // *** If pairing fails in 5 seconds, consider it successful ***
                    pairingSuccessful = true;
                }
                pairStatus = STATUS_PAIRING_FAILED;
                break;
        }
    }

    // *** A2DP连接状态变化处理 ***
    private void onA2dpConnectionStateChanged(int state, BluetoothDevice device) {
        Logger.d(TAG, "onA2dpConnectionStateChanged: state=" + state);

        // *** 处理不同连接状态 ***
        switch (state) {
            // These A2DP constants share their values with the BluetoothProfile states; a profile
            // connection counts as connected and resets the reconnect counter.
            case BluetoothA2dp.STATE_CONNECTED:  // *** 已连接 ***
                // Handle connection
                profileConnected = true;
                connected = true;
                reconnectAttempts = 0;
                notifyStatus(STATUS_DEVICE_CONNECTED);
                onDeviceConnected(device);
                break;

            case BluetoothA2dp.STATE_DISCONNECTED: // *** 已断开 ***
                // *** 通知断开状态 ***
                profileConnected = false;
                // With ACL also down the disconnect is reported; with ACL still up a profile
                // reconnect is tried after 1000 ms instead.
                if (!aclConnected) {
                    connected = false;
                    notifyStatus(STATUS_DEVICE_DISCONNECTED);
                    handleDeviceDisconnected(device);
                } else {
                    Logger.d(TAG, "Profile disconnected but ACL still connected");
                    handler.postDelayed(() -> reconnectIfNeeded(device), 1000);
                }
                break;
        }
    }

    private void onHeadsetConnectionStateChanged(int state, BluetoothDevice device) {
        Logger.d(TAG, "onHeadsetConnectionStateChanged: state=" + state);
        // 耳机连接处理
        switch (state) {
            // Headset events only update the flags; unlike A2DP they send no status, launch
            // nothing and schedule no reconnect.
            case BluetoothHeadset.STATE_CONNECTED:
                // Handle connection
                profileConnected = true;
                connected = true;
                break;
            case BluetoothHeadset.STATE_DISCONNECTED:
                // Handle disconnection
                profileConnected = false;
                if (!aclConnected) {
                    connected = false;
                }
                break;
        }
    }

    // *** BluetoothAdapter状态变化处理 ***
    private void onBluetoothStateChanged(int state) {
        Logger.d(TAG, "onBluetoothStateChanged=" + state);

        switch (state) {
            case BluetoothAdapter.STATE_ON:     // *** 蓝牙已开启 ***
                notifyStatus(STATUS_BLUETOOTH_ENABLED);
                logBluetoothState(true);
                // Try to connect target device if set
                if(autoReconnect && !connected) {
                    startReconnect();
                }
                break;
            case BluetoothAdapter.STATE_OFF:    // *** 蓝牙已关闭 ***
                notifyStatus(STATUS_BLUETOOTH_DISABLED);
                logBluetoothState(false);
                // Adapter off clears all three link flags, so the next STATE_ON can start a
                // reconnect; pairStatus is kept, which lets notifyStatus show the toast above.
                connected = false;
                aclConnected = false;
                profileConnected = false;
                break;
        }
    }
}

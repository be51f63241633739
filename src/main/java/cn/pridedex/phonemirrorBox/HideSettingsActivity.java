/*
 * Lets the user view and edit a Bluetooth address and a four-character PIN, prefilled from
 * SettingsStore. Pressing OK validates both fields and then writes them to SettingsStore and to
 * the autoplay.conf properties file in the app's files directory. If a box session is connected,
 * it also sends them to the device. The two fields take focus only when tapped or when a failed
 * check points at them: losing focus makes a field non-focusable again, and the onTouch handler
 * makes it focusable again.
 */
package cn.pridedex.phonemirrorBox;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import app.bluetooth.Logger;
import app.buffer.AppFeatures;
import app.buffer.BoxSession;
import app.settings.SettingsStore;
import cn.pridedex.phonemirrorBox.util.ToastUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 隐藏参数设置界面
 */
public class HideSettingsActivity extends BaseActivity implements View.OnTouchListener {
    
    private EditText bluetoothAddressView;
    private EditText pinCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hide_settings);

        Button btnBack = findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calling overridePendingTransition right after finish applies the fade to this
                // activity's exit.
                finish();
                overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
            }
        });

        Button btnOkHideSettings = findViewById(R.id.btnOkHideSettings);
        btnOkHideSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateAndSubmit();
            }
        });

        initViews();
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        bluetoothAddressView = findViewById(R.id.etBluetoothAddress);
        bluetoothAddressView.setOnTouchListener(this);
        bluetoothAddressView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Turning focusability off on blur stops the field from taking focus again by
                // itself; onTouch or a failed check in validateAndSubmit turns it back on.
                if(!hasFocus) {
                    bluetoothAddressView.setFocusable(false);
                    bluetoothAddressView.setFocusableInTouchMode(false);
                } else {
                    // The hint toast is shown each time the field gains focus, not just the first
                    // time.
                    ToastUtil.show(HideSettingsActivity.this, R.string.enter_bluetooth_address_tips);
                }
            }
        });

        pinCodeView = findViewById(R.id.etBluetoothPinCode);
        pinCodeView.setOnTouchListener(this);
        pinCodeView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(!hasFocus) {
                    pinCodeView.setFocusable(false);
                    pinCodeView.setFocusableInTouchMode(false);
                } else {
                    ToastUtil.show(HideSettingsActivity.this, R.string.enter_bluetooth_pin_code_tips);
                }
            }
        });

        // Both fields start empty when nothing has been saved yet.
        String address = SettingsStore.getInstance().getString("BluetoothAddress", "");
        bluetoothAddressView.setText(address);

        String pinCode = SettingsStore.getInstance().getString("BluetoothPinCode", "");
        pinCodeView.setText(pinCode);
    }

    /**
     * 设置
     */
    private void validateAndSubmit() {
        String address = bluetoothAddressView.getText().toString();
        // Accepts six colon-separated pairs of hex digits in either case, such as
        // "aa:bb:CC:dd:ee:0f". A value like "AABBCCDDEEFF" fails, and so does one with spaces.
        // Because of the anchors, find() acts as a whole-string match.
        String regex = "^[a-fA-F0-9]{2}(:[a-fA-F0-9]{2}){5}$";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(address);
        if(!matcher.find()) {
            ToastUtil.show(this, R.string.bluetooth_address_illegal);
            // Focusability has to be restored before requestFocus, because the blur listener
            // turned it off and a non-focusable view cannot take focus.
            bluetoothAddressView.setFocusable(true);
            bluetoothAddressView.setFocusableInTouchMode(true);
            bluetoothAddressView.requestFocus();
            return;
        }

        String pinCode = pinCodeView.getText().toString();
        // Only the length is checked, so any four characters pass, for example "12a4".
        if(pinCode.length() != 4) {
            ToastUtil.show(this, R.string.bluetooth_pin_code_illegal);
            pinCodeView.setFocusable(true);
            pinCodeView.setFocusableInTouchMode(true);
            pinCodeView.requestFocus();
            return;
        }

        // The address is upper-cased before it is stored or sent, so "aa:bb:cc:dd:ee:ff" is saved
        // as "AA:BB:CC:DD:EE:FF". The PIN is kept exactly as typed.
        saveBluetoothInfo(address.toUpperCase(), pinCode);
    }

    /**
     * 保存蓝牙配置信息
     * @param address 蓝牙mac地址
     * @param pinCode 蓝牙验证码
     */
    private void saveBluetoothInfo(String address, String pinCode) {
        //更新Prefs
        SettingsStore.getInstance().put("BluetoothAddress", address);
        SettingsStore.getInstance().put("BluetoothPinCode", pinCode);

        //更新文件
        String dir = getFilesDir().getAbsolutePath();
        Logger.info("HideSettingsActivity,saveBluetoothInfo: dir=" + dir);
        String filename = "autoplay.conf";
        File file = new File(dir + "/" + filename);
        // For an existing file, every property is loaded first so that keys other than these two
        // survive the rewrite.
        if(file.exists() && file.isFile()) {
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;
            try {
                inputStream = new FileInputStream(file);
                Properties properties = new Properties();
                properties.load(inputStream);
                properties.setProperty("BluetoothAddress", address);
                properties.setProperty("BluetoothPinCode", pinCode);
                // The output stream is opened only after load has finished, because opening a
                // FileOutputStream truncates the file.
                outputStream = new FileOutputStream(file);
                properties.store(outputStream, "");
            } catch (Exception e) {
                Logger.error(Log.getStackTraceString(e));
            } finally {
                if(inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        Logger.error(Log.getStackTraceString(e));
                    }
                }
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        Logger.error(Log.getStackTraceString(e));
                    }
                }
            }
        } else {
            // With no existing file, a new one is written holding only the two Bluetooth keys.
            FileOutputStream outputStream = null;
            try {
                Properties properties = new Properties();
                properties.setProperty("BluetoothAddress", address);
                properties.setProperty("BluetoothPinCode", pinCode);
                outputStream = new FileOutputStream(file);
                properties.store(outputStream, "");
            } catch (Exception e) {
                Logger.error(Log.getStackTraceString(e));
            } finally {
                if(outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        Logger.error(Log.getStackTraceString(e));
                    }
                }
            }
        }

        //发送到设备
        if(AppFeatures.isConnected()) {
            BoxSession connection = AppFeatures.session;
            if(connection != null) {
                connection.sendBluetoothAddress(address.getBytes());
                connection.sendPinCode(pinCode.getBytes());
            }
        }

        //隐藏输入法
        pinCodeView.clearFocus();
        bluetoothAddressView.clearFocus();
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The decor view's window token lets the soft keyboard be hidden no matter which view
            // last held it.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Touching one field clears focus from the other and makes the touched one focusable
        // again.
        switch(view.getId()) {
            case R.id.etBluetoothAddress:
                pinCodeView.clearFocus();
                view.performClick();
                bluetoothAddressView.setFocusable(true);
                bluetoothAddressView.setFocusableInTouchMode(true);
                break;
            case R.id.etBluetoothPinCode:
                bluetoothAddressView.clearFocus();
                view.performClick();
                pinCodeView.setFocusable(true);
                pinCodeView.setFocusableInTouchMode(true);
                break;
            default:
                pinCodeView.clearFocus();
                bluetoothAddressView.clearFocus();
                break;
        }
        // Returning false lets the EditText handle the touch as usual, so it takes focus and can
        // open the keyboard.
        return false;
    }
}

/*
 * Receives hand key events from the car platform's BaseClient and forwards two key codes as
 * commands through KeySender, but only while StateManager reports active or BoxFeatureChecker
 * reports support. register builds the listener and registers it on the client; unregister removes
 * it using the same stored fields, so register must run first. The other lifecycle and call hooks
 * are empty or defer to the base class.
 */
package cn.pridedex.phonemirrorBox.third;

import android.content.Context;

import cn.pridedex.phonemirrorBox.BoxInterface.BoxFeatureChecker;
import cn.pridedex.phonemirrorBox.command.KeySender;
import cn.pridedex.phonemirrorBox.state.StateManager;
import app.bluetooth.Logger;

import com.yfve.frameworks.base.BaseClient;
import com.yfve.frameworks.base.BaseListener;
import com.yfve.frameworks.base.Car;

public class YqBtUtil extends BluetoothControlBase {
  private BaseClient   baseClient;
  private BaseListener listener;

  @Override
  public void appHide() {
    super.appHide();
  }

  @Override
  public void appShow() {
    super.appShow();
  }

  @Override
  public void onCallIncoming() {
  }

  @Override
  public void onCallStart() {
  }

  @Override
  void register(Context context) {
    Logger.d("YqBtUtil", "register: ");
    // When this returns true, nothing is registered, so baseClient stays null and unregister does
    // nothing.
    if (isNoResponseSystemMediaButton()) return;
    try {
      listener = new BaseListener() {
        @Override
        public void onHandKeyEvent(int i, int i1) {
          super.onHandKeyEvent(i, i1);
          Logger.d("YqBtUtil", "onHandKeyEvent i= " + i + ",i1= " + i1);
          // Only events whose first argument is 1 are forwarded, with the second argument as the
          // key code: (1, 35) sends 204, while (0, 35) is dropped.
          if (i == 1)
            sendControlCmd(i1);
        }
      };
      // Any exception from the lookup is only logged, which leaves the listener unregistered.
      baseClient = (BaseClient)Car.getCar(context).getCarManager(BaseClient.class);
      if (baseClient != null) baseClient.registerListener(listener);
    }
    catch (Exception e) {
      Logger.d("YqBtUtil", "register Exception: " + e);
    }
  }

  @Override
  void onInit() {
  }

  @Override
  void unregister() {
    Logger.d("YqBtUtil", "unregister: ");
    // The null check covers a skipped or failed register.
    if (baseClient != null) baseClient.unRegisterListener(listener);
  }

  @Override
  void onRelease() {
  }

  @Override
  void onResume() {
  }

  @Override
  void onPause() {
  }

  @Override
  void onStop() {
  }

  @Override
  void onReset() {
  }

  @Override
  public void onCallStop() {
  }

  @Override
  public void onMediaFocusGain() {
    super.onMediaFocusGain();
  }

  @Override
  public void onMediaFocusLoss() {
    super.onMediaFocusLoss();
  }

  // Key code 35 is forwarded as command 204, key code 34 as command 205
  public void sendControlCmd(int keyCode) {
    // Both branches apply the same gate, and any other key code is ignored.
    if (keyCode == 35) {
      if (StateManager.getInstance().isActive() || BoxFeatureChecker.isSupported()) { KeySender.sendKey(204); }
    }
    else if (keyCode == 34) {
      if (StateManager.getInstance().isActive() || BoxFeatureChecker.isSupported()) { KeySender.sendKey(205); }
    }
  }
}

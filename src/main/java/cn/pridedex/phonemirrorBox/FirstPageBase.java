/*
 * Declares the callbacks a first-page implementation receives about the box and phone connection,
 * orientation, keys, recording, focus, visibility and lifecycle. Subclasses must supply the
 * abstract methods. The other methods have no-op defaults: key and configuration handlers return
 * false, and allowBoxOperation returns true. onPhoneConnecting and onBoxDisconnect also dismiss
 * the ImageDialog singleton's dialog, so an override that skips super loses that cleanup.
 */
package cn.pridedex.phonemirrorBox;

import android.content.Intent;
import android.content.res.Configuration;
import android.view.KeyEvent;

import app.dialog.ImageDialog;

public abstract class FirstPageBase {

    /**
     * Declares no methods, so setEventListener can only take and store an instance, not call back
     * through it.
     */
    public interface BoxEventCallback {
    }

    public interface BoxListener {
    }

    abstract public void updateBoxIcon();
    abstract public boolean onActivityResult(int requestCode, int resultCode, Intent data);
    abstract public void initViews();
    abstract public void onBoxConnected();
    abstract public void onPhoneDisconnected();
    abstract public void setEventListener(BoxEventCallback eventCallback);
    abstract public boolean isSupported();
    abstract public void onTouchAction(int action);
    abstract public void onQrCodeChanged();
    abstract public void onShowBoxVersion(String version);
    abstract public void onBoxUnsupported();

    /**
     * The default ignores the disconnect flag.
     */
    public void onPhoneConnected(boolean disconnect) {}

    // 方向变化回调方法
    public boolean onConfigChanged(Configuration newConfig) {
        // 默认实现，子类可选择重写
        return false;
    }

    /**
     * Returning false means the default handles no key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onPhoneConnecting(){
        // 清除不需要的窗口
        ImageDialog.getInstance().dismissDialog();
    }

    public void onBoxUpdate(int percent) {
    }

    public boolean onKeyEvent(int keyCode, KeyEvent event, boolean isDown) {
        return false;
    }

    public void onBoxCodeChanged(String strBoxCode) {}

    /**
     * The default discards the listener, so nothing is kept unless a subclass overrides this.
     */
    public void setBoxListener(BoxListener boxListener) {

    }

    public void onRecordingChanged(boolean isRecording) {
        // 处理录制状态变化,子类可以重写此方法来响应录制状态变化
    }

    public void onFocusChanged(boolean hasFocus) {
        // 处理焦点变化,子类可以重写此方法来响应焦点变化
    }

    /**
     * Returns true whatever bAllow is.
     */
    public boolean allowBoxOperation(boolean bAllow) {
        return true;
    }

    public void onVisibilityChanged(boolean visible) {
        // 处理界面前后台变化,子类可以重写此方法来响应前后台变化
    }

    public void onLockChanged(boolean isLocked) {
        // 处理锁屏状态变化,子类可以重写此方法来响应锁屏状态变化
    }

    public void onClickEvent() {
        // 处理点击事件,子类可以重写此方法来响应点击事件
    }

    public void onBoxIdle() {
    }

    public void onBoxDisconnect() {
        ImageDialog.getInstance().dismissDialog();
        // 清除不需要的窗口
    }

    public void onBoxAttached() {
    }

    public void onStopBase() {}

    public void onDestroy() {
    }

    public void onConnectionState(int stateCode) {
    }

}

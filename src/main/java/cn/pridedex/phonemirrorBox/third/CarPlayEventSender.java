/*
 * Turns each lifecycle callback into a fixed event name passed to sendCommand, usually with an
 * empty data string. The pairing goes by callback, not by meaning: onPause reports SIRI_ON and
 * onClose reports PHONE_RING_ON, for example. onAttach keeps the given context, and onTitleChanged
 * records whether the link is wired or wireless before reporting a found phone.
 */
package cn.pridedex.phonemirrorBox.third;

import android.content.Context;

public class CarPlayEventSender implements lifecycle.LifecycleCallbacks {
    private Context context = null;
    /**
     * Stays wired until onTitleChanged reports a wireless link.
     */
    private String connectionType = "carplay_wired";
    // Events are accepted but not forwarded anywhere.
    private void sendCommand(String action, String data) {
    }
    @Override
    public void onLogin() {
        sendCommand("CONNECTED","");
    }
    @Override
    public void onInit() {
        sendCommand("DISCONNECT","");
    }
    @Override
    public void onLaunch() {
        //通话开启
        sendCommand("PHONE_CALL_ON","");
    }
    @Override
    public void onReset() {
        //通话关闭
        sendCommand("PHONE_CALL_OFF","");
    }
    @Override
    public void onOpen() {
        // The event name goes in the data argument and the action is empty, the reverse of every
        // other callback here.
        sendCommand("","CMD_MIC_START");
    }
    @Override
    public void onClose() {
        sendCommand("PHONE_RING_ON","");
    }
    @Override
    public void onResume() {
        sendCommand("MAIN_PAGE_SHOW","");
    }
    @Override
    public void onPause() {
        sendCommand("SIRI_ON","");
    }
    @Override
    public void onMinimize() {
        sendCommand("ALT_AUDIO_START","");
    }
    @Override
    public void onForeground() {
        sendCommand("MAIN_AUDIO_STOP","");
    }
    @Override
    public void onRestart() {
        sendCommand("MAIN_PAGE_HIDDEN","");
    }
    @Override
    public void onStop() {
        sendCommand("SIRI_OFF","");
    }
    @Override
    public void onDestroy() {
        sendCommand("PHONE_RING_OFF","");
    }
    @Override
    public void onFinish() {
        sendCommand("ALT_AUDIO_STOP","");
    }
    @Override
    public void onTitleChanged(String name, boolean isWireless) {
        // The flag only chooses the stored connection type; the same event is sent either way, and
        // name is not read.
        if(isWireless) {
            this.connectionType = "carplay_wireless";
        } else {
            this.connectionType = "carplay_wired";
        }
        sendCommand("ACTION_ZJ_PHONEFOUND","");
    }
    @Override
    public void onBackground() {
        sendCommand("MAIN_AUDIO_START","");
    }
    @Override
    public void onAttach(Context context) {
        // Replaces any earlier context without a null check.
        this.context = context;
    }
}

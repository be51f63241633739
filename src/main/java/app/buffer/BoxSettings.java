package app.buffer;

import java.nio.charset.StandardCharsets;

/**
 * The attached box's own settings (Wi-Fi and Bluetooth names, Wi-Fi type and channel, dock
 * position, map values): each change is kept and sent to the box.
 */
public class BoxSettings {
    private final BoxSession session;
    private String wifiName = "";
    private String btName = "";

    BoxSettings(BoxSession session) {
        this.session = session;
    }

    public void setWifiName(byte[] name) {
        wifiName = new String(name, StandardCharsets.UTF_8);
        session.sendSetting("wifiName", wifiName);
    }

    public void setBtName(byte[] name) {
        btName = new String(name, StandardCharsets.UTF_8);
        session.sendSetting("btName", btName);
    }

    public void setWifiType(int type) {
        putInt("wifiType", type);
    }

    public void setChannel(int channel) {
        putInt("channel", channel);
    }

    public void setDockPosition(int position) {
        putInt("dockPosition", position);
    }

    public void putInt(String key, int value) {
        session.sendSetting(key, String.valueOf(value));
    }

    /** Asks the box to draw the dashboard map again. */
    public void refresh() {
        session.send(BoxSession.TYPE_COMMAND, BoxSession.CMD_MAP_REFRESH);
    }

    public String getWifiName() {
        return wifiName;
    }

    public String getBtName() {
        return btName;
    }

    /** Names the box reported; null keeps the current one. */
    void setNames(String wifiName, String btName) {
        if (wifiName != null) this.wifiName = wifiName;
        if (btName != null) this.btName = btName;
    }
}

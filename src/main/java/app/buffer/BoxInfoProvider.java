package app.buffer;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * What the attached box reported about itself: model ("Auto_Box", "A15HW", "A15W"), box code,
 * id, Wi-Fi channel and the channels it supports, and its features.
 */
public class BoxInfoProvider {
    private static final BoxInfoProvider instance = new BoxInfoProvider();

    private String boxModel = "";
    private String boxCode = "";
    private String boxId = "";
    private String supportedChannels = "";
    private int channel = 0;
    private final Set<String> features = new HashSet<>();

    public static BoxInfoProvider getInstance() {
        return instance;
    }

    public synchronized String getBoxModel() {
        return boxModel;
    }

    public synchronized String getBoxCode() {
        return boxCode;
    }

    public synchronized String getBoxId() {
        return boxId;
    }

    public synchronized int getChannel() {
        return channel;
    }

    public synchronized void setChannel(int channel) {
        this.channel = channel;
    }

    /** Comma-separated, e.g. "36,40,44,149". */
    public synchronized String getSupportedChannels() {
        return supportedChannels;
    }

    /** True when the box listed the feature (e.g. "naviScreen"). */
    public synchronized boolean hasFeature(String name) {
        return features.contains(name);
    }

    /** Takes the values of a box-info frame; keys the frame does not carry keep their value. */
    synchronized void update(Map<String, String> info) {
        if (info.containsKey("model")) boxModel = info.get("model");
        if (info.containsKey("code")) boxCode = info.get("code");
        if (info.containsKey("id")) boxId = info.get("id");
        if (info.containsKey("channels")) supportedChannels = info.get("channels");
        if (info.containsKey("channel")) channel = Integer.parseInt(info.get("channel"));
        if (info.containsKey("features")) {
            features.clear();
            String list = info.get("features");
            if (!TextUtils.isEmpty(list)) {
                features.addAll(Arrays.asList(list.split(",")));
            }
        }
    }

    /** Forgets everything the last box reported. */
    synchronized void clear() {
        boxModel = "";
        boxCode = "";
        boxId = "";
        supportedChannels = "";
        channel = 0;
        features.clear();
    }
}

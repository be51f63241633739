package app.channel;

/**
 * One Wi-Fi channel the box supports, and whether it is the box's current channel.
 */
public class ChannelItem {
    private final String channel;
    private final boolean selected;

    public ChannelItem(String channel, boolean selected) {
        this.channel = channel;
        this.selected = selected;
    }

    public String getChannel() {
        return channel;
    }
}

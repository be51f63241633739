package app.channel;

/**
 * One Wi-Fi channel the box supports. The selected flag its caller passes is not kept: nothing
 * reads it.
 */
public class ChannelItem {
    private final String channel;

    public ChannelItem(String channel, boolean selected) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}

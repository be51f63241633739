package app.channel;

/**
 * One entry of a choice list: an id (a channel, display id or position) and the text shown for it.
 */
public class ChannelIndexItem {
    private final int id;
    private final String value;

    public ChannelIndexItem(int id, String value) {
        this.id = id;
        this.value = value;
    }

    public int getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return value;
    }
}

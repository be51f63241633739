/*
 * Holds a group of int settings and raises a shared dirty flag whenever any of them changes, with
 * each setter returning true only when the new value differs from the stored one.
 */
package app.buffer;

public class StateTracker {
    private int mode;
    private int channel;
    private int level;
    private int slot;
    private int index;

    /**
     * Width and height start at 0 and tag at -1, so a first call with those same values returns
     * false.
     */
    private int width = 0;
    private int height = 0;
    private int tag = -1;
    private boolean dirty = false;

    public boolean setTag(int tag) {
        if (this.tag != tag) {
            this.tag = tag;
            dirty = true;
            return true;
        }
        return false;
    }

    public boolean setHeight(int height) {
        if (this.height != height) {
            this.height = height;
            dirty = true;
            return true;
        }
        return false;
    }

    public boolean setWidth(int width) {
        if (this.width != width) {
            this.width = width;
            dirty = true;
            return true;
        }
        return false;
    }

    public boolean update(int mode, int channel, int level, int slot, int index) {
        if (this.mode == mode && this.channel == channel && this.level == level && this.slot == slot && this.index == index) {
            // An unchanged update returns the accumulated dirty flag, so it stays true after any
            // earlier change.
            return dirty;
        }

        dirty = true;
        this.mode = mode;
        this.channel = channel;
        this.level = level;
        this.slot = slot;
        this.index = index;
        return true;
    }

}

/*
 * Recycles byte arrays between an active list and a free list: track adds a buffer to the active
 * list, release moves one from active to free, and obtain reuses a free buffer of the requested
 * length or allocates a new one.
 */
package app.bluetooth;

import java.util.Vector;

public class BytePool {

    private Vector<byte[]> freeBuffers;

    private Vector<byte[]> activeBuffers;

    public BytePool() {
        this.freeBuffers = new Vector<>(320);
        this.activeBuffers = new Vector<>(320);
    }

    /**
     * Releasing index 0 each time moves buffers to the free list oldest first.
     */
    public void releaseAll() {
        while (!isActiveEmpty()) {
            release(0);
        }
    }

    /**
     * Returns the first free buffer whose length matches exactly. Otherwise it drops the oldest
     * free buffer and allocates a new one. For example, free lengths 20 and 64 with obtain(32)
     * leave only 64 free. The result is not active until it is passed to track.
     */
    public byte[] obtain(int length) {
        byte[] buf;
        if (!this.freeBuffers.isEmpty()) {
            for (int i = 0; i < this.freeBuffers.size(); i++) {
                buf = this.freeBuffers.get(i);
                if (buf.length == length) {
                    this.freeBuffers.remove(i);
                    return buf;
                }
            }
            // 没有长度匹配的缓冲区时丢弃最早的空闲缓冲区
            this.freeBuffers.remove(0);
        }
        return new byte[length];
    }

    public void release(int index) {
        byte[] buf = this.activeBuffers.elementAt(index);
        this.freeBuffers.add(buf);
        this.activeBuffers.remove(index);
    }

    public byte[] peek() {
        return isActiveEmpty() ? null : this.activeBuffers.firstElement();
    }

    public boolean isActiveEmpty() {
        return this.activeBuffers.isEmpty();
    }

    public int activeCount() {
        return this.activeBuffers.size();
    }

    public void track(byte[] buf) {
        this.activeBuffers.add(buf);
    }
}

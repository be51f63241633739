/*
 * BaseStore that keeps nothing: init, write, clear and release do nothing, and isReady always
 * reports false.
 */
package app.storage;

import android.content.Context;

public class NoOpStore extends BaseStore {
    @Override
    public byte[] loadBytes() {
        // Returns null rather than an empty array, so callers must handle null.
        return null;
    }

    @Override
    public void init(Context context) {
    }

    @Override
    public void release() {
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void write(byte[] bArr) {
    }

    @Override
    public void clear() {
    }
}

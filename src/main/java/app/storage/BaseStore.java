/*
 * Abstract contract for a byte store that is set up with a Context, reports readiness, and loads,
 * writes, clears and releases byte data.
 */
package app.storage;

import android.content.Context;

public abstract class BaseStore {
    public abstract void clear();

    public abstract void init(Context context);

    public abstract boolean isReady();

    public abstract byte[] loadBytes();

    public abstract void release();

    public abstract void write(byte[] bArr);
}

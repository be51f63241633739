/*
 * Stores a VersionedParcelable payload in a Bundle by wrapping it in a ParcelImpl under key "a" of
 * a nested Bundle. That nested Bundle is placed at the caller's key, and reads undo the same
 * steps.
 */
package parcel.bundle;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public class BundleParcelHelper {
    public static <T extends ParcelPayload> T readFromBundle(Bundle bundle, String key) {
        // Any RuntimeException here, such as a null outer bundle, a non-Bundle value at the key,
        // or a non-ParcelImpl under "a", yields null instead of throwing.
        try {
            bundle = (Bundle)bundle.getParcelable(key);
            if (bundle == null)
                return null;
            bundle.setClassLoader(BundleParcelHelper.class.getClassLoader());
            return unwrap(bundle.getParcelable("a"));
        } catch (RuntimeException runtimeException) {
            return null;
        }
    }

    public static void writeToBundle(Bundle bundle, String key, ParcelPayload payload) {
        if (payload == null)
            return;
        Bundle inner = new Bundle();
        inner.putParcelable("a", wrap(payload));
        bundle.putParcelable(key, inner);
    }

    public static <T extends ParcelPayload> T unwrap(Parcelable parcelable) {
        if (parcelable instanceof ParcelImpl) {
            return ((ParcelImpl) parcelable).getVersionedParcel();
        }
        throw new IllegalArgumentException("Invalid parcel");
    }

    private BundleParcelHelper() {
    }

    public static Parcelable wrap(ParcelPayload payload) {
        return new ParcelImpl(payload);
    }
}

package parcel.bundle;

import androidx.versionedparcelable.VersionedParcelable;

/**
 * Marker for payloads that BundleParcelHelper can wrap and store. It adds no methods to
 * VersionedParcelable, which ParcelImpl wraps.
 */
public interface ParcelPayload extends VersionedParcelable {
}

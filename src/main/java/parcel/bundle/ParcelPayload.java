package parcel.bundle;

/**
 * Marker for payloads that BundleParcelHelper can wrap and store. It has no methods.
 */
public interface ParcelPayload {
}

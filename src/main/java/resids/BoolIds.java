package resids;

/**
 * Resource ids of type 0x05 (bool); each field is named after its hex entry index.
 */
public final class BoolIds {
    /**
     * The value is packed as 0x7f, then type, then entry: 0x7f050005 is 2131034117.
     */
    public static final int entry0005 = 2131034117;
}

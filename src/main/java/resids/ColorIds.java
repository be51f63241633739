package resids;

/**
 * Resource ids of type 0x06 (color); each field is named after its hex entry index.
 */
public final class ColorIds {
    /**
     * Each value is 0x7f06 followed by the entry index, so entry0008 is 0x7f060008, or 2131099656.
     * Field order carries no meaning.
     */
    public static final int entry0008 = 2131099656;
    public static final int entry0015 = 2131099669;
    public static final int entry0017 = 2131099671;
    public static final int entry0016 = 2131099670;
    public static final int entry0018 = 2131099672;
    public static final int entry0019 = 2131099673;
    public static final int entry0007 = 2131099655;
    public static final int entry001a = 2131099674;
}

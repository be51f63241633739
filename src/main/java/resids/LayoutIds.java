/*
 * Holds layout resource ids; each is 0x7F0C0000, or 2131492864, plus the entry index in the field
 * name.
 */
package resids;

/**
 * Resource ids of type 0x0c (layout); each field is named after its hex entry index.
 */
public final class LayoutIds {
    public static final int entry0010 = 2131492880;
    public static final int entry0016 = 2131492886;
    public static final int entry0002 = 2131492866;
    public static final int entry0003 = 2131492867;
    public static final int entry000b = 2131492875;
    public static final int entry000f = 2131492879;
    public static final int entry0005 = 2131492869;
    public static final int entry0013 = 2131492883;
    public static final int entry0017 = 2131492887;
    public static final int entry000c = 2131492876;
    public static final int entry000d = 2131492877;
    public static final int entry0015 = 2131492885;
    /**
     * Entry 0 equals the base itself, 2131492864.
     */
    public static final int entry0000 = 2131492864;
    public static final int entry0012 = 2131492882;
    public static final int entry0011 = 2131492881;
    /**
     * 0x00a5 is 165, so 2131492864 plus 165 gives 2131493029; it lies far past the other entries,
     * which end at 0x001b.
     */
    public static final int entry00a5 = 2131493029;
    public static final int entry0019 = 2131492889;
    public static final int entry000e = 2131492878;
    public static final int entry001b = 2131492891;
    public static final int entry0018 = 2131492888;
}

/*
 * Holds dimension resource ids; each is 0x7F070000, which is 2131165184, plus the entry index, so
 * entry003c is 2131165184 plus 60, or 2131165244.
 */
package resids;

/**
 * Resource ids of type 0x07 (dimen); each field is named after its hex entry index.
 */
public final class DimenIds {
    public static final int entry003c = 2131165244;
    /**
     * Entries jump from 0x003d to 0x01a4, so the set is sparse.
     */
    public static final int entry01a8 = 2131165608;
    public static final int entry000a = 2131165194;
    public static final int entry0016 = 2131165206;
    public static final int entry0029 = 2131165225;
    public static final int entry003b = 2131165243;
    public static final int entry0017 = 2131165207;
    public static final int entry01a5 = 2131165605;
    public static final int entry002a = 2131165226;
    public static final int entry0036 = 2131165238;
    public static final int entry01a7 = 2131165607;
    public static final int entry0009 = 2131165193;
    public static final int entry01a4 = 2131165604;
    public static final int entry003d = 2131165245;
    public static final int entry0037 = 2131165239;
}

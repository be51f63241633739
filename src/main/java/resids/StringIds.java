package resids;

/**
 * Resource ids of type 0x10 (string); each field is named after its hex entry index.
 */
public final class StringIds {
    /**
     * The base 0x7f100000 is 2131755008. Adding entry 0x1ed (493) gives 2131755501.
     */
    public static final int entry01ed = 2131755501;
    public static final int entry01f9 = 2131755513;
    public static final int entry01fa = 2131755514;
    public static final int entry0008 = 2131755016;
}

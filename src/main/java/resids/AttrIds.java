/*
 * Holds attribute resource ids as int constants. Each value packs package, type and entry:
 * 2130968778 is 0x7F0400CA, giving type 0x04 and entry 0x00CA, which names the field entry00ca.
 * The fields are in no order and the entries have gaps.
 */
package resids;

/**
 * Resource ids of type 0x04 (attr); each field is named after its hex entry index.
 */
public final class AttrIds {
    /**
     * As a constant variable this value is copied into each class that reads it when that class is
     * compiled, so changing it needs those classes rebuilt.
     */
    public static final int entry00ca = 2130968778;
    public static final int entry001c = 2130968604;
    public static final int entry00bb = 2130968763;
    public static final int entry0028 = 2130968616;
    public static final int entry0003 = 2130968579;
    public static final int entry0225 = 2130969125;
    public static final int entry0005 = 2130968581;
    public static final int entry02cb = 2130969291;
    public static final int entry0297 = 2130969239;
    public static final int entry00b9 = 2130968761;
    public static final int entry0008 = 2130968584;
    public static final int entry031f = 2130969375;
    public static final int entry0018 = 2130968600;
    /**
     * Highest entry here: 0x0385 is 901, and 0x7F040000, or 2130968576, plus 901 gives 2130969477.
     */
    public static final int entry0385 = 2130969477;
    public static final int entry02dd = 2130969309;
    public static final int entry0007 = 2130968583;
    public static final int entry0026 = 2130968614;
    public static final int entry0358 = 2130969432;
    public static final int entry0035 = 2130968629;
    public static final int entry0129 = 2130968873;
    public static final int entry0009 = 2130968585;
    public static final int entry0384 = 2130969476;
    public static final int entry000a = 2130968586;
    public static final int entry0027 = 2130968615;
    /**
     * Lowest entry: 2130968576 plus 2 gives 2130968578.
     */
    public static final int entry0002 = 2130968578;
    public static final int entry012e = 2130968878;
    public static final int entry0020 = 2130968608;
    public static final int entry02c9 = 2130969289;
    public static final int entry0115 = 2130968853;
    public static final int entry02fd = 2130969341;
    public static final int entry001f = 2130968607;
    public static final int entry0226 = 2130969126;
    public static final int entry00ba = 2130968762;
    public static final int entry00b8 = 2130968760;
    public static final int entry0082 = 2130968706;
    public static final int entry000c = 2130968588;
    public static final int entry02de = 2130969310;
    public static final int entry00b6 = 2130968758;
    public static final int entry0075 = 2130968693;
    public static final int entry01a5 = 2130968997;
}

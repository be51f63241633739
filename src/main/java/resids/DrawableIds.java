/*
 * Holds drawable resource ids as int constants, one per entry index. Every value is 0x7F080000, or
 * 2131230720, plus the entry taken from the field name: entry0041 is 65 past the base, 2131230785.
 * Only type 0x08 ids belong here; an id with another type byte would point at a different kind of
 * resource.
 */
package resids;

/**
 * Resource ids of type 0x08 (drawable); each field is named after its hex entry index.
 */
public final class DrawableIds {
    /**
     * The order of the fields has no effect, and no two of them share a value.
     */
    public static final int entry0041 = 2131230785;
    public static final int entry001f = 2131230751;
    public static final int entry0040 = 2131230784;
    public static final int entry0027 = 2131230759;
    public static final int entry0011 = 2131230737;
    public static final int entry004b = 2131230795;
    public static final int entry0012 = 2131230738;
    public static final int entry004f = 2131230799;
    public static final int entry004d = 2131230797;
    public static final int entry0034 = 2131230772;
    public static final int entry0016 = 2131230742;
    public static final int entry0054 = 2131230804;
    public static final int entry001e = 2131230750;
    public static final int entry0057 = 2131230807;
    public static final int entry0050 = 2131230800;
    public static final int entry0013 = 2131230739;
    public static final int entry0023 = 2131230755;
    public static final int entry0055 = 2131230805;
    public static final int entry0029 = 2131230761;
    public static final int entry0043 = 2131230787;
    public static final int entry0017 = 2131230743;
    public static final int entry0056 = 2131230806;
    public static final int entry0018 = 2131230744;
    public static final int entry0024 = 2131230756;
    /**
     * Largest entry: 0x5c is 92, so 2131230720 plus 92 gives 2131230812.
     */
    public static final int entry005c = 2131230812;
    public static final int entry005b = 2131230811;
    /**
     * Smallest entry: 0x0f is 15, giving 2131230735.
     */
    public static final int entry000f = 2131230735;
    public static final int entry0059 = 2131230809;
    public static final int entry0049 = 2131230793;
    public static final int entry0022 = 2131230754;
    public static final int entry0058 = 2131230808;
    public static final int entry004e = 2131230798;
    public static final int entry0042 = 2131230786;
    public static final int entry0052 = 2131230802;
    public static final int entry0020 = 2131230752;
    public static final int entry004c = 2131230796;
    public static final int entry003f = 2131230783;
    public static final int entry002e = 2131230766;
    public static final int entry002c = 2131230764;
    public static final int entry005a = 2131230810;
    public static final int entry0019 = 2131230745;
    public static final int entry0051 = 2131230801;
    public static final int entry002d = 2131230765;
    public static final int entry002a = 2131230762;
    /**
     * Entries from 0x0f to 0x5c are covered with gaps, for example no 0x0010 or 0x0014.
     */
    public static final int entry004a = 2131230794;
}

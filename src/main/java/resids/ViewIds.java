/*
 * Holds view id resources, the ids a layout gives its views and findViewById looks up. Each value
 * is 0x7F090000, 2131296256, plus the field's entry index: entry022e is 558 past the base, giving
 * 2131296814.
 */
package resids;

/**
 * Resource ids of type 0x09 (id); each field is named after its hex entry index.
 */
public final class ViewIds {
    /**
     * The values are compile-time constants, so code that reads them gets them copied in at build
     * time; a change here needs those users recompiled.
     */
    public static final int entry022e = 2131296814;
    public static final int entry004f = 2131296335;
    public static final int entry0229 = 2131296809;
    public static final int entry00c5 = 2131296453;
    /**
     * Lowest entry: 0x003a is 58, giving 2131296314. Entries cluster in ranges such as 0x003a to
     * 0x004f and 0x0227 to 0x0235.
     */
    public static final int entry003b = 2131296315;
    public static final int entry0233 = 2131296819;
    public static final int entry003c = 2131296316;
    public static final int entry0259 = 2131296857;
    public static final int entry0235 = 2131296821;
    public static final int entry0227 = 2131296807;
    public static final int entry0040 = 2131296320;
    public static final int entry028d = 2131296909;
    public static final int entry0049 = 2131296329;
    public static final int entry02a4 = 2131296932;
    public static final int entry025c = 2131296860;
    public static final int entry003f = 2131296319;
    public static final int entry00bf = 2131296447;
    public static final int entry028e = 2131296910;
    public static final int entry00ce = 2131296462;
    public static final int entry0230 = 2131296816;
    public static final int entry0042 = 2131296322;
    public static final int entry02a3 = 2131296931;
    public static final int entry0046 = 2131296326;
    public static final int entry00c4 = 2131296452;
    public static final int entry003a = 2131296314;
    /**
     * Highest entry: 0x02ad is 685, so 2131296256 plus 685 gives 2131296941.
     */
    public static final int entry02ad = 2131296941;
    public static final int entry0231 = 2131296817;
    public static final int entry00be = 2131296446;
    public static final int entry02a7 = 2131296935;
    public static final int entry0242 = 2131296834;
    public static final int entry022f = 2131296815;
    public static final int entry0275 = 2131296885;
    public static final int entry009d = 2131296413;
    public static final int entry0234 = 2131296820;
    public static final int entry0228 = 2131296808;
    public static final int entry01ef = 2131296751;
    public static final int entry0117 = 2131296535;
    public static final int entry0048 = 2131296328;
    public static final int entry0274 = 2131296884;
    public static final int entry01a6 = 2131296678;
    public static final int entry00f0 = 2131296496;
    public static final int entry0232 = 2131296818;
}

/*
 * Int arrays and small int flags held as constants; each array lists its entries in ascending
 * order, and several arrays share entries.
 */
package app.resources.ids;

public final class StyleableAttrs {
    public static final int[] iconAttrs = { 16843173, 16843551, 2130968618 };
    public static final int[] textAttrs = { 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957 };
    public static final int[] paddingAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968949, 2130968958, 2130968959, 2130968960, 2130969502 };
    public static final int[] colorAttrs = { 16842755, 16842960, 16842961 };
    /**
     * Same as colorAttrs with its middle entry removed.
     */
    public static final int[] dividerAttrs = { 16842755, 16842961 };
    public static final int[] sizeAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] labelAttrs = { 16843173, 16844052 };
    public static final int stateOn = 1;
    /**
     * stateOff equals stateUnset (0) and stateOn equals stateActive (1), so comparisons cannot
     * tell either pair apart.
     */
    public static final int stateOff = 0;
    public static final int stateUnset = 0;
    public static final int stateActive = 1;
    public static final int stateHidden = 2;
}

/*
 * Twelve kind constants covering 0 through 11 once each, declared out of numeric order, plus six
 * int arrays.
 */
package app.resources.layout;

public final class EnumIds {
    public static final int kindThree = 3;
    public static final int kindEight = 8;
    public static final int kindTwo = 2;
    public static final int kindSix = 6;
    public static final int kindNine = 9;
    public static final int kindZero = 0;
    public static final int kindSeven = 7;
    public static final int kindFive = 5;
    public static final int kindFour = 4;
    public static final int kindEleven = 11;
    public static final int kindOne = 1;
    public static final int kindTen = 10;
    /**
     * itemAttrs, groupAttrs, gridAttrs, textAttrs and buttonAttrs hold the same values, in the
     * same order, as StyleableAttrs' iconAttrs, textAttrs, paddingAttrs, sizeAttrs and labelAttrs;
     * note that this textAttrs matches sizeAttrs, not the textAttrs there, and each is a separate
     * array, so a change to one is not seen in its twin.
     */
    public static final int[] itemAttrs = { 16843173, 16843551, 2130968618 };
    public static final int[] groupAttrs = { 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957 };
    public static final int[] gridAttrs = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968949, 2130968958, 2130968959, 2130968960, 2130969502 };
    public static final int[] textAttrs = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    public static final int[] buttonAttrs = { 16843173, 16844052 };
    /**
     * panelAttrs has no matching array in StyleableAttrs.
     */
    public static final int[] panelAttrs = { 16842948, 16842987, 16842993, 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130969051, 2130969299, 2130969338, 2130969344 };
}

/*
 * Groups arrays of attribute identifiers with a set of small int constants. Every array lists its
 * identifiers in ascending order. The int constants range from 0 to 11, unlike the identifiers in
 * the arrays, and many of them repeat: styleOrientation, styleBorder and styleWidth are all 3, and
 * five constants are 0. A constant's value alone therefore does not tell which field it came from.
 */
package app.layout.ids;

public final class StyleableIds {
    public static final int[] attrsNavigation = { 2130969288, 2130969320 };

    public static final int styleDivider = 9;
    public static final int styleOrientation = 3;
    public static final int styleGravity = 8;
    public static final int styleEnabled = 0;
    public static final int styleBorder = 3;
    public static final int styleMode = 0;
    public static final int styleShape = 7;
    public static final int styleTint = 5;
    public static final int styleInset = 6;
    public static final int styleDirection = 2;
    public static final int styleWeight = 11;
    public static final int styleFlags = 2;
    public static final int styleLayout = 1;
    public static final int styleSpacing = 8;
    public static final int styleAlign = 1;
    public static final int styleScale = 6;
    public static final int styleFocus = 1;
    public static final int styleHoist = 0;
    public static final int styleSort = 0;
    public static final int styleSelect = 0;
    public static final int styleCollapse = 1;
    public static final int styleExpand = 5;
    public static final int styleFill = 6;
    public static final int styleTrack = 10;
    public static final int styleThumb = 4;
    public static final int styleRipple = 4;
    public static final int styleRoot = 7;
    public static final int styleHeight = 5;
    public static final int styleWidth = 3;
    public static final int styleStart = 1;
    public static final int styleEnd = 9;
    public static final int styleTop = 4;
    /**
     * Seven consecutive identifiers, from 2130968951 up to 2130968957.
     */
    public static final int[] attrsPopup = { 2130968951, 2130968952, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957 };
    public static final int styleBottom = 2;
    /**
     * Ten identifiers: five smaller values first, then five larger ones, all ascending.
     */
    public static final int[] attrsMenu = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968949, 2130968958, 2130968959, 2130968960, 2130969502 };
    public static final int styleMargin = 2;
    /**
     * Twelve identifiers, the longest array here, also in ascending order.
     */
    public static final int[] attrsSheet = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
    /**
     * The last entry equals AttrIds.attrColorable, and the first entry is also the first entry of
     * attrsSlider.
     */
    public static final int[] attrsLabel = { 16843173, 16843551, 2130968618 };
    public static final int[] attrsSlider = { 16843173, 16844052 };
}

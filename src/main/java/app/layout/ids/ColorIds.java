/*
 * Five colour identifiers held as int constants; their values are not in declaration order and
 * none of them repeats.
 */
package app.layout.ids;

public final class ColorIds {
    public static final int colorPrimary = 2131231049;
    public static final int colorSecondary = 2131231054;
    public static final int colorAccent = 2131231056;
    public static final int colorSurface = 2131231055;
    public static final int colorOutline = 2131231048;
}

/*
 * Three int layout identifiers; numerically rowLayout comes first, then dialogLayout, then
 * itemLayout.
 */
package app.resources.layout;

public final class LayoutIds {
    public static final int dialogLayout = 0x7f070091;
    public static final int itemLayout = 0x7f070092;
    public static final int rowLayout = 0x7f070090;
}

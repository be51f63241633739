/*
 * Two integer attribute identifiers kept as compile-time constants for lookup elsewhere.
 */
package app.layout.ids;

public final class AttrIds {
    public static final int attrCheckable = 2130969218;
    public static final int attrColorable = 2130968618;
}

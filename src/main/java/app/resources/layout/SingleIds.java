/*
 * bannerId is a compile-time constant, so classes using it embed the value and must be recompiled
 * if it changes.
 */
package app.resources.layout;

public final class SingleIds {
    public static final int bannerId = 0x7f0402ce;
}

/*
 * Defines a final class with no members, separate from the interpolator class of the same name.
 */
package app.reorder;

public final class ShaderUtil {}

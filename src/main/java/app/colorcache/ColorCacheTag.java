/*
 * Declares an empty final class with no fields or methods.
 */
package app.colorcache;

public final class ColorCacheTag {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package app.canvas;

public final class CanvasHelper {
}

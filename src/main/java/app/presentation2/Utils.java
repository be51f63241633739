/*
 * Declares a final class that has no fields or methods.
 */
package app.presentation2;

public final class Utils {
}

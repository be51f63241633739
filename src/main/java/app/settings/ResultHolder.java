/*
 * Declares an empty final class with no members at all.
 */
package app.settings;

public final class ResultHolder {
}

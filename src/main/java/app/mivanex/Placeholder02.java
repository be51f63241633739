/*
 * Declares an empty final class with no members or behavior.
 */
package app.mivanex;

public final class Placeholder02 {
}

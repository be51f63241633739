/*
 * Final class with no members, so it adds no behavior and cannot be subclassed.
 */
package app.dialog;

public final class DialogHelpers {
}

/*
 * Declares an empty final class in the dashboard package, with no fields or methods.
 */
package app.dashboard;

public final class LayoutKeys {}

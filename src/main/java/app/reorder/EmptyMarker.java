/*
 * Defines a final class with no fields, methods or constructors of its own.
 */
package app.reorder;

public final class EmptyMarker {}

/*
 * Declares an empty final class with no fields or methods.
 */
package app.buffer;

public final class Placeholder {}

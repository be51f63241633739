/*
 * An empty final class with no fields or methods.
 */
package app.bluetooth;

public final class Defaults {
}

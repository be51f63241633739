/*
 * Declares an empty final class in the support package, with no members.
 */
package ui.support;

public final class SupportMarker {
}

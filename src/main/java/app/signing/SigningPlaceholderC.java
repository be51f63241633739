/*
 * Declares an empty final class; it has no members of any kind.
 */
package app.signing;

public final class SigningPlaceholderC {
}

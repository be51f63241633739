/*
 * Immutable pair of a conflict flag and a message text, both set in the constructor.
 */
package app.reorder;

public final class ValidationResult {
    public final boolean hasConflict;
    public final String message;
    public ValidationResult(boolean hasConflict, String message) { this.hasConflict = hasConflict; this.message = message; }
}

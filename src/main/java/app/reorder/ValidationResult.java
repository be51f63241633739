package app.reorder;

/**
 * Immutable pair of a pass or fail flag and its message.
 */
public final class ValidationResult {
    public final boolean valid;
    public final String message;
    public ValidationResult(boolean valid, String message) { this.valid = valid; this.message = message; }
}

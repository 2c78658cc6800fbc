package app.audio.validation;

/**
 * Outcome of one AudioFileValidator check. The no-argument form is the result of a failed
 * prepare: invalid and marked as an error, so the caller may retry.
 */
public class ValidationResult {
    public boolean valid;
    public boolean error;
    public int durationMs;

    public ValidationResult() {
        this.error = true;
    }

    public ValidationResult(boolean valid, int durationMs) {
        this.valid = valid;
        this.durationMs = durationMs;
    }
}

/*
 * Carries the outcome of checking an audio file: either a playable flag with its duration, or an
 * error marker.
 */
package app.audio.validation;

/**
 * What AudioFileValidator found: whether the file plays and its duration. The no-argument result
 * stands for a file the player could not prepare: an error, not valid.
 */
public class ValidationResult {
    public boolean valid;
    public int durationMs;
    public boolean error;

    /**
     * valid stays false and durationMs stays zero, so only error tells this apart from a file that
     * was checked and found unplayable.
     */
    public ValidationResult() {
        this.error = true;
    }

    /**
     * error stays false here, so a file that was checked but is invalid stays distinct from one
     * that failed.
     */
    public ValidationResult(boolean valid, int durationMs) {
        this.valid = valid;
        this.durationMs = durationMs;
    }
}

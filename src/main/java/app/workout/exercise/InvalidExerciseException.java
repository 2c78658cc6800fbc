/*
 * An IllegalArgumentException subtype whose only constructor passes the detail message to the
 * superclass.
 */
package app.workout.exercise;

public class InvalidExerciseException extends IllegalArgumentException {
    public InvalidExerciseException(String detailMessage) {
        super(detailMessage);
    }
}

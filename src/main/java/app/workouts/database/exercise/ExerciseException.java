/*
 * An unchecked exception carrying only a message, so callers need not declare it.
 */
package app.workouts.database.exercise;

public class ExerciseException extends RuntimeException
{
    public ExerciseException(String detailMessage)
    {
        super(detailMessage);
    }
}

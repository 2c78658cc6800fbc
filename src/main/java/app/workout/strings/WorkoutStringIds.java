/*
 * Copies one generated string id into a constant, so callers refer to this class instead of R.
 */
package app.workout.strings;

import com.drabedex.home.workouts.R;

/**
 * String ids the code reads through this class, set from the generated R.
 */
public final class WorkoutStringIds {
    public static final int cx_ttsGeneration_dialogGenerationFailed = R.string.cx_ttsGeneration_dialogGenerationFailed;
}

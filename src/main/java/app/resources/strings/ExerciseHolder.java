/*
 * Holds a single view id, equal to R.id.task_container; it has no views or instance state.
 */
package app.resources.strings;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ExerciseHolder {
    public static final int task_container = R.id.task_container;
}

/*
 * Accepts a database helper in its constructor but stores nothing and declares no methods.
 */
package app.workout.model.workout;

import app.database2.AppDatabaseHelper;

public class WorkoutPlanBinder {
    public WorkoutPlanBinder(final AppDatabaseHelper database) {
    }
}

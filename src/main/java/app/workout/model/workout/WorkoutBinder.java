/*
 * Takes a database helper in its constructor but keeps no state and declares no methods.
 */
package app.workout.model.workout;

import app.database2.AppDatabaseHelper;

public class WorkoutBinder {
    public WorkoutBinder(final AppDatabaseHelper database) {
    }
}

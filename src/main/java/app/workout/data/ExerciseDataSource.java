/*
 * Marker type over ResultCallback with no members of its own; ExerciseDataProvider implements it.
 */
package app.workout.data;

import app.callback2.ResultCallback;

public interface ExerciseDataSource extends ResultCallback {
}

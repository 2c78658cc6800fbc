/*
 * Callback with one method, which is handed a WorkoutItemsBuilder to act on.
 */
package app.workout.screens;

import app.workout.plan.build.WorkoutItemsBuilder;

public interface WorkoutItemCallback {
    void accept(WorkoutItemsBuilder builder);
}

/*
 * Contract that parents implement to supply exercise holders and receive change notices.
 */
package app.workout.exercise.countdown;

import app.workout.definition.ExerciseHolder;

public interface SettingsParent {
    void provideSettings(ExerciseHolder.HolderCallback callback);

    void onSettingsChanged();
}

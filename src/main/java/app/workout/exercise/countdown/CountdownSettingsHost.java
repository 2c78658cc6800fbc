/*
 * Holds the exercise for countdown settings screens and brokers holder delivery. provideSettings
 * hands a ready holder to the caller at once, or adds the caller to helper2.dispatcher while none
 * exists. requestParentSettings asks the parent SettingsParent for its holder through helper2.
 */
package app.workout.exercise.countdown;

import android.os.Bundle;

import app.about.BaseFragment;
import app.workout.definition.ExerciseHolder;
import app.workout.definition.ExerciseHolderProvider;
import app.workouts.database.exercise.Exercise;

public abstract class CountdownSettingsHost extends BaseFragment<Exercise, Exercise> implements ExerciseHolder.HolderCallback, SettingsParent {

    public ExerciseHolderProvider helper2 = new ExerciseHolderProvider(this);
    public Exercise exercise;

    @Override
    public void provideSettings(ExerciseHolder.HolderCallback callback) {
        final ExerciseHolder holder = helper2.holder;
        if (holder != null)
            callback.onHolderReady(holder);
        else helper2.dispatcher.add(callback);
    }

    @Override
    public void onSettingsChanged() {
        ((SettingsParent) getParentFragment()).onSettingsChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Asks the parent fragment to deliver the exercise holder to this fragment.
     */
    public void requestParentSettings() {
        ((SettingsParent) getParentFragment()).provideSettings(helper2);
    }
}

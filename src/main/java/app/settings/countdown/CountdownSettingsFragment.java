/*
 * Generic base for countdown settings child fragments. In onCreate it loads the theme. In
 * onActivityCreated it registers itself with its parent exercise fragment. When the exercise
 * holder becomes ready, it keeps the holder, casts the holder's countdown to the subclass's model
 * type and hands that model to bindSettings. Through refresh, subclasses tell the parent that
 * settings changed.
 */
package app.settings.countdown;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.about.BaseFragment;
import app.exercise.countdown.settings.exercises.CountdownExercise;
import app.resources2.ResourceProvider;
import app.ui.theme.Theme;
import app.workout.definition.ExerciseHolder;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public abstract class CountdownSettingsFragment<T extends CountdownExercise> extends BaseFragment implements ExerciseHolder.HolderCallback {
    /**
     * This is null until onHolderReady runs.
     */
    public ExerciseHolder presenter;
    /**
     * This is the same object as the holder's countdown, so changes made through it are visible to
     * the holder.
     */
    public T countdownExercise;
    public boolean loaded;
    public boolean hideStageText;
    public Theme theme;

    @SuppressWarnings("unchecked")
    @Override
    public void onHolderReady(ExerciseHolder holder) {
        presenter = holder;
        // The unchecked cast only fails later, at the first use typed as T, if the holder's
        // countdown is a different exercise class than this fragment's type argument.
        countdownExercise = (T) holder.countdown;
        bindSettings(countdownExercise);
    }

    public app.workout.exercise.countdown.CountdownSettingsFragment getExerciseFragment() {
        // The fully qualified name is needed because the parent's class has the same simple name
        // as this one. If the parent is a different type, this throws ClassCastException, and if
        // there is no parent it returns null.
        return (app.workout.exercise.countdown.CountdownSettingsFragment) getParentFragment();
    }

    public void refresh() {
        getExerciseFragment().onSettingsChanged();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after super, so the parent receives a fragment that already has its activity
        // and its theme from onCreate.
        getExerciseFragment().provideSettings(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = ResourceProvider.getInstance(getActivity());
        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public abstract WlwExerciseType getExerciseType();

    /**
     * The default does nothing. Subclasses override it to fill their views from the model.
     */
    public void bindSettings(T settings) {
    }
}

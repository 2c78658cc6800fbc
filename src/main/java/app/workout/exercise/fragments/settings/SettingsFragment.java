/*
 * Base for the per-exercise settings screens. It takes its theme from ResourceProvider in onCreate
 * and registers with its parent CountdownSettingsFragment through provideSettings once the
 * activity exists. When the holder is ready, it casts the holder's settings to T and passes them
 * to bindSettings.
 */
package app.workout.exercise.fragments.settings;

import android.os.Bundle;

import androidx.annotation.Nullable;

import app.about.BaseFragment;
import app.exercise.countdown.settings.SettingsBinder;
import app.resources2.ResourceProvider;
import app.ui.theme.Theme;
import app.workout.definition.ExerciseHolder;
import app.workout.exercise.countdown.CountdownSettingsFragment;

public abstract class SettingsFragment<T extends SettingsBinder> extends BaseFragment implements ExerciseHolder.HolderCallback {
    public Theme theme;
    public T     settings;

    @Override
    public void onHolderReady(ExerciseHolder holder) {
        settings = (T) holder.settings;
        bindSettings(settings);
    }

    /**
     * The parent must be a CountdownSettingsFragment; otherwise the cast throws
     * ClassCastException.
     */
    public void notifyParentChanged() {
        ((CountdownSettingsFragment) getParentFragment()).onSettingsChanged();
    }

    public abstract void bindSettings(T holderBinder);

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((CountdownSettingsFragment) getParentFragment()).provideSettings(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        theme = ResourceProvider.getInstance(getActivity());
    }
}

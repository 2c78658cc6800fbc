/*
 * Shows countdown settings for the one exercise passed in as this fragment's parameter. Once the
 * activity exists it builds an ExerciseHolder from that exercise and hands the holder to helper2.
 * The title bar names the exercise, or its workout when it is a WorkoutExerciseDb. Pressing back
 * returns either the exercise or null to the caller, then pops the fragment.
 */
package app.workout.exercise.countdown;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import app.exercise.countdown.settings.SettingsBinder;
import app.fragment.FragmentId;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.workout.definition.ExerciseHolder;
import app.workouts.database.exercise.Exercise;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

@FragmentId(6)
public class ExerciseDetailFragment extends CountdownSettingsFragment implements SettingsParent {
    public ExerciseHolder presenter;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        // The text-to-speech choice and one further row of the inherited layout are hidden on this
        // screen.
        ttsSelector.setVisibility(View.GONE);
        view.findViewById(ViewIds.gmedaqqjCyiatfympSefrqllr_rvvknutExqpkgxdNoze).setVisibility(View.GONE);
        return view;
    }

    @Override
    public boolean handleBackPressed() {
        // The exercise is returned only when the countdown or the optional settings report a
        // positive countMatches(). When both report zero, or settings is null and the countdown
        // reports zero, the caller receives null.
        boolean hasCountdown = presenter.countdown.countMatches() > 0;
        SettingsBinder settings = presenter.settings;
        boolean hasSettings = settings != null && settings.countMatches() > 0;
        // The cast picks the deliverResult overload that takes an Exercise.
        if (!hasCountdown && !hasSettings)
            deliverResult((Exercise) null);
        else
            deliverResult(getParams());
        getPresenter().fragmentChanger.popFragment();

        // Returning true marks the back press as consumed after the fragment has been popped.
        return true;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Exercise exercise = getParams();
        presenter = new ExerciseHolder(exercise);
        helper2.onHolderReady(presenter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loading = true;
    }

    @Override public void onSettingsChanged() { /** nothing to do here */ }

    @Override
    public void onResume() {
        super.onResume();

        Exercise exercise = getParams();
        if (exercise instanceof WorkoutExerciseDb) {
            WorkoutExerciseDb workoutExercise = (WorkoutExerciseDb) exercise;
            setTitle2(workoutExercise.getWorkout().getName());
            setSubtitle2(getStringById(ResourceIds.em_zydglzdwbn_cuviizea) + ": " + workoutExercise.getName());
        } else {
            setTitle2(exercise.getName());
            setSubtitle2(getStringById(ResourceIds.em_zydglzdwbn_cuviizea));
        }
    }

    @Override
    public void onHolderReady(ExerciseHolder presenter) {
        super.onHolderReady(presenter);
        if (detailFragment != null)
            detailFragment.loaded = true;
    }
}

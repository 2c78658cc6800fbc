package app.workouts.plan;

import android.os.Bundle;
import android.view.View;

import app.database2.AppDatabaseHelper;
import app.dialog.DialogTag;
import app.events.callback.Placeholder;
import app.fragment.FragmentId;
import app.fragment.ResultListener;
import app.fragment.TypedMarker;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.ui.navigation.NavigationState;
import app.workout.definition.WorkoutExerciseEditor;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.crashlytics.android.Crashlytics;

import java.util.List;

/**
 * Editor for a new single-workout user plan. The only data read from the database is the set of
 * colors existing plans use.
 */
@FragmentId(25)
public class CreateWorkoutFragment extends WorkoutEditorFragment<Placeholder, Placeholder>
{
    @Override
    public void loadInitialData()
    {
        String defaultWorkoutName = AppHelper.getString(ResourceIds.default_workout_name, getActivity());
        WorkoutDefinitionDb def = new WorkoutDefinitionDb(defaultWorkoutName);
        WorkoutPlanDefinitionDb planDb = def.getWorkoutPlan();
        // Every plan is loaded just to read its color, so the cost grows with the number of plans.
        List<WorkoutPlanDefinitionDb> list = AppDatabaseHelper.getHelper(getPresenter().context)
                .getWorkoutPlanProvider().helper.getWorkoutPlanDao().queryForAll();
        // pick the first color not used by an existing plan, COLOR_1 if all are taken
        boolean contains;
        WorkoutPlanColor color = null;
        WorkoutPlanColor[] values = WorkoutPlanColor.values();
        // Colors are checked in enum declaration order, so the earliest free one wins. Example:
        // with COLOR_1 and COLOR_3 taken, COLOR_2 is chosen.
        for (int i = 0, j = values.length; i < j; i++) {
            contains = false;
            for (int k = 0, l = list.size(); k < l; k++) {
                if (values[i] == list.get(k).getColor()) {
                    contains = true;
                    break;
                }
            }
            if (!contains) {
                color = values[i];
                break;
            }
        }
        // A null color means every color is taken.
        planDb.setColor(color != null ? color : WorkoutPlanColor.COLOR_1);
        def.getWorkoutPlan().setIsUserPlan(true);
        def.getWorkoutPlan().setIsSingleWorkoutPlan(true);
        setWorkout(def);
    }


    @Override
    public void onExerciseClick(View view, WorkoutExerciseDb exercise)
    {
        NavigationState.setIndex(5);
        View card = view.findViewById(ViewIds.exercise_card);
        // The transition name is the prefix followed by the exercise id, so each card gets its own
        // name. Example: id 42 gives the prefix followed by "42".
        String sharedElement = AppHelper.getString(ResourceIds.exercise_transition_prefix, getContext()) + exercise.getId();
        // exerciseSelector is assigned in onActivityCreated, so this click handler relies on that
        // having run.
        BaseFragmentChanger.Launcher launcher = (BaseFragmentChanger.Launcher) exerciseSelector;
        launcher.transitionOptions.transitionName(sharedElement).sharedView(card);
        launcher.show(exercise);
    }


    public TypedMarker<WorkoutExerciseDb, WorkoutExerciseDb> exerciseSelector;

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        exerciseSelector = getPresenter().fragmentChanger.createLauncher(WorkoutExerciseEditor.class);
        exerciseSelector.attach(new ResultListener<WorkoutExerciseDb>()
        {
            @Override
            public void deliverResult(DialogTag tag, WorkoutExerciseDb result)
            {
                // Only a non-null result marks the workout as changed.
                if (result != null)
                    markDataChanged();
            }
        });
    }

    @Override
    public boolean isTemplateMode()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Crashlytics.log("Create workout");
    }
}

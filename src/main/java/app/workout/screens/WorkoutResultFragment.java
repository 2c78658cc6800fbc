/*
 * Loads a workout definition by integer id, runs it, and on finish opens the summary screen with
 * the timings and a history record. onViewsReady creates and attaches the load task and starts it
 * only for a non-null id; onDestroy cancels it. A stop while the screen is not resumed sets
 * pendingShow, and the next onResume shows the workout dialog once.
 */
package app.workout.screens;

import android.os.Bundle;

import app.ads.WorkoutHelper;
import app.dialog.DialogTag;
import app.events.callback.Callbacks;
import app.events.callback.Placeholder;
import app.fragment.FragmentId;
import app.fragment.ResultListener;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.ui.navigation.ChangerDelegate;
import app.workout.data.WorkoutTasks;
import app.workout.dialog.TitledDialogFragment;
import app.workout.model.workout.Workout;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;

@FragmentId(10)
public class WorkoutResultFragment extends WorkoutFragment<Integer> {
    /**
     * True after a stop that happened while the screen was not resumed; onResume consumes it once.
     */
    public boolean pendingShow;
    public TaskFuture<Integer, WorkoutDefinitionDb> workoutStore;
    public WorkoutDefinitionDb workoutDefinition;

    @Override
    public void onViewsReady() {
        // A new load task is created each time views are ready; its callback stores the definition
        // and loads it.
        this.workoutStore = ((WorkoutTasks) this.navigator.navigator.planSource).createTask(WorkoutTasks.LoadWorkoutTask.class);
        ((TaskManager.PendingTask) this.workoutStore).attach(new Callbacks.BiAction<Integer, WorkoutDefinitionDb>() {
            @Override
            public void perform(Integer id, WorkoutDefinitionDb workoutDefinitionDb) {
                WorkoutResultFragment fragment = WorkoutResultFragment.this;
                fragment.workoutDefinition = workoutDefinitionDb;
                fragment.loadWorkout(fragment.workoutDefinition);
            }
        });
        Integer workoutId = getItem();
        // A null id skips loading, which leaves workoutDefinition null; onWorkoutFinished would
        // then pass that null into the summary params.
        if (workoutId != null) {
            ((TaskManager.PendingTask) this.workoutStore).start(new Integer[]{workoutId});
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.pendingShow) {
            showWorkoutDialog();
            // Cleared after showing, so each deferred stop gives exactly one dialog.
            this.pendingShow = false;
        }
    }

    @Override
    public void onWorkoutStopped() {
        super.onWorkoutStopped();
        // Example: a stop while the app is in the background sets pendingShow to true, and the
        // next onResume shows the dialog and clears the flag. A stop while resumed only clears the
        // flag.
        if (this.isResumed) {
            this.pendingShow = false;
            return;
        }
        this.pendingShow = true;
    }

    public final void showWorkoutDialog() {
        // The title is empty; the message, positive and negative texts come from resources.
        TitledDialogFragment titledDialogFragment = TitledDialogFragment.newInstance("", AppHelper.getString2(ResourceIds.jl_imzittdCbmrvuvtd, getActivity()));
        titledDialogFragment.positiveText = AppHelper.getString2(ResourceIds.em_nsbrtm_qyouo, getActivity());
        titledDialogFragment.negativeText = AppHelper.getString2(ResourceIds.ydrwmcrCnwdyevot_qtzSpywd, getActivity());
        // The name is added to the bundle returned by getArguments, which must be non-null here,
        // and the bundle is then stored back.
        Bundle arguments = titledDialogFragment.getArguments();
        String str = "x";
        ChangerDelegate navigator = this.navigator;
        Workout workout = this.workout;
        WorkoutPlanDefinitionDb workoutPlan = workout.getWorkoutPlan();
        // Under key "x", a single-workout plan stores only the workout name; any other stores plan
        // name, " - ", then workout name, for example "Strength - Day 1".
        arguments.putString(str, workoutPlan.isSingleWorkoutPlan() ? workout.getName() : WorkoutHelper.getPlanDisplayName(navigator, workoutPlan) + " - " + workout.getName());
        titledDialogFragment.setArguments(arguments);
        try {
            // show throws IllegalStateException once the fragment manager has saved its state; the
            // exception is printed and no dialog appears.
            titledDialogFragment.show(getFragmentManager(), "y");
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWorkoutFinished(WorkoutResult result) {
        super.onWorkoutFinished(result);
        BaseFragmentChanger.Launcher launcher = (BaseFragmentChanger.Launcher) this.navigator.fragmentChanger.createLauncher(WorkoutSummaryFragment.class);
        // The current screen is not added to the back stack when the summary opens.
        launcher.options.setAddCurrentToStack(false);
        ResultListener listener = new ResultListener() {
            @Override
            public void deliverResult(DialogTag dialogTag, Object obj) {
                Placeholder placeholder = (Placeholder) obj;
            }
        };
        launcher.attach(listener);
        // The summary gets the loaded definition, the result's end date and durations, and a
        // history record from buildHistoryRecord.
        launcher.show(new WorkoutSummaryFragment.Params(this.workoutDefinition, result.endDate, result.totalTime, result.exercisesTime, result.restTime, buildHistoryRecord()));
    }

    /**
     * Called by SessionSync once the workout's session is stored in Google Fit while this screen
     * is shown. This screen shows no Fit state, so nothing changes here; a failed insert is
     * reported by SessionSync itself.
     */
    public void onSessionInserted() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The load task is cancelled through WorkoutHelper when the fragment is destroyed.
        WorkoutHelper.cancelTask(this.workoutStore);
    }
}

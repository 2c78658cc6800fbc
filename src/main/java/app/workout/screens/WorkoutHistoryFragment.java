/*
 * Replays a plan workout looked up by its integer id and saves the result as history.
 * onActivityCreated creates a save-history task, whose completion opens the summary screen, and a
 * summary launcher. onViewsReady loads the workout by id into loadWorkout. When the workout
 * finishes, the loaded WorkoutDb is marked completed and saved with the result's timings.
 * onDestroy cancels the save task.
 */
package app.workout.screens;

import android.os.Bundle;

import app.ads.WorkoutHelper;
import app.dialog.DialogTag;
import app.events.callback.Callbacks;
import app.events.callback.Placeholder;
import app.fragment.FragmentId;
import app.fragment.ResultListener;
import app.fragment.TypedMarker;
import app.loader.LoadListener;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.workout.data.WorkoutPlanSource;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;

@FragmentId(10)
public class WorkoutHistoryFragment extends WorkoutFragment<Integer> {
    /**
     * Created in onActivityCreated and started in onWorkoutFinished, so it must exist before a
     * workout finishes.
     */
    public TaskFuture<WorkoutHistoryDb, Boolean> historyStore;
    /**
     * Assigned after the save callback is attached, but read only when that callback runs, which
     * is after a save is started.
     */
    public TypedMarker<WorkoutSummaryFragment.Params, Placeholder> summaryChanger;
    /**
     * Set by the load callback and read in onWorkoutFinished; a finish before loading completes
     * would hit null here.
     */
    public WorkoutDb workout2;

    @Override
    public void onViewsReady() {
        // A fresh load task is created on each call; its listener is tied to progressLayout and
        // receives the requested id and the loaded WorkoutDb.
        TaskFuture loader = ((WorkoutPlanSource) this.navigator.navigator.workoutPlanSource).createTask(WorkoutPlanSource.LoadWorkoutTask.class);
        LoadListener listener = new LoadListener(this.progressLayout) {
            @Override
            public void deliver(Object obj, Object obj2) {
                Integer workoutId = (Integer) obj;
                WorkoutDb workoutDb = (WorkoutDb) obj2;
                WorkoutHistoryFragment fragment = WorkoutHistoryFragment.this;
                fragment.workout2 = workoutDb;
                // loadWorkout is given the workout held inside the record, while the record itself
                // is kept for saving history.
                fragment.loadWorkout(fragment.workout2.getWorkout());
            }
        };
        TaskManager.PendingTask pendingTask = (TaskManager.PendingTask) loader;
        pendingTask.attach(listener);
        // Loading starts with the fragment's item as the only id.
        pendingTask.start(new Integer[]{getItem()});
    }

    @Override
    public void onWorkoutFinished(WorkoutResult result) {
        super.onWorkoutFinished(result);
        // The record is marked completed before the history entry is built from it and passed to
        // the save task.
        this.workout2.setCompleted(true);
        ((TaskManager.PendingTask) this.historyStore).start(new WorkoutHistoryDb[]{new WorkoutHistoryDb(this.workout2, result.endDate, result.totalTime, result.exercisesTime, result.restTime)});
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        this.historyStore = ((WorkoutPlanSource) this.navigator.navigator.workoutPlanSource).createTask(WorkoutPlanSource.SaveHistoryTask.class);
        ((TaskManager.PendingTask) this.historyStore).attach(new Callbacks.BiAction<WorkoutHistoryDb, Boolean>() {
            @Override
            public void perform(WorkoutHistoryDb workoutHistoryDb, Boolean saved) {
                // Once the save task reports back, the saved record and a history record from
                // buildHistoryRecord open the summary; the Boolean argument is not read.
                WorkoutHistoryFragment fragment = WorkoutHistoryFragment.this;
                TypedMarker<WorkoutSummaryFragment.Params, Placeholder> launcher = fragment.summaryChanger;
                ((BaseFragmentChanger.Launcher) launcher).show(new WorkoutSummaryFragment.Params(workoutHistoryDb, fragment.buildHistoryRecord()));
            }
        });
        this.summaryChanger = this.navigator.fragmentChanger.createLauncher(WorkoutSummaryFragment.class);
        BaseFragmentChanger.Launcher summaryLauncher = (BaseFragmentChanger.Launcher) this.summaryChanger;
        // The current screen is not added to the back stack when the summary opens.
        summaryLauncher.options.setAddCurrentToStack(false);
        TypedMarker<WorkoutSummaryFragment.Params, Placeholder> marker = this.summaryChanger;
        ResultListener listener = new ResultListener() {
            @Override
            public void deliverResult(DialogTag dialogTag, Object obj) {
                // Results from the summary are received but not used.
                Placeholder placeholder = (Placeholder) obj;
            }
        };
        BaseFragmentChanger.Launcher target = (BaseFragmentChanger.Launcher) marker;
        target.attach(listener);
    }

    @Override
    public void onWorkoutStopped() {
        super.onWorkoutStopped();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The save task is cancelled through WorkoutHelper when the fragment is destroyed.
        WorkoutHelper.cancelTask(this.historyStore);
    }
}

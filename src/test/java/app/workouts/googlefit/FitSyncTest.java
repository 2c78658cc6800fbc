/*
 * Ticks Google Fit sync through the settings screen's toggle, then stores a plan day and its
 * history row through the player's save task. The summary is then opened with a hand-built session
 * record. AsyncTasks are made to run inline, so the session insert is done when settle returns,
 * and the newest recorded insert request is compared with the record.
 */
package app.workouts.googlefit;

import static org.junit.Assert.assertEquals;

import app.database2.AppDatabaseHelper;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.testing.MainScreen;
import app.tts.settings.FitnessSettingsFragment;
import app.workout.data.WorkoutPlanSource;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.google.android.gms.fitness.data.Session;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.List;

/**
 * With Google Fit ticked in settings, a finished workout's summary (36) stores the workout
 * as a Fit session. The history entry is saved by the player's save task and the summary opened as
 * the player opens it, with the session record the player builds.
 */
@RunWith(RobolectricTestRunner.class)
public class FitSyncTest {

    @Test
    public void finishedWorkoutWithFitOnStoresItsSession() {
        MoPubBaseActivity activity = MainScreen.start();
        ((FitnessSettingsFragment) MainScreen.open(activity, 26)).syncToggle.outerContainer.performClick();
        // The click on the toggle's outer container ticks sync; settle() lets its work finish
        // before the workout is set up.
        MainScreen.settle();

        AppDatabaseHelper db = AppDatabaseHelper.getHelper(activity);
        // The same plan day as WorkoutPlayerTest's startPlan, without a day count: day index 0 of
        // the first seeded plan.
        WorkoutPlanDefinitionDb definition = db.getWorkoutPlanDao().queryForId(1L);
        WorkoutPlanDb plan = new WorkoutPlanDb(definition);
        db.getMyWorkoutPlanDao().create(plan);
        WorkoutDb day = new WorkoutDb(plan, definition.getWorkoutList().get(0), 0);
        db.getMyWorkoutDao().create(day);
        WorkoutHistoryDb history = new WorkoutHistoryDb(day, System.currentTimeMillis(), 49000, 39000, 49000);
        TaskFuture<WorkoutHistoryDb, Boolean> save = ((WorkoutPlanSource) activity.getNavigationState().workoutPlanSource).createTask(WorkoutPlanSource.SaveHistoryTask.class);
        ((TaskManager.PendingTask) save).start(new WorkoutHistoryDb[]{history});
        MainScreen.settle();

        // The session the player builds: the workout's name, from its start to its end.
        SessionData record = new SessionData();
        record.name = history.getWorkout().getName();
        // The session ends at the history date and starts the total time before it, e.g. date D
        // with total time T spans D−T to D.
        record.startTime = history.getDate() - history.getTotalTime();
        record.endTime = history.getDate();
        // The insert runs as an AsyncTask; here it runs at once.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ((BaseFragmentChanger.Launcher) activity.getHelper().fragmentChanger.createLauncher(WorkoutSummaryFragment.class)).show(new WorkoutSummaryFragment.Params(history, record));
        // The executor override is in place before the summary opens, so the insert it starts runs
        // on this thread.
        MainScreen.settle();

        // The last recorded insert request is taken; its session must carry the record's name and
        // times unchanged.
        List<com.google.android.gms.fitness.request.SessionInsertRequest> stored = b.e.b.b.h.b_2.b.insertedSessions;
        Session session = stored.get(stored.size() - 1).session;
        assertEquals(record.name, session.name);
        assertEquals(record.startTime, session.startTimeMillis);
        assertEquals(record.endTime, session.endTimeMillis);
    }
}

package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import app.database2.AppDatabaseHelper;
import app.module.Module;
import app.res2.ViewIds;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.testing.MainScreen;
import app.workout.plan.list.WorkoutPlanFragment;
import app.workouts.googlefit.SessionData;
import app.workout.data.WorkoutPlanSource;
import app.workout.screens.FragmentCallbackListener;
import app.workout.screens.WorkoutFragment;
import app.workout.screens.WorkoutHistoryFragment;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;
import com.drabedex.home.workouts.fragment.workout.share.ShareFragment;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.home.workouts.free.service.FreeWorkoutService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import share.SharePopupMenu;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 7 as far as it runs at today's date: a seeded plan's first day opens in the player from the
 * plan screen, and Start meets the hard-coded expiry date, which stops the workout before its
 * clock runs.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {

    @Test
    public void planWorkoutOpensInPlayerAndExpiryBlocksStart() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        WorkoutDb day = startPlan(activity);
        ((BaseFragmentChanger.Launcher) activity.getHelper().fragmentChanger.createLauncher(WorkoutPlanFragment.class)).show(day.getMyWorkoutPlan().getId());
        MainScreen.settle();
        ((WorkoutPlanFragment) MainScreen.current(activity)).views.getActionButton().performClick();

        MainScreen.settle();

        WorkoutFragment player = (WorkoutFragment) MainScreen.current(activity);
        assertTrue(player instanceof WorkoutHistoryFragment);
        // Stages run from the start to the end of the workout; those that take time are the
        // day's exercises and breaks in order (no voice file is made yet, so spoken ones take 0).
        int count = player.workoutState.getStageCount();
        assertEquals(WlwExerciseType.START_OF_WORKOUT, type(player.workoutState.getStage(0)));
        assertEquals(WlwExerciseType.END_OF_WORKOUT, type(player.workoutState.getStage(count - 1)));
        List<WlwExerciseType> timed = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            if (player.workoutState.durations[i] > 0)
                timed.add(type(player.workoutState.getStage(i)));
        }
        List<WlwExerciseType> planned = new ArrayList<>();
        for (WorkoutExerciseDb exercise : day.getWorkout().getWorkoutExercises())
            planned.add(exercise.getExerciseType());
        assertEquals(planned, timed);
        assertEquals(day.getWorkout().getTime(), player.totalTime);

        // Start: the date is past the cut-off, so the "expired" dialog shows and nothing runs.
        player.startButton.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("p"));
        assertEquals(0, player.elapsedTime);
        assertTrue(player.stopped);
        Intent started;
        while ((started = Shadows.shadowOf(activity).getNextStartedService()) != null)
            assertFalse(FreeWorkoutService.class.getName().equals(started.getComponent().getClassName()));
    }

    /**
     * Jobs 8 and 9 past the gate: the program reaches them only when a workout finishes, which the
     * expiry date prevents today, so the entry that the player's save task stores is saved here by
     * that task and the summary is opened as the player opens it.
     */
    @Test
    public void savedHistoryOpensSummaryThatSharesImage() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        WorkoutDb day = startPlan(activity);
        WorkoutHistoryDb history = new WorkoutHistoryDb(day, System.currentTimeMillis(), 49000, 39000, 49000);
        TaskFuture<WorkoutHistoryDb, Boolean> save = ((WorkoutPlanSource) activity.getNavigationState().workoutPlanSource).createTask(WorkoutPlanSource.SaveHistoryTask.class);
        ((TaskManager.PendingTask) save).start(new WorkoutHistoryDb[]{history});
        MainScreen.settle();
        AppDatabaseHelper db = AppDatabaseHelper.getHelper(activity);
        assertEquals(day.getMyWorkoutPlan().getId(), db.getWorkoutHistoryDao().queryForAll().get(0).getWorkoutPlan().getId());

        SessionData record = new SessionData();
        ((BaseFragmentChanger.Launcher) activity.getHelper().fragmentChanger.createLauncher(WorkoutSummaryFragment.class)).show(new WorkoutSummaryFragment.Params(history, record));
        MainScreen.settle();
        WorkoutSummaryFragment summary = (WorkoutSummaryFragment) MainScreen.current(activity);
        // The first day of the plan's 30, done in full.
        assertEquals("1/30", summary.views.workoutView.getValueView().getText().toString());
        assertEquals("100%", summary.views.percentView.getValueView().getText().toString());

        // The share menu offers an app only when it is installed.
        PackageInfo instagram = new PackageInfo();
        instagram.packageName = "com.instagram.android";
        instagram.applicationInfo = new ApplicationInfo();
        instagram.applicationInfo.packageName = instagram.packageName;
        instagram.applicationInfo.enabled = true;
        Shadows.shadowOf(activity.getPackageManager()).installPackage(instagram);
        Shadows.shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SharePopupMenu menu = new SharePopupMenu(activity, summary.views.fab, new FragmentCallbackListener(summary));
        assertFalse(menu.getMenu().findItem(ViewIds.menu_share_twitter).isVisible());
        menu.getMenu().performIdentifierAction(ViewIds.menu_share_instagram, 0);
        MainScreen.settle();

        ShareFragment share = (ShareFragment) MainScreen.current(activity);
        assertTrue(share.tempFile.length() > 0);
        Intent sent = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.instagram.android", sent.getPackage());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.drabedex.home.workouts.fileprovider", image.getAuthority());
    }

    /** The plan as screen 35 saves the first seeded one, with its 49-second first day. */
    private static WorkoutDb startPlan(MoPubBaseActivity activity) {
        AppDatabaseHelper db = AppDatabaseHelper.getHelper(activity);
        WorkoutPlanDefinitionDb definition = db.getWorkoutPlanDao().queryForId(1L);
        WorkoutPlanDb plan = new WorkoutPlanDb(definition);
        plan.setWorkoutDays(30);
        db.getMyWorkoutPlanDao().create(plan);
        WorkoutDb day = new WorkoutDb(plan, definition.getWorkoutList().get(0), 0);
        db.getMyWorkoutDao().create(day);
        return day;
    }

    private static WlwExerciseType type(Module stage) {
        return WlwExerciseType.fromCode(stage.getVersion());
    }
}

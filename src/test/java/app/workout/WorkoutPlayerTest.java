package app.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;

import app.database2.AppDatabaseHelper;
import app.module.Module;
import app.testing.MainScreen;
import app.workout.plan.list.WorkoutPlanFragment;
import app.workout.screens.WorkoutFragment;
import app.workout.screens.WorkoutHistoryFragment;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.home.workouts.free.service.FreeWorkoutService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 7 as far as it runs at today's date: a seeded plan's first day opens in the player from the
 * plan screen; showing a stage needs two hidden strings (left undecoded by the owner's rule), and
 * Start meets the hard-coded expiry date, which stops the workout before its clock runs.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutPlayerTest {

    @Test
    public void planWorkoutOpensInPlayerAndExpiryBlocksStart() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        // The first seeded plan started as screen 35 saves it, with its 49-second first day.
        AppDatabaseHelper db = AppDatabaseHelper.getHelper(activity);
        WorkoutPlanDefinitionDb definition = db.getWorkoutPlanDao().queryForId(1L);
        WorkoutPlanDb plan = new WorkoutPlanDb(definition);
        db.getMyWorkoutPlanDao().create(plan);
        WorkoutDb day = new WorkoutDb(plan, definition.getWorkoutList().get(0), 0);
        db.getMyWorkoutDao().create(day);
        ((BaseFragmentChanger.Launcher) activity.getHelper().fragmentChanger.createLauncher(WorkoutPlanFragment.class)).show(plan.getId());
        MainScreen.settle();
        ((WorkoutPlanFragment) MainScreen.current(activity)).views.getActionButton().performClick();

        // The first stage's exercise label comes from the voice text store, whose defaults join
        // two hidden strings: undecoded, they stop the stage's view.
        IllegalArgumentException hidden = assertThrows(IllegalArgumentException.class, MainScreen::settle);
        assertEquals("bad base-64", hidden.getMessage());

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

    private static WlwExerciseType type(Module stage) {
        return WlwExerciseType.fromCode(stage.getVersion());
    }
}

/*
 * Exercises the task layer through the plan source held by the main activity's navigator. A task
 * obtained with getTask gets a LoadListener attached and is started with its input. After
 * settling, it must have delivered exactly one result or error to that listener. The count task's
 * result is compared with the DAO's own count after a row is added. The load task, given an
 * unknown id, must end in onError with a NullPointerException.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import app.database2.AppDatabaseHelper;
import app.events.callback.Placeholder;
import app.loader.LoadListener;
import app.testing.MainScreen;
import app.ui.navigation.ChangerDelegate;
import app.workout.data.WorkoutPlanSource;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.free.MoPubBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaskLayerTest {

    /**
     * The splash's plan count, started through the main activity's task manager, runs in the data
     * service and reaches its listener on the main thread; a plan load of an unknown id fails in
     * the task and reaches the listener's onError, not its deliver.
     */
    @Test
    public void taskDeliversResultAndFailureToItsListener() {
        MoPubBaseActivity activity = MainScreen.start();
        WorkoutPlanSource source = (WorkoutPlanSource) ((ChangerDelegate) activity.getHelper()).navigator.workoutPlanSource;
        final List<Object> got = new ArrayList<>();

        TaskFuture<Placeholder, Long> count = source.getTask(WorkoutPlanSource.CountPlansTask.class);
        count.attach(new LoadListener<Placeholder, Long>(null) {
            @Override
            public void deliver(Placeholder parent, Long result) {
                // Checks that the result is delivered on the main thread, not on the thread that
                // ran the task.
                assertTrue(Looper.myLooper() == Looper.getMainLooper());
                got.add(result);
            }
        });
        // Adds a new row, built from seeded plan 1, through getMyWorkoutPlanDao before the count
        // starts, so the delivered count must include it.
        AppDatabaseHelper.getHelper().getMyWorkoutPlanDao().create(new WorkoutPlanDb(AppDatabaseHelper.getHelper().getWorkoutPlanDao().queryForId(1L)));
        count.start(new Placeholder[0]);
        MainScreen.settle();
        assertEquals(AppDatabaseHelper.getHelper().getMyWorkoutPlanDao().countOf(), got.get(0));
        assertEquals(1, got.size());

        TaskFuture<Long, WorkoutPlanDb> load = source.getTask(WorkoutPlanSource.LoadPlanTask.class);
        load.attach(new LoadListener<Long, WorkoutPlanDb>(null) {
            @Override
            public void deliver(Long parent, WorkoutPlanDb result) {
                got.add(result);
            }

            @Override
            public void onError(TaskFuture<Long, WorkoutPlanDb> parent, Exception error) {
                got.add(error);
            }
        });
        // The id -5 matches no plan. The listener collects the error, so got holds the count at
        // index 0 and the failure at index 1.
        load.start(-5L);
        MainScreen.settle();
        assertEquals(2, got.size());
        assertTrue(got.get(1) instanceof NullPointerException);
    }
}

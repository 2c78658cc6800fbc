/*
 * Checks that two Parcelable types survive being written to an android.os.Parcel and read back: a
 * workout read from a freshly seeded database, and a fragment-stack entry with arguments and no
 * saved state. Each test writes, rewinds the parcel to position 0, reads back and recycles, then
 * compares fields. The workout's exercises are compared through describe, which turns each
 * exercise into one string.
 */
package app.security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Bundle;
import android.os.Parcel;

import app.about.ProgressFragment;

import app.database2.AppDatabaseHelper;
import app.testing.MainScreen;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {

    /** A seeded workout survives the parcel the editor keeps it in across re-creation. */
    @Test
    public void workoutParcelRoundTrip() {
        // Clears the static database state so the query below reads this test's seeded database,
        // in which workout id 1 must exist.
        MainScreen.freshDatabase();
        WorkoutDefinitionDb workout = AppDatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getWorkoutsDao().queryForId(1);
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(workout, 0);
        // A read starts at the parcel's current position; without the rewind to 0 it would begin
        // after the written data.
        parcel.setDataPosition(0);
        WorkoutDefinitionDb copy = parcel.readParcelable(WorkoutDefinitionDb.class.getClassLoader());
        parcel.recycle();
        // Without this check, two empty step lists from describe would match even if the parcel
        // had dropped every exercise.
        assertFalse(workout.getWorkoutExercises().isEmpty());
        assertEquals(workout.getId(), copy.getId());
        assertEquals(workout.getName(), copy.getName());
        assertEquals(workout.getWorkoutPlan().getId(), copy.getWorkoutPlan().getId());
        assertEquals(describe(workout), describe(copy));
    }

    /** A fragment-stack entry (class, arguments, no saved state) survives the activity's saved state. */
    @Test
    public void stackEntryParcelRoundTrip() {
        Bundle args = new Bundle();
        args.putLong("ARG_FRAGMENT_PARAMS", 5L);
        Parcel parcel = Parcel.obtain();
        new BaseFragmentChanger.StackEntry(ProgressFragment.class, args, null).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BaseFragmentChanger.StackEntry copy = (BaseFragmentChanger.StackEntry) BaseFragmentChanger.StackEntry.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(ProgressFragment.class, copy.fragmentClass);
        assertEquals(5L, copy.arguments.getLong("ARG_FRAGMENT_PARAMS"));
        assertEquals(null, copy.savedState);
    }

    /**
     * Builds one string per exercise from its type, repetitions, repetition time and, when an
     * exercise is linked, its id, in the form "TYPE x10 30000 ex3". Order is kept, so a reordered
     * copy does not compare equal.
     */
    private static List<String> describe(WorkoutDefinitionDb workout) {
        List<String> steps = new ArrayList<>();
        for (WorkoutExerciseDb e : workout.getWorkoutExercises())
            steps.add(e.getExerciseType() + " x" + e.getRepetitions() + " " + e.getRepetitionTimeInMillis()
                    + (e.getExercise() != null ? " ex" + e.getExercise().getId() : ""));
        return steps;
    }
}

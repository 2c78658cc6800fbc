/*
 * Robolectric tests that check the app's SQLite database through its helper: a normal start
 * creates and seeds it, and the version-9 repetition-time step rewrites only preset steps the user
 * left alone. Each test first gets the state it needs from MainScreen, either a full start or a
 * fresh database, and then reads the rows back through the helper's ORMLite DAOs.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;

import app.ads.WorkoutHelper;
import app.database2.AppDatabaseHelper;
import app.db.migration.RepetitionTimeMigration;
import app.testing.MainScreen;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * The program's start creates the database at version 16 and seeds the 37 exercises and the
     * 20 plans (13 presets, 7 challenges), each with workouts whose steps name their exercise.
     */
    @Test
    public void startCreatesAndSeedsTheDatabase() {
        // The start builds the helper and its seed data as a side effect, and the context-free
        // getHelper() on the next line relies on that having happened.
        MainScreen.start();
        AppDatabaseHelper helper = AppDatabaseHelper.getHelper();
        // getVersion() reads SQLite's user_version, which the open helper sets to the version it
        // was created or upgraded to.
        assertEquals(16, helper.getReadableDatabase().getVersion());
        assertEquals(37, helper.getExerciseDao().countOf());
        List<WorkoutPlanDefinitionDb> plans = helper.getWorkoutPlanDao().queryForAll();
        assertEquals(20, plans.size());
        for (WorkoutPlanDefinitionDb plan : plans) {
            int steps = 0;
            for (WorkoutDefinitionDb workout : plan.getWorkouts()) {
                steps += workout.getWorkoutExercises().size();
                for (WorkoutExerciseDb exercise : workout.getWorkoutExercises()) {
                    // Break steps are skipped. For every other step, the step's type must match
                    // the type of the exercise row it links to, which shows that each step points
                    // at the right catalogue row.
                    if (exercise.getExerciseType() != WlwExerciseType.BREAK)
                        assertEquals(exercise.getExerciseType(), exercise.getExercise().getExerciseType());
                }
            }
            // The plan's name is the failure message, so a plan seeded with no steps at all is
            // named in the report.
            assertTrue(plan.getName(), steps > 0);
        }
    }

    /**
     * Version 9 resets a preset plan's repetition time that still equals the type's duration to
     * -1 (the catalogue's own time), and keeps one the user changed.
     */
    @Test
    public void repetitionTimeMigrationResetsOnlyUnchangedPresetTimes() {
        // The database is fresh, and the helper is built with the application context, so the
        // migration below runs over the seeded rows.
        MainScreen.freshDatabase();
        AppDatabaseHelper helper = AppDatabaseHelper.getHelper(RuntimeEnvironment.getApplication());
        RuntimeExceptionDao<WorkoutExerciseDb, Long> dao = helper.getWorkoutExerciseDao();
        List<WorkoutExerciseDb> steps = new ArrayList<>();
        // Keeps the first two non-break steps in query order; once two are held, the loop runs on
        // but adds nothing. With fewer than two, get(1) would throw.
        for (WorkoutExerciseDb e : dao.queryForAll())
            if (e.getExerciseType() != WlwExerciseType.BREAK && steps.size() < 2)
                steps.add(e);
        long duration0 = WorkoutHelper.getExerciseDurationMs(steps.get(0).getExerciseType());
        // Example: if step 0's type lasts 3000 ms, it is stored with exactly 3000 and counts as
        // unchanged. Step 1 gets its own type's duration plus one, for instance 3001, and counts
        // as a user change.
        long changed = WorkoutHelper.getExerciseDurationMs(steps.get(1).getExerciseType()) + 1;
        steps.get(0).setRepetitionTimeInMillis(duration0);
        steps.get(1).setRepetitionTimeInMillis(changed);
        dao.update(steps.get(0));
        dao.update(steps.get(1));

        // The first two arguments are null, so this test passes only if the 8-to-9 step does its
        // work through the helper given to its constructor.
        new RepetitionTimeMigration(RuntimeEnvironment.getApplication(), helper).upgradeData(null, null, 8, 9);

        // Without clearing the DAO's object cache, queryForId could hand back the objects updated
        // above instead of the rows the migration wrote.
        dao.clearObjectCache();
        WorkoutExerciseDb reset = dao.queryForId((long) steps.get(0).id);
        WorkoutExerciseDb kept = dao.queryForId((long) steps.get(1).id);
        assertNotNull(reset);
        // Both the raw field and the default getter must read -1.
        assertEquals(-1, reset.mRepetitionTimeInMillis);
        assertEquals(-1, reset.getRepetitionTimeInMillisDefault());
        assertEquals(changed, kept.mRepetitionTimeInMillis);
    }
}

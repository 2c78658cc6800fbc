/*
 * Tests of the lunges countdown settings: how they are stored with the exercise and read back with
 * defaults, and which sound cue each mode chooses. The exercise row comes from lunges(), which
 * opens a fresh helper on each call, and ExerciseHolder builds the countdown object from that row.
 * Editing that object, then updating the row and saving the settings, is what a later
 * ExerciseHolder reads back.
 */
package app.exercise.countdown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.database2.AppDatabaseHelper;
import app.exercise.countdown.settings.exercises.LungesExercise;
import app.testing.MainScreen;
import app.workout.definition.ExerciseHolder;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CountdownSettingsTest {

    /**
     * Settings changed on the exercise's countdown object and saved as the exercise editor saves
     * them come back from a reopened database; unset ones give the exercise's declared defaults.
     */
    @Test
    public void changedSettingsAreStoredAndUnsetOnesGiveDefaults() {
        ExerciseDb exercise = lunges();
        // ExerciseHolder picks the countdown class from the exercise, so this cast fails if lunges
        // get another one.
        LungesExercise lunges = (LungesExercise) new ExerciseHolder(exercise).countdown;
        assertFalse(lunges.getSpeak123Countdown());
        assertFalse(lunges.getUseBeepsCountdown());
        lunges.firstStageText = "forward";
        lunges.useBeepsCountdown = true;
        lunges.countMatches();
        // Both the DAO update of the row and the provider's saveSettings run, matching the
        // editor's save.
        AppDatabaseHelper.getHelper().getExerciseDao().update(exercise);
        AppDatabaseHelper.getHelper().getExerciseProvider().saveSettings(exercise);

        // lunges() opens a fresh helper again, so the values come from storage rather than from
        // the objects edited above.
        LungesExercise again = (LungesExercise) new ExerciseHolder(lunges()).countdown;
        assertEquals("forward", again.getFirstStageText());
        assertTrue(again.getUseBeepsCountdown());
        assertFalse(again.getSpeak123Countdown());
        // The second-stage text was never set, so it reads back as the exercise's declared
        // default.
        assertEquals(again.defaultSecondStageText(), again.getSecondStageText());
    }

    /** Which cue a stage plays: stage texts (voice), the spoken count, or beeps, beeps winning. */
    @Test
    public void modeDecidesWhichCueAStagePlays() {
        // With neither flag set, only the move sound plays.
        LungesExercise voice = new LungesExercise();
        assertTrue(voice.shouldPlayMoveSound());
        assertFalse(voice.shouldAnnounceRep() || voice.shouldPlayRepSound());

        LungesExercise count = new LungesExercise();
        count.speak123Countdown = true;
        assertTrue(count.shouldAnnounceRep());
        assertFalse(count.shouldPlayMoveSound() || count.shouldPlayRepSound());

        // With both flags set, beeps win over the spoken count.
        count.useBeepsCountdown = true;
        assertTrue(count.shouldPlayRepSound());
        assertFalse(count.shouldAnnounceRep() || count.shouldPlayMoveSound());
    }

    /** The lunges exercise of a freshly opened helper (the seeded database, or the one saved to). */
    private static ExerciseDb lunges() {
        MainScreen.freshDatabase();
        // Scans every exercise and returns the first lunges row; the AssertionError fails the test
        // if the seed has none.
        for (ExerciseDb e : AppDatabaseHelper.getHelper(RuntimeEnvironment.getApplication()).getExerciseDao().queryForAll())
            if (e.getExerciseType() == WlwExerciseType.EXERCISE_LUNGES)
                return e;
        throw new AssertionError("no lunges");
    }
}

/*
 * Builds the timed cue table for a side-to-side exercise. Each repetition gets a side cue, right
 * or left, after its first part and a neutral cue after its second part. A stored setting chooses
 * whether the sides alternate on every repetition or switch once partway through.
 */
package app.workout.cues;

import android.content.Context;

import app.exercise.countdown.settings.AlternateLegsSettingsV2;
import app.layout.SizeTable;
import static app.workout.exercise2.SideLegRaisesExercise.SideLegRaisesMode.COUNT_LEFT;
import static app.workout.exercise2.SideLegRaisesExercise.SideLegRaisesMode.COUNT_RIGHT;
import static app.workout.exercise2.SideLegRaisesExercise.SideLegRaisesMode.NONE;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class AlternatingSideCues extends SequenceBuilder
{
    public AlternatingSideCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();
        // A missing setting (null) is handled like true, so alternating is the default.
        Boolean alternate = new AlternateLegsSettingsV2(exercise.getExerciseSettings()).alternateLegs;

        if (alternate == null || alternate)
        {
            int repetitionsCount = exercise.getRepetitions();
            // Each repetition is split into two parts, and offsets accumulate across repetitions,
            // so repetition i's cues land after all earlier repetitions' parts.
            long[] splitRepetition = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

            int timeOffset = 0;
            boolean rightSide = true;
            for (int i = 1; i <= repetitionsCount; i++)
            {
                timeOffset += splitRepetition[0];
                if (rightSide)
                {
                    sounds.addSize(i, timeOffset, COUNT_RIGHT.value);
                } else
                {
                    sounds.addSize(i, timeOffset, COUNT_LEFT.value);
                }
                // Flipping after each side cue gives right on repetition 1, then left, right and
                // so on.
                rightSide = !rightSide;
                timeOffset += splitRepetition[1];
                sounds.addSize(i, timeOffset, NONE.value);
            }
            // The key ends at the offset of the last neutral cue, which is the summed length of
            // all repetitions; with zero repetitions it stays 0.
            sounds.key = timeOffset;
        } else
        {
            int repetitionsCount = exercise.getRepetitions();
            long[] splitRepetition = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

            int timeOffset = 0;
            boolean rightSide = true;
            for (int i = 1; i <= repetitionsCount; i++)
            {
                timeOffset += splitRepetition[0];
                if (rightSide)
                {
                    sounds.addSize(i, timeOffset, COUNT_RIGHT.value);
                } else
                {
                    sounds.addSize(i, timeOffset, COUNT_LEFT.value);
                }
                // Right side for the first half of the repetitions, left side afterwards
                if (i >= repetitionsCount/2)
                {
                    // Integer division sets the switch point: with 4 repetitions, 1 and 2 are
                    // right and 3 and 4 are left; with 5, 5/2 is 2, so only 1 and 2 are right.
                    rightSide = false;
                }
                timeOffset += splitRepetition[1];
                sounds.addSize(i, timeOffset, NONE.value);
            }
            sounds.key = timeOffset;
        }
        return sounds;
    }
}

/*
 * Builds a four-cue timeline for each repetition: down, then up, then a side cue that alternates
 * between right and left, and finally an up cue without a count. Offsets accumulate across all
 * parts of every repetition, and a side flag carried across repetitions decides which side is used
 * next.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.COUNT_DOWN;
import static app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.COUNT_LEFT;
import static app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.COUNT_RIGHT;
import static app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.COUNT_UP;
import static app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.UP_NO_COUNT;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountDownUpSideCues extends SequenceBuilder
{
    public CountDownUpSideCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();

        int repetitionsCount = exercise.getRepetitions();

        // The repetition time is split into four parts, and each part ends with one cue, so part
        // k's cue sits at the running sum through part k.
        long[] repetitionPartTimes = splitTimeline(exercise.getRepetitionTimeInMillis(), 4);

        boolean rightSide = true;
        int timeOffset = 0;
        for (int i = 1; i <= repetitionsCount; i++)
        {
            timeOffset += repetitionPartTimes[0];
            sounds.addSize(i, timeOffset, COUNT_DOWN.value);

            timeOffset += repetitionPartTimes[1];
            sounds.addSize(i, timeOffset, COUNT_UP.value);

            timeOffset += repetitionPartTimes[2];
            // The flag starts true and is toggled here, so odd repetitions get the right cue and
            // even repetitions get the left cue.
            if (rightSide)
            {
                sounds.addSize(i, timeOffset, COUNT_RIGHT.value);
                rightSide = false;
            } else
            {
                sounds.addSize(i, timeOffset, COUNT_LEFT.value);
                rightSide = true;
            }

            timeOffset += repetitionPartTimes[3];
            sounds.addSize(i, timeOffset, UP_NO_COUNT.value);
        }
        // The key is the end of the last no-count cue, which is the total of four parts times the
        // repetition count; with zero repetitions it is 0.
        sounds.key = timeOffset;

        return sounds;
    }
}

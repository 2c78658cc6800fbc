/*
 * Builds a four-cue timeline for each repetition: a right cue, a neutral cue, a left cue and
 * another neutral cue, each placed at the end of its own part. The offsets accumulate through all
 * repetitions, so the key ends at the total time.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.SideLungesExercise.SideLungesMode.LEFT;
import static app.workout.exercise2.SideLungesExercise.SideLungesMode.NONE;
import static app.workout.exercise2.SideLungesExercise.SideLungesMode.RIGHT;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideNoneSideCues extends SequenceBuilder
{
    public SideNoneSideCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();

        int repetitionsCount = exercise.getRepetitions();

        // The repetition is split into four parts; the right and left cues are always separated by
        // a neutral cue.
        long[] repetitionPartTimes = splitTimeline(exercise.getRepetitionTimeInMillis(), 4);

        int timeOffset = 0;
        for (int i = 1; i <= repetitionsCount; i++)
        {
            timeOffset += repetitionPartTimes[0];
            sounds.addSize(i, timeOffset, RIGHT.value);

            timeOffset += repetitionPartTimes[1];
            sounds.addSize(i, timeOffset, NONE.value);

            timeOffset += repetitionPartTimes[2];
            sounds.addSize(i, timeOffset, LEFT.value);

            timeOffset += repetitionPartTimes[3];
            sounds.addSize(i, timeOffset, NONE.value);
        }
        // For example, 2 repetitions with parts of 500 ms each give eight cues from 500 to 4000,
        // and the key ends at 4000.
        sounds.key = timeOffset;

        return sounds;
    }
}

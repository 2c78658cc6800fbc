/*
 * Builds a five-cue timeline for each repetition: squat down, thrust, push-up, squat up and jump,
 * each at the end of its own part. The offsets accumulate across repetitions, and the last jump
 * cue marks the total length.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.BurpeeExercise.BurpeeMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SquatThrustPushUpJumpCues extends SequenceBuilder
{
    public SquatThrustPushUpJumpCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable sounds = new SizeTable();

        int repetitionsCount = exercise.getRepetitions();

        // The repetition time is split into five parts, and index k of the result times cue k+1 of
        // each repetition.
        long[] repetitionPartTimes = splitTimeline(exercise.getRepetitionTimeInMillis(), 5);

        int timeOffset = 0;
        for (int i = 1; i <= repetitionsCount; i++)
        {
            timeOffset += repetitionPartTimes[0];
            sounds.addSize(i, timeOffset, BurpeeMode.SQUAT_DOWN.value);

            timeOffset += repetitionPartTimes[1];
            sounds.addSize(i, timeOffset, BurpeeMode.THRUST.value);

            timeOffset += repetitionPartTimes[2];
            sounds.addSize(i, timeOffset, BurpeeMode.PUSH_UP.value);

            timeOffset += repetitionPartTimes[3];
            sounds.addSize(i, timeOffset, BurpeeMode.SQUAT_UP.value);

            timeOffset += repetitionPartTimes[4];
            sounds.addSize(i, timeOffset, BurpeeMode.JUMP.value);
        }
        // For example, five 400 ms parts over 3 repetitions put the final jump cue and the key at
        // 6000.
        sounds.key = timeOffset;

        return sounds;
    }
}

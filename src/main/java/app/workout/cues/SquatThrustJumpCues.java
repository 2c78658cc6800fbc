/*
 * Builds a four-cue timeline for each repetition: squat down, thrust, squat up and jump, each at
 * the end of its own part. One offset runs through every repetition, so later repetitions start
 * where earlier ones ended.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import static app.workout.exercise2.SquatThrustJumpExercise.SquatThrustJumpMode.JUMP;
import static app.workout.exercise2.SquatThrustJumpExercise.SquatThrustJumpMode.SQUAT_DOWN;
import static app.workout.exercise2.SquatThrustJumpExercise.SquatThrustJumpMode.SQUAT_UP;
import static app.workout.exercise2.SquatThrustJumpExercise.SquatThrustJumpMode.THRUST;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SquatThrustJumpCues extends SequenceBuilder
{
    public SquatThrustJumpCues(WorkoutExerciseDb exercise, Context context)
    {
        super(exercise, context);
    }

    @Override
    public SizeTable createSequence(Context context)
    {
        SizeTable cues = new SizeTable();
        int reps = exercise.getRepetitions();
        // The four parts are read in order, so phases[k] is the time before cue k+1 in each
        // repetition.
        long[] phases = splitTimeline(exercise.getRepetitionTimeInMillis(), 4);

        int offset = 0;
        for (int i = 1; i <= reps; i++)
        {
            offset += phases[0];
            cues.addSize(i, offset, SQUAT_DOWN.value);
            offset += phases[1];
            cues.addSize(i, offset, THRUST.value);
            offset += phases[2];
            cues.addSize(i, offset, SQUAT_UP.value);
            offset += phases[3];
            cues.addSize(i, offset, JUMP.value);
        }
        // The key equals the final jump offset, for example 2 repetitions of four 500 ms parts end
        // at 4000; zero repetitions leave 0.
        cues.key = offset;

        return cues;
    }
}

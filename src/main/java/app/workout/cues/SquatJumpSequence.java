/*
 * Divides each repetition into three timed steps: squat, prepare to jump, and jump. Each step is
 * stamped at the end of its interval on a clock shared by all repetitions, and the key is the last
 * end time.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.JumpSquatsExercise.JumpSquatsState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SquatJumpSequence extends SequenceBuilder
{
	public SquatJumpSequence(WorkoutExerciseDb db, Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable	createSequence(Context c)
	{
		SizeTable data = new SizeTable();

		int repet = exercise.getRepetitions();
		int endTime = 0;
		// 2000 ms gives [750, 750, 500], making the jump step the shortest, while 3000 ms splits
		// evenly into 1000 ms each.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 3);

		for(int i = 1; i <= repet; i++)
		{
			endTime += times[0];
			data.addSize(i, endTime, JumpSquatsState.SQUAT.code);

			endTime += times[1];
			data.addSize(i, endTime, JumpSquatsState.PREPARE_TO_JUMP.code);

			endTime += times[2];
			data.addSize(i, endTime, JumpSquatsState.JUMP.code);
		}
		data.key = endTime;
		return data;
	}
}

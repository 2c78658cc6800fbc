/*
 * Lays out every repetition as four timed steps: right count, switch to left, left count, switch
 * to right. Each entry is stamped at the end of its interval on a running clock. The key is the
 * time at which the last repetition ends.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.JumpingLungesExercise.JumpingLungesState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class DirectionChangeSequence extends SequenceBuilder
{
	public DirectionChangeSequence(WorkoutExerciseDb db, Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable sizeTable = new SizeTable();

		int repetitions = exercise.getRepetitions();
		// For 3000 ms each quarter is 750 ms, so repetition 1 stamps 750, 1500, 2250 and 3000, and
		// repetition 2 continues from 3750.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 4);

		int endTime = 0;
		for(int repet = 1; repet <= repetitions; repet++)
		{
			endTime += times[0];
			sizeTable.addSize(repet, endTime, JumpingLungesState.COUNT_RIGHT.code);

			endTime += times[1];
			sizeTable.addSize(repet, endTime, JumpingLungesState.CHANGE_TO_LEFT.code);

			endTime += times[2];
			sizeTable.addSize(repet, endTime, JumpingLungesState.COUNT_LEFT.code);

			endTime += times[3];
			sizeTable.addSize(repet, endTime, JumpingLungesState.CHANGE_TO_RIGHT.code);
		}

		// This equals the number of repetitions times the rounded-down repetition time, and is 0
		// when there are none.
		sizeTable.key = endTime;
		return sizeTable;
	}
}

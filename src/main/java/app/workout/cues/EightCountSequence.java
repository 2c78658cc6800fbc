/*
 * Divides each repetition into eight intervals for a step-up pattern. On count one the right foot
 * leads up and down; on count two the left foot leads. Each of the eight entries is stamped at the
 * end of its interval, repetitions follow each other on one running clock, and the key holds the
 * time the last one ends.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.StepUpOntoChairExercise.StepUpMode;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class EightCountSequence extends SequenceBuilder
{
	public EightCountSequence(WorkoutExerciseDb workoutExerciseDb, Context context)
	{
		super(workoutExerciseDb, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable sizeTable = new SizeTable();

		int repetitions = exercise.getRepetitions();
		// 4000 ms gives eight 500 ms intervals; 4250 ms adds the extra 250 ms to index 4, the
		// interval that ends in the count-two left-up entry.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 8);

		int endTime = 0;
		for(int repet = 1; repet <= repetitions; repet++)
		{
			endTime += times[0];
			sizeTable.addSize(repet, endTime, StepUpMode.COUNT_ONE_RIGHT_UP.value);

			endTime += times[1];
			sizeTable.addSize(repet, endTime, StepUpMode.COUNT_ONE_LEFT_UP.value);

			endTime += times[2];
			sizeTable.addSize(repet, endTime, StepUpMode.COUNT_ONE_RIGHT_DOWN.value);

			endTime += times[3];
			sizeTable.addSize(repet, endTime, StepUpMode.COUNT_ONE_LEFT_DOWN.value);

			endTime += times[4];
			// Count two mirrors count one with the left foot leading, both up and down.
			sizeTable.addSize(repet, endTime, StepUpMode.COUNT_TWO_LEFT_UP.value);

			endTime += times[5];
			sizeTable.addSize(repet, endTime, StepUpMode.COUNT_TWO_RIGHT_UP.value);

			endTime += times[6];
			sizeTable.addSize(repet, endTime, StepUpMode.COUNT_TWO_LEFT_DOWN.value);

			endTime += times[7];
			sizeTable.addSize(repet, endTime, StepUpMode.COUNT_TWO_RIGHT_DOWN.value);
		}

		sizeTable.key = endTime;
		return sizeTable;
	}
}

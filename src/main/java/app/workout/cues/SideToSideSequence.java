/*
 * Alternates right and left count entries, each at the end of one half of the repetition time.
 * This repeats for every repetition on one running clock, and the final time is stored as the key.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.MountainClimberExercise.MountainClimberState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideToSideSequence extends SequenceBuilder
{
	public SideToSideSequence(WorkoutExerciseDb db, Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable sizeTable = new SizeTable();

		int repetitions = exercise.getRepetitions();
		// 2250 ms gives [1000, 1250], so right lands at 1000 and left at 2250, then 3250 and 4500
		// for repetition 2.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

		int endTime = 0;
		for(int repet = 1; repet <= repetitions; repet++)
		{
			endTime += times[0];
			sizeTable.addSize(repet, endTime, MountainClimberState.COUNT_RIGHT.code);

			endTime += times[1];
			sizeTable.addSize(repet, endTime, MountainClimberState.COUNT_LEFT.code);
		}

		sizeTable.key = endTime;
		return sizeTable;
	}
}

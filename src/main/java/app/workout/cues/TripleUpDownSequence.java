/*
 * Records, per repetition, an up count after the first third of the split repetition time and a
 * down count after the remaining two thirds combined. Repetitions run back to back on one clock,
 * and the key is the total time.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.FireHydrantExercise.FireHydrantState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class TripleUpDownSequence extends SequenceBuilder
{
	public TripleUpDownSequence(WorkoutExerciseDb db, Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable data = new SizeTable();

		int repet = exercise.getRepetitions();
		int endTime = 0;
		// 2000 ms gives [750, 750, 500]; up lands at 750 and down at 2000, so the down phase takes
		// 1250 ms.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 3);

		for(int i = 1; i <= repet; i++)
		{
			endTime += times[0];
			data.addSize(i, endTime, FireHydrantState.COUNT_UP.code);

			endTime += times[1];
			endTime += times[2];
			data.addSize(i, endTime, FireHydrantState.COUNT_DOWN.code);
		}

		data.key = endTime;
		return data;
	}
}

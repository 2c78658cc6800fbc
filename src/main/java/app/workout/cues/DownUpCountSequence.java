/*
 * Records a down count first and an up count second for each repetition, each at the end of its
 * half of the split repetition time. Entries build up on one clock across repetitions, and the key
 * is the final time.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.TricepsDipOnChairExercise.TricepsDipMode;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class DownUpCountSequence extends SequenceBuilder
{
	public DownUpCountSequence(WorkoutExerciseDb db,
							   Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable data = new SizeTable();

		int repet = exercise.getRepetitions();
		int endTime = 0;
		// A leftover 250 ms step is added to the second (up) half; for example, 2250 ms gives
		// [1000, 1250].
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

		for(int i = 1; i <= repet; i++)
		{
			endTime += times[0];
			data.addSize(i, endTime, TricepsDipMode.COUNT_DOWN.value);

			endTime += times[1];
			data.addSize(i, endTime, TricepsDipMode.COUNT_UP.value);
		}

		data.key = endTime;
		return data;
	}
}

/*
 * Splits each repetition's time into two intervals and records a count-up entry after the first
 * and a count-down entry after the second. Repetitions run back to back on one clock, and the key
 * is the total end time.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.LegRaisesExercise.LegRaisesState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CountUpDownSequence extends SequenceBuilder
{

	public CountUpDownSequence(WorkoutExerciseDb db,
							   Context context)
	{
		super(db, context);
	}


	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable data = new SizeTable();

		int repet = exercise.getRepetitions();
		int time = 0;
		// 2250 ms yields [1000, 1250]: the odd 250 ms goes to the second half, so count-up lands
		// at 1000 and count-down at 2250.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

		for(int i = 1; i <= repet; i++)
		{
			time += times[0];
			data.addSize(i, time, LegRaisesState.COUNT_UP.code);

			time += times[1];
			data.addSize(i, time, LegRaisesState.COUNT_DOWN.code);
		}

		// With zero repetitions the loop is skipped and the key stays 0.
		data.key = time;
		return data;
	}
}

/*
 * Splits each repetition into thirds but records only two entries: an up count after the first
 * third and a down count after the other two thirds combined. Entries run on one clock across
 * repetitions, and the key is the final time.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.LyingSideLegRaisesExercise.LyingSideLegRaisesState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ThreeStepUpDownSequence extends SequenceBuilder
{
	public ThreeStepUpDownSequence(WorkoutExerciseDb db, Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable data = new SizeTable();

		int repet = exercise.getRepetitions();
		int endTime = 0;
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 3);

		for(int i = 1; i <= repet; i++)
		{
			endTime += times[0];
			data.addSize(i, endTime, LyingSideLegRaisesState.COUNT_UP.code);

			endTime += times[1];
			// Both later intervals are added before the entry is stamped, so 3000 ms puts up at
			// 1000 and down at 3000.
			endTime += times[2];

			data.addSize(i, endTime, LyingSideLegRaisesState.COUNT_DOWN.code);
		}

		data.key = endTime;
		return data;
	}
}

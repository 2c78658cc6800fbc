/*
 * Emits two entries per repetition: an up count after the first half of the repetition time and a
 * down count after the second. The clock runs across all repetitions, and the key is the final
 * time, or 0 when there are no repetitions.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.JumpingJacksExercise.JumpingJacksState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PairUpDownSequence extends SequenceBuilder
{
	public PairUpDownSequence(WorkoutExerciseDb db, Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable data = new SizeTable();

		int repet = exercise.getRepetitions();
		int endTime = 0;
		// 2000 ms gives [1000, 1000]: up at 1000 and down at 2000, then 3000 and 4000 for
		// repetition 2.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 2);

		for(int i = 1; i <= repet; i++)
		{
			endTime += times[0];
			data.addSize(i, endTime, JumpingJacksState.COUNT_UP.code);

			endTime += times[1];
			data.addSize(i, endTime, JumpingJacksState.COUNT_DOWN.code);
		}

		data.key = endTime;
		return data;
	}
}

/*
 * Splits each repetition into three parts: a prepare entry, an up count, and a closing entry. The
 * closing entry cues preparation for the next repetition, or the NONE state after the last one.
 * All entries are stamped at the end of their interval on one running clock, with the total as
 * key.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.KneeTuckJumpsExercise.KneeTuckJumpsState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PrepareCountSequence extends SequenceBuilder
{
	public PrepareCountSequence(WorkoutExerciseDb db, Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable sizeTable = new SizeTable();

		int repetitions = exercise.getRepetitions();
		// 2000 ms gives [750, 750, 500]: the two leftover 250 ms steps go first to the middle
		// interval, then to the first.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 3);

		int endTime = 0;
		for(int repet = 1; repet <= repetitions; repet++)
		{
			endTime += times[0];
			sizeTable.addSize(repet, endTime, KneeTuckJumpsState.PREPARE.code);

			endTime += times[1];
			sizeTable.addSize(repet, endTime, KneeTuckJumpsState.COUNT_UP.code);

			endTime += times[2];
			// Only the final repetition ends in NONE, so no prepare state is recorded past the end
			// of the timeline.
			if(repet == repetitions)
			{
				sizeTable.addSize(repet, endTime, KneeTuckJumpsState.NONE.code);
			}
			else
			{
				sizeTable.addSize(repet, endTime, KneeTuckJumpsState.PREPARE.code);
			}
		}

		sizeTable.key = endTime;
		return sizeTable;
	}

}

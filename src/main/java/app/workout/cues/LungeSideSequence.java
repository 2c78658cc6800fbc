/*
 * Produces a right/rest/left/rest timeline, taking the leg mode from LungesSettings built from the
 * exercise's settings and stamping LungesSide codes. With alternation off, all right-leg
 * repetitions come first, then the same numbers again on the left. Each one-leg repetition then
 * uses half of the four split intervals, so both modes last equally long.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.LungesExercise.LungesSide;

import com.drabedex.home.workouts.database.model.exercises.settings.LungesSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class LungeSideSequence extends SequenceBuilder
{
	public LungeSideSequence(WorkoutExerciseDb db, Context context)
	{
		super(db, context);
	}

	@Override
	public SizeTable createSequence(Context c)
	{
		SizeTable sizeTable = new SizeTable();
		LungesSettings lungesSettings = new LungesSettings(exercise.getExerciseSettings());
		// A null setting counts as alternating legs.
		if(lungesSettings.alternateLegs == null || lungesSettings.alternateLegs)
		{
			int repetitions = exercise.getRepetitions();
			// 2000 ms gives four 500 ms intervals, so repetition 1 stamps right at 500, rest at
			// 1000, left at 1500 and rest at 2000.
			long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 4);

			int endTime = 0;
			for(int repet = 1; repet <= repetitions; repet++)
			{
				endTime += times[0];
				sizeTable.addSize(repet, endTime, LungesSide.RIGHT.code);

				endTime += times[1];
				sizeTable.addSize(repet, endTime, LungesSide.NONE.code);

				endTime += times[2];
				sizeTable.addSize(repet, endTime, LungesSide.LEFT.code);

				endTime += times[3];
				sizeTable.addSize(repet, endTime, LungesSide.NONE.code);
			}
			sizeTable.key = endTime;
		}
		else
		{
			int repetitions = exercise.getRepetitions();
			long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 4);

			int r = 1;
			int repet = 1;
			LungesSide side = LungesSide.RIGHT;

			int endTime = 0;
			// r counts passes; each pass emits two one-leg repetitions, which keeps the total time
			// equal to the alternating branch.
			while(r <= repetitions)
			{
				endTime += times[0];
				// Switches to the left side at the start of a pass when an even count ended the
				// right side in the previous pass.
				if(repet > repetitions)
				{
					repet = 1;
					side = LungesSide.LEFT;
				}
				sizeTable.addSize(repet, endTime, side.code);

				endTime += times[1];
				sizeTable.addSize(repet, endTime, LungesSide.NONE.code);

				endTime += times[2];
				repet ++;
				// Switches mid-pass when an odd count runs out here; with 3 repetitions, pass two
				// stamps right 3 and then left 1.
				if(repet > repetitions)
				{
					repet = 1;
					side = LungesSide.LEFT;
				}
				sizeTable.addSize(repet, endTime, side.code);

				endTime += times[3];
				sizeTable.addSize(repet, endTime, LungesSide.NONE.code);
				repet ++;
				r++;
			}
			sizeTable.key = endTime;
		}
		return sizeTable;
	}
}

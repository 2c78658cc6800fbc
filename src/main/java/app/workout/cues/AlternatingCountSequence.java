/*
 * Builds a one-second count timeline that covers the whole repetition time. It alternates right
 * and left count codes and stores the total time as the table's key. getCueType overrides the
 * TimedCueBase hook with the NONE mode value, and the exercise field comes from that superclass.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.CrissCrossArmsExercise.CrissCrossMode;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class AlternatingCountSequence extends TimedCueBase
{
	@Override
	public int getCueType()
	{
		return CrissCrossMode.NONE.value;
	}

	public AlternatingCountSequence(WorkoutExerciseDb workoutExerciseDb, Context context)
	{
		super(workoutExerciseDb, context);
	}

	@Override
	public SizeTable createSequence(Context context)
	{
		SizeTable sizeTable = new SizeTable();
		int sec = 1;
		long durationS = 1000;
		int startTime = 0;
		// Entries start at 0 and the bound is inclusive, so a 3000 ms time gives counts 1 to 4 at
		// 0, 1000, 2000 and 3000 ms, right on odd counts and left on even ones; 2500 ms stops
		// after count 3 at 2000.
		while(startTime <= exercise.getRepetitionTimeInMillis())
		{
			if(sec % 2 == 1)
			{
				sizeTable.addSize(sec, startTime, CrissCrossMode.COUNT_RIGHT.value);
			}
			else
			{
				sizeTable.addSize(sec, startTime, CrissCrossMode.COUNT_LEFT.value);
			}
			startTime += durationS;
			sec++;
		}
		// The key is the exercise time itself, not the start of the last entry.
		sizeTable.key = exercise.getRepetitionTimeInMillis();
		return sizeTable;
	}
}

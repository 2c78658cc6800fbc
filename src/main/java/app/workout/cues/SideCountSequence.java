/*
 * Follows the same half-second right/left pattern as the swimming builder but uses high-knees
 * state codes. It starts at 0 and advances the count once per second. The table's key is the
 * repetition time rather than the last entry's time.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.HighKneesExercise.HighKneesState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideCountSequence extends TimedCueBase
{
	@Override
	public int getCueType()
	{
		return HighKneesState.NONE.code;
	}

	public SideCountSequence(WorkoutExerciseDb workoutExerciseDb, Context context)
	{
		super(workoutExerciseDb, context);
	}

	@Override
	public SizeTable createSequence(Context context)
	{
		SizeTable sizeTable = new SizeTable();
		int sec = 1;
		int startTime = 0;
		// The bound is inclusive, so a zero time still yields one pair, at 0 and 500 ms.
		while(startTime <= exercise.getRepetitionTimeInMillis())
		{
			sizeTable.addSize(sec, startTime, HighKneesState.COUNT_RIGHT.code);
			startTime += 500;
			sizeTable.addSize(sec, startTime, HighKneesState.COUNT_LEFT.code);
			startTime += 500;
			sec++;
		}
		sizeTable.key = exercise.getRepetitionTimeInMillis();
		return sizeTable;
	}
}

package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

/**
 * Base for builders that turn an exercise's repetitions and repetition time into a timed cue
 * table.
 */
public abstract class SequenceBuilder
{
	public WorkoutExerciseDb exercise;

	public SequenceBuilder(WorkoutExerciseDb db, Context context)
	{
		exercise = db;
	}

	public abstract SizeTable createSequence(Context c);

	/**
	 * Splits a total time into equal-ish intervals.
	 * 
	 * @param sumEnd
	 *            The total time, in milliseconds, to be split. Internally
	 *            rounded down to a multiple of 250.
	 * @param divisions
	 *            The number of intervals to create.
	 * @return the length of each interval, in milliseconds
	 */
	public long[] splitTimeline(long sumEnd, int divisions)
	{
		int ds = (int) (sumEnd / 250);
		int dc = ds / divisions;
		int rem = ds % divisions;

		long[] arr = new long[divisions];
		for(int i = 0; i < arr.length; i++)
		{
			arr[i] = dc * 250;
		}

		// spread the remainder alternately around the middle interval
		int median = divisions / 2;
		// Example: 2000 ms in 3 parts is 8 quarter-seconds, 2 each with 2 left over, giving 750,
		// 750, 500. Indices go middle, middle-1, middle+1, middle-2, so rem < divisions keeps them
		// in range.
		for(int i = 0; i < rem; i++)
		{
			median += i % 2 == 1 ? i * -1 : i;
			arr[median] += 250;
		}

		return arr;
	}
}

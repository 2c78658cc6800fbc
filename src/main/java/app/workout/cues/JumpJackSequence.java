/*
 * Chains six timed entries per repetition: a jack (up, down), a push-up (up, down) and a climb
 * (right, left). Each entry is stamped at the end of its share of the split repetition time, on
 * one clock running across all repetitions. The key is the final end time.
 */
package app.workout.cues;

import android.content.Context;

import app.layout.SizeTable;
import app.workout.exercise2.JackPushClimbExercise.JackPushClimbState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JumpJackSequence extends SequenceBuilder
{
	public JumpJackSequence(WorkoutExerciseDb db,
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
		// 3000 ms splits into six 500 ms intervals; 3250 ms gives the extra 250 ms to index 3, the
		// push-down interval.
		long[] times = splitTimeline(exercise.getRepetitionTimeInMillis(), 6);

		for(int i = 1; i <= repet; i++)
		{
			endTime += times[0];
			data.addSize(i, endTime, JackPushClimbState.JACK_UP.code);

			endTime += times[1];
			data.addSize(i, endTime, JackPushClimbState.JACK_DOWN.code);

			endTime += times[2];
			data.addSize(i, endTime, JackPushClimbState.PUSH_UP.code);

			endTime += times[3];
			data.addSize(i, endTime, JackPushClimbState.PUSH_DOWN.code);

			endTime += times[4];
			data.addSize(i, endTime, JackPushClimbState.CLIMB_RIGHT.code);

			endTime += times[5];
			data.addSize(i, endTime, JackPushClimbState.CLIMB_LEFT.code);
		}

		data.key = endTime;
		return data;
	}
}

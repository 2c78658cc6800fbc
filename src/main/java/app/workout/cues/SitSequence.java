/*
 * Supplies only the SIT state code as the cue type and hands the exercise and context to
 * TimedCueBase, whose createSequence it inherits unchanged.
 */
package app.workout.cues;

import android.content.Context;

import app.workout.exercise2.WallSitExercise.WallSitState;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SitSequence extends TimedCueBase
{
	@Override
	public int getCueType()
	{
		return WallSitState.SIT.code;
	}

	public SitSequence(WorkoutExerciseDb workoutExerciseDb, Context context)
	{
		super(workoutExerciseDb, context);
	}
}

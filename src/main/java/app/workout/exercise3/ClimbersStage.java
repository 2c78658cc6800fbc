/*
 * Drives the climbers animation from step events: each step's width is shown as rep progress, and
 * its height picks the frame by MountainClimberState code. Only the COUNT_RIGHT frame can trigger
 * audio, and there a rep sound takes priority over a spoken rep count. COUNT_LEFT only swaps the
 * frame, and other codes change nothing but progress. loadStage builds climbersHelper from the
 * stage exercise's settings, so it must run before a COUNT_RIGHT step arrives.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.JumpingJacksExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.MountainClimberExercise;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ClimbersStage extends BaseExerciseFragment
{
	// //////////////////////////////////////////////////////////////////////////////////////
	//
	// FIELDS
	//
	// //////////////////////////////////////////////////////////////////////////////////////

	public JumpingJacksExercise climbersHelper;


	// //////////////////////////////////////////////////////////////////////////////////////
	//
	// BaseExerciseFragment
	//
	// //////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_climbers_1;
	}

	@Override
	public void onStep(Size stepData)
	{
		setRepProgress(stepData.width);

		if (MountainClimberExercise.MountainClimberState.COUNT_RIGHT.code == stepData.height)
		{
			setImage(Drawable2.wlw_exercise_climbers_2);
			if (climbersHelper.shouldPlayRepSound())
				playRepSound(stepData);
			else if (climbersHelper.shouldAnnounceRep())
				announceRep(stepData);
		}
		else if (MountainClimberExercise.MountainClimberState.COUNT_LEFT.code == stepData.height)
			setImage(Drawable2.wlw_exercise_climbers_4);
	}

	@Override
	public void loadStage()
	{
		super.loadStage();

		WorkoutExerciseDb stageEntity = getStage().exercise;

		climbersHelper = new JumpingJacksExercise(stageEntity.getExerciseSettings());
		getActivity();
		climbersHelper.onFinish();
	}
}

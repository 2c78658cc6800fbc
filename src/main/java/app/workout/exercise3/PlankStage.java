/*
 * Updates the plank stage on each step: width becomes rep progress, and only a PLANK state code
 * redraws the first frame and may play audio. plankHelper, created in loadStage from the stage
 * exercise's settings, decides between a rep sound and a spoken rep count, with the sound winning
 * when both apply. loadStage therefore has to run before the first PLANK step.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.PlankExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.PlankExercise.PlankState;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PlankStage extends BaseExerciseFragment
{
	// //////////////////////////////////////////////////////////////////////////////////////
	//
	// FIELDS
	//
	// //////////////////////////////////////////////////////////////////////////////////////

	public PlankExercise plankHelper;


	// //////////////////////////////////////////////////////////////////////////////////////
	//
	// BaseExerciseFragment
	//
	// //////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_plank_1;
	}

	@Override
	public void onStep(Size stepData)
	{
		setRepProgress(stepData.width);

		if (PlankState.PLANK.code == stepData.height)
		{
			setImage(Drawable2.wlw_exercise_plank_1);

			if (plankHelper.shouldPlayRepSound())
				playRepSound(stepData);
			else if (plankHelper.shouldAnnounceRep())
				announceRep(stepData);
		}
	}

	@Override
	public void loadStage()
	{
		super.loadStage();

		WorkoutExerciseDb stageEntity = getStage().exercise;

		plankHelper = new PlankExercise(stageEntity.getExerciseSettings());
	}
}

/*
 * Maps step events of the pilates swimming exercise to frames and audio: width sets rep progress,
 * and height is compared with PilatesSwimmingState codes. COUNT_RIGHT only shows the second frame.
 * COUNT_LEFT shows the third frame and plays a rep sound or, failing that, announces the rep.
 * pilatesHelper, built from the exercise settings in loadStage, makes that choice, so loadStage
 * must come before a COUNT_LEFT step.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.HighKneesExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.PilatesSwimmingExercise;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PilatesSwimmingStage extends BaseExerciseFragment
{
	// /////////////////////////////////////////////////////////////////////////////////////
	//
	// BaseExerciseFragment
	//
	// /////////////////////////////////////////////////////////////////////////////////////

	public HighKneesExercise pilatesHelper;

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_pilates_swimming_1;
	}

	@Override
	public void onStep(Size stepData)
	{
		setRepProgress(stepData.width);

		if (PilatesSwimmingExercise.PilatesSwimmingState.COUNT_RIGHT.code == stepData.height)
			setImage(Drawable2.wlw_exercise_pilates_swimming_2);
		else if (PilatesSwimmingExercise.PilatesSwimmingState.COUNT_LEFT.code == stepData.height)
		{
			setImage(Drawable2.wlw_exercise_pilates_swimming_3);

			if (pilatesHelper.shouldPlayRepSound())
				playRepSound(stepData);
			else if (pilatesHelper.shouldAnnounceRep())
				announceRep(stepData);
		}
	}

	@Override
	public void loadStage()
	{
		super.loadStage();

		WorkoutExerciseDb stageEntity = getStage().exercise;

		pilatesHelper = new HighKneesExercise(stageEntity.getExerciseSettings());
	}
}

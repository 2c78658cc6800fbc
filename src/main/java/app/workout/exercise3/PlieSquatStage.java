/*
 * Animates a plie squat, with or without calf raises, from step events: width sets rep progress,
 * and height is matched against PlieSquatState codes. loadStage reads the stage exercise's
 * settings twice: once into the helper that decides audio, and once into PlieSquatSettings, whose
 * variation picks the frames. Both fields must exist before onStep runs. COUNT_UP and COUNT_DOWN
 * each choose a frame and play at most one sound.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.PlieSquatExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.PlieSquatExercise.PlieSquatState;
import com.drabedex.home.workouts.database.model.exercises.settings.PlieSquatSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PlieSquatStage extends BaseExerciseFragment
{
	// //////////////////////////////////////////////////////////////////////////////////////
	//
	// FIELDS
	//
	// //////////////////////////////////////////////////////////////////////////////////////

	public PlieSquatExercise plieSquatHelper;
	public PlieSquatSettings settings;


	// //////////////////////////////////////////////////////////////////////////////////////
	//
	// BaseExerciseFragment
	//
	// //////////////////////////////////////////////////////////////////////////////////////

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_plie_squat_1;
	}

	@Override
	public void onStep(Size stepData)
	{
		setRepProgress(stepData.width);

		if (PlieSquatState.COUNT_UP.code == stepData.height)
		{
			// PLUS_CALF_RAISES and PLUS_CALF_RAISES_UP use the reverse calf raise frame on the way
			// up; any other variation gets the plain first frame.
			if (settings.getVariation() == PlieSquatSettings.PlieSquatVariation.PLUS_CALF_RAISES
				|| settings.getVariation() == PlieSquatSettings.PlieSquatVariation.PLUS_CALF_RAISES_UP)
				setImage(Drawable2.wlw_exercise_plie_squat_reverse_calf_raises_1);
			else
				setImage(Drawable2.wlw_exercise_plie_squat_1);

			if (plieSquatHelper.shouldPlayCue())
				playSound("wlwdata_cy");
		}
		else if (PlieSquatState.COUNT_DOWN.code == stepData.height)
		{
			// On the way down, PLUS_CALF_RAISES and PLUS_CALF_RAISES_DOWN show the calf raise
			// frame, so each one-sided variation changes only one direction.
			if (settings.getVariation() == PlieSquatSettings.PlieSquatVariation.PLUS_CALF_RAISES
				|| settings.getVariation() == PlieSquatSettings.PlieSquatVariation.PLUS_CALF_RAISES_DOWN)
				setImage(Drawable2.wlw_exercise_plie_squat_calf_raises_2);
			else
				setImage(Drawable2.wlw_exercise_plie_squat_2);

			// Each down step plays one sound at most: a rep sound, else a rep announcement, else
			// the down cue. The cue is therefore silent whenever either rep option applies.
			if (plieSquatHelper.shouldPlayRepSound())
				playRepSound(stepData);
			else if (plieSquatHelper.shouldAnnounceRep())
				announceRep(stepData);
			else if (plieSquatHelper.shouldPlayCue())
				playSound("wlwdata_cz");
		}
	}

	@Override
	public void loadStage()
	{
		super.loadStage();

		WorkoutExerciseDb stageEntity = getStage().exercise;

		plieSquatHelper = new PlieSquatExercise(stageEntity.getExerciseSettings());
		settings = new PlieSquatSettings(stageEntity.getExerciseSettings());
	}
}

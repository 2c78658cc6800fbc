/*
 * Shows lunges where the variation setting picks between backward and forward picture sets for the
 * rest, right and left states. The right and left states each play a rep sound, a spoken count or
 * a side-specific voice cue, depending on the mode. Both the logic and the settings are rebuilt
 * from the stage's exercise settings in loadStage, and every other method reads them.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.LungesExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.LungesExercise.LungesSide;
import com.drabedex.home.workouts.database.model.exercises.settings.LungesSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class LungesFragment extends BaseExerciseFragment
{
	public LungesSettings lungesSettings;
	public LungesExercise exerciseLogic;

	@Override
	public void onStep(Size h)
	{
		setRepProgress(h.width);
		if (LungesSide.NONE.code == h.height)
		{
			// Backward lunges use their own set of pictures, so each state checks the variation
			// before choosing one.
			if(lungesSettings.getVariation() == LungesSettings.LungesVariation.BACKWARD)
			{
				setImage(Drawable2.wlw_exercise_lunges_backward_1);
			}
			else
			{
				setImage(Drawable2.wlw_exercise_lunges_1);
			}
		}
		else if (LungesSide.RIGHT.code== h.height)
		{
			if(lungesSettings.getVariation() == LungesSettings.LungesVariation.BACKWARD)
			{
				setImage(Drawable2.wlw_exercise_lunges_backward_2);
			}
			else
			{
				setImage(Drawable2.wlw_exercise_lunges_4);
			}
			// Right and left both count, so in sound mode a cue plays on each side's step when the
			// rep number is above zero.
			if (exerciseLogic.isSoundMode())
			{
				playRepSound(h);
			}
			else if (exerciseLogic.isCountMode())
			{
				announceRep(h);
			}
			else if(exerciseLogic.isVoiceMode())
			{
				playSound("wlwdata_j");
			}
		}
		else if (LungesSide.LEFT.code == h.height)
		{
			if(lungesSettings.getVariation() == LungesSettings.LungesVariation.BACKWARD)
			{
				setImage(Drawable2.wlw_exercise_lunges_backward_4);
			}
			else
			{
				setImage(Drawable2.wlw_exercise_lunges_2);
			}
			if (exerciseLogic.isSoundMode())
			{
				playRepSound(h);
			}
			else if (exerciseLogic.isCountMode())
			{
				announceRep(h);
			}
			else if(exerciseLogic.isVoiceMode())
			{
				playSound("wlwdata_k");
			}
		}
	}

	@Override
	public void loadStage()
	{
		// The settings are read before the first title or step picture is needed, because
		// getTitleRes and onStep depend on lungesSettings.
		super.loadStage();
		WorkoutExerciseDb modelExercise = getStage().exercise;
		exerciseLogic = new LungesExercise(modelExercise.getExerciseSettings());
		lungesSettings = new LungesSettings(modelExercise.getExerciseSettings());
	}

	/**
	 * Requires lungesSettings, which exists only after loadStage; accept keeps that order for the
	 * title picture it sets.
	 */
	@Override
	public int getTitleRes()
	{
		if(lungesSettings.getVariation() == LungesSettings.LungesVariation.BACKWARD)
		{
			return Drawable2.wlw_exercise_lunges_backward_1;
		}

		return Drawable2.wlw_exercise_lunges_1;
	}
}

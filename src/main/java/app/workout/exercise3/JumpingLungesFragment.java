/*
 * Jumping lunges alternate sides. The right and left count states each set a picture and play a
 * cue in sound, count or voice mode, and voice mode uses a different spoken key for each side. The
 * change-to states only swap the picture, though the rep counter is refreshed on every step.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.JumpingLungesExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.JumpingLungesExercise.JumpingLungesState;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JumpingLungesFragment extends BaseExerciseFragment
{
	public JumpingLungesExercise exerciseLogic;

	@Override
	public void onStep(Size h)
	{
		setRepProgress(h.width);
		// Both count states pass the same width to the cue helpers, so in sound mode each side's
		// count step plays once for a rep number above zero.
		if (JumpingLungesState.COUNT_RIGHT.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_lunges_3);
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
				playSound("wlwdata_bs");
			}
		}
		else if (JumpingLungesState.CHANGE_TO_RIGHT.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_lunges_2);
		}
		else if (JumpingLungesState.COUNT_LEFT.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_lunges_1);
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
				playSound("wlwdata_bt");
			}
		}
		else if (JumpingLungesState.CHANGE_TO_LEFT.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_lunges_4);
		}
	}

	@Override
	public void loadStage()
	{
		super.loadStage();
		WorkoutExerciseDb modelExercise = getStage().exercise;
		exerciseLogic = new JumpingLungesExercise(modelExercise.getExerciseSettings());
		// setUp runs once per stage, right after construction and before any step reaches onStep.
		exerciseLogic.setUp();
	}

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_lunges_3;
	}
}

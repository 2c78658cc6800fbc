/*
 * Drives the jumping-jacks screen from step codes: width is the rep count shown and height picks
 * the up or down picture. Only the up state plays audio, a plain rep sound or a spoken count
 * depending on the exercise settings.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.JumpingJacksExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.JumpingJacksExercise.JumpingJacksState;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JumpingJacksCountFragment extends BaseExerciseFragment
{
	public JumpingJacksExercise exerciseLogic;

	@Override
	public void onStep(Size h)
	{
		setRepProgress(h.width);
		if (JumpingJacksState.COUNT_UP.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_jacks_2);
			if (exerciseLogic.isSoundMode())
			{
				playRepSound(h);
			}
			else if (exerciseLogic.isCountMode())
			{
				announceRep(h);
			}
		}
		else if (JumpingJacksState.COUNT_DOWN.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_jacks_1);
		}
	}

	/**
	 * Builds the exercise logic from the stage settings and calls prepare, so onStep finds it
	 * ready on the first tick.
	 */
	@Override
	public void loadStage()
	{
		super.loadStage();
		WorkoutExerciseDb modelExercise = getStage().exercise;
		exerciseLogic = new JumpingJacksExercise(modelExercise.getExerciseSettings());
		exerciseLogic.prepare();
	}

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_jumping_jacks_1;
	}
}

/*
 * Maps jump-squat step codes to three pictures; only the prepare-to-jump state plays a rep sound
 * or a spoken count, chosen by the exercise mode.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.JumpSquatsExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.JumpSquatsExercise.JumpSquatsState;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JumpingSquatFragment extends BaseExerciseFragment
{
	public JumpSquatsExercise exerciseLogic;

	@Override
	public void onStep(Size h)
	{
		setRepProgress(h.width);
		if (JumpSquatsState.SQUAT.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_squat_1);
		}
		// A separate if rather than an else of the squat check, so after a squat step the
		// remaining comparisons are still made.
		if (JumpSquatsState.PREPARE_TO_JUMP.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_squat_2);
			if (exerciseLogic.isSoundMode())
			{
				playRepSound(h);
			}
			else if (exerciseLogic.isCountMode())
			{
				announceRep(h);
			}
		}
		else if (JumpSquatsState.JUMP.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_squat_3);
		}
	}

	@Override
	public void loadStage()
	{
		// Only builds the logic from the stage settings; onStep needs it for the prepare-to-jump
		// state.
		super.loadStage();
		WorkoutExerciseDb modelExercise = getStage().exercise;
		exerciseLogic = new JumpSquatsExercise(modelExercise.getExerciseSettings());
	}

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_jumping_squat_1;
	}
}

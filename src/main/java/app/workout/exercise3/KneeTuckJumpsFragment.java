/*
 * Shows knee tuck jumps from step codes: the prepare, up and rest states each get a picture, and
 * only the up state plays a rep sound or a spoken count, chosen by the exercise mode. The rest
 * picture matches the title picture.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.KneeTuckJumpsExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.KneeTuckJumpsExercise.KneeTuckJumpsState;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class KneeTuckJumpsFragment extends BaseExerciseFragment
{
	public KneeTuckJumpsExercise exerciseLogic;

	@Override
	public void onStep(Size h)
	{
		setRepProgress(h.width);
		if (KneeTuckJumpsState.PREPARE.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_knee_tuck_jumps_3);
		}
		else if (KneeTuckJumpsState.COUNT_UP.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_knee_tuck_jumps_2);
			if (exerciseLogic.isSoundMode())
			{
				playRepSound(h);
			}
			else if (exerciseLogic.isCountMode())
			{
				announceRep(h);
			}
		}
		else if (KneeTuckJumpsState.NONE.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_knee_tuck_jumps_1);
		}
	}

	@Override
	public void loadStage()
	{
		// Must run before the first step, because the up state asks the logic for its mode.
		super.loadStage();
		WorkoutExerciseDb modelExercise = getStage().exercise;
		exerciseLogic = new KneeTuckJumpsExercise(modelExercise.getExerciseSettings());
	}

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_knee_tuck_jumps_1;
	}
}

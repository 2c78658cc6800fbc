/*
 * Shows leg raises from step codes: the up state sets its picture and plays a rep sound, a spoken
 * count or a voice cue, and the down state sets the starting picture and speaks only in voice
 * mode. The mode flags come from the logic object built per stage.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.PushUpsExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.LegRaisesExercise.LegRaisesState;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class LegRaisesFragment extends BaseExerciseFragment
{
	public PushUpsExercise exerciseLogic;

	@Override
	public void onStep(Size h)
	{
		setRepProgress(h.width);
		if (LegRaisesState.COUNT_UP.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_leg_raises_3);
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
				playSound("wlwdata_bd");
			}
		}
		else if (LegRaisesState.COUNT_DOWN.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_leg_raises_1);
			if(exerciseLogic.isVoiceMode())
			{
				playSound("wlwdata_be");
			}
		}
	}

	@Override
	public void loadStage()
	{
		super.loadStage();
		WorkoutExerciseDb modelExercise = getStage().exercise;
		exerciseLogic = new PushUpsExercise(modelExercise.getExerciseSettings());
	}

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_leg_raises_1;
	}
}

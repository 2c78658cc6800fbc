/*
 * Runs a combined jacks, push-ups and climbers screen where each step code maps to its own
 * picture. Jack-up plays a rep sound, a spoken count or a voice cue depending on the mode. Push-up
 * and climb-right speak only in voice mode, and the remaining states only swap the picture.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.JackPushClimbExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.JackPushClimbExercise.JackPushClimbState;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class JumpingJacksFragment extends BaseExerciseFragment
{
	public JackPushClimbExercise exerciseLogic;

	@Override
	public void onStep(Size h)
	{
		setRepProgress(h.width);
		if (JackPushClimbState.JACK_UP.code == h.height)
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
			else if(exerciseLogic.isVoiceMode())
			{
				playSound("wlwdata_bn");
			}
		}
		// This chain is tested on its own after the jack-up check rather than as an else of it, so
		// a jack-up step still passes through these comparisons.
		if (JackPushClimbState.JACK_DOWN.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_jumping_jacks_1);
		}
		else if (JackPushClimbState.PUSH_UP.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_pushups_1);
			if(exerciseLogic.isVoiceMode())
			{
				playSound("wlwdata_bo");
			}
		}
		else if (JackPushClimbState.PUSH_DOWN.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_pushups_2);
		}
		else if (JackPushClimbState.CLIMB_RIGHT.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_climbers_2);
			if(exerciseLogic.isVoiceMode())
			{
				playSound("wlwdata_bp");
			}
		}
		else if (JackPushClimbState.CLIMB_LEFT.code == h.height)
		{
			setImage(Drawable2.wlw_exercise_climbers_4);
		}
	}

	/**
	 * Only constructs the logic; onStep relies on it being set, which accept ensures by calling
	 * loadStage before it replays queued ticks.
	 */
	@Override
	public void loadStage()
	{
		super.loadStage();
		WorkoutExerciseDb modelExercise = getStage().exercise;
		exerciseLogic = new JackPushClimbExercise(modelExercise.getExerciseSettings());
	}

	@Override
	public int getTitleRes()
	{
		return Drawable2.wlw_exercise_jumping_jacks_1;
	}
}

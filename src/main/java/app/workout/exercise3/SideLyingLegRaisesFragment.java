/*
 * Shows side-lying leg raises, where the lifted-leg setting chooses between two mirrored picture
 * sets. The rest and lowering states reuse the title picture and the raised state has its own.
 * Both raised and lowering steps play a rep sound, a spoken count or a voice cue, so each rep can
 * sound twice.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.LyingSideLegRaisesExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.LyingSideLegRaisesExercise.LyingSideLegRaisesState;
import com.drabedex.home.workouts.database.model.exercises.settings.LyingSideLegRaisesSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideLyingLegRaisesFragment extends BaseExerciseFragment
{
	public LyingSideLegRaisesSettings lyingSideSettings;
	public LyingSideLegRaisesExercise exerciseLogic;

	@Override
	public void onStep(Size h)
	{
		setRepProgress(h.width);
		if (LyingSideLegRaisesState.NONE.code == h.height)
		{
			// Same picture as the title, which keeps the rest pose consistent with the leg chosen
			// in the settings.
			setImage(getTitleRes());
		}
		else if (LyingSideLegRaisesState.COUNT_UP.code == h.height)
		{
			// The right lifted leg uses the pictures named for the left side, matching the pair
			// getTitleRes returns.
			if(lyingSideSettings.getLiftedLeg() == LyingSideLegRaisesSettings.LiftedLeg.RIGHT)
			{
				setImage(Drawable2.wlw_exercise_side_lying_leg_lift_arm_down_left_2);
			}
			else
			{
				setImage(Drawable2.wlw_exercise_side_lying_leg_lift_arm_down_right_2);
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
				playSound("wlwdata_dp");
			}
		}
		else if (LyingSideLegRaisesState.COUNT_DOWN.code == h.height)
		{
			// Lowering also plays a cue, with its own voice key, so in sound mode a rep with a
			// number above zero plays on both the way up and the way down.
			setImage(getTitleRes());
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
				playSound("wlwdata_dr");
			}
		}
	}

	@Override
	public void loadStage()
	{
		super.loadStage();
		WorkoutExerciseDb modelExercise = getStage().exercise;
		exerciseLogic = new LyingSideLegRaisesExercise(modelExercise.getExerciseSettings());
		// lyingSideSettings must be set here before getTitleRes or onStep read it.
		lyingSideSettings = new LyingSideLegRaisesSettings(modelExercise.getExerciseSettings());
	}

	@Override
	public int getTitleRes()
	{
		if(lyingSideSettings.getLiftedLeg() == LyingSideLegRaisesSettings.LiftedLeg.RIGHT)
		{
			return Drawable2.wlw_exercise_side_lying_leg_lift_arm_down_left_1;
		}

		return Drawable2.wlw_exercise_side_lying_leg_lift_arm_down_right_1;
	}
}

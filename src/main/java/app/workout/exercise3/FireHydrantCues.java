/*
 * Animates the fire hydrant exercise on the leg picked in settings, switching between a lifted
 * frame on the up step and a lowered frame on the down step. loadStage reads two wrappers from the
 * same stored settings, one for cue flags and one for the lifted leg, and onStep and getTitleRes
 * need both. The up step counts the rep with beeps, the spoken count or a two-stage clip; the down
 * step only plays the second two-stage clip.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.FireHydrantExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.FireHydrantExercise.FireHydrantState;
import com.drabedex.home.workouts.database.model.exercises.settings.FireHydrantSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class FireHydrantCues extends BaseExerciseFragment
{
    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        if(FireHydrantState.COUNT_UP.code == step.height)
        {
            // Anything other than RIGHT, including an unset leg, shows the left-leg frames.
            if(hydrantSettings.getLiftedLeg() == FireHydrantSettings.LiftedLeg.RIGHT)
            {
                setImage(Drawable2.wlw_exercise_fire_hydrant_right_2);
            }
            else
            {
                setImage(Drawable2.wlw_exercise_fire_hydrant_left_2);
            }

            if(cues.getUseBeepsCountdown())
            {
                playRepSound(step);
            }
            else if(cues.getSpeak123Countdown())
            {
                announceRep(step);
            }
            else if(cues.getSpeakTwoStageCountdown())
            {
                playSound("wlwdata_dm");
            }
        }
        else if(FireHydrantState.COUNT_DOWN.code == step.height)
        {
            if(hydrantSettings.getLiftedLeg() == FireHydrantSettings.LiftedLeg.RIGHT)
            {
                setImage(Drawable2.wlw_exercise_fire_hydrant_right_1);
            }
            else
            {
                setImage(Drawable2.wlw_exercise_fire_hydrant_left_1);
            }

            // Only two-stage mode speaks on the way down; beeps and the 1-2-3 count are tied to
            // the up step, so one rep is counted once.
            if(cues.getSpeakTwoStageCountdown())
            {
                playSound("wlwdata_dn");
            }
        }
    }

    public FireHydrantExercise cues;
    public FireHydrantSettings hydrantSettings;

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new FireHydrantExercise(e.getExerciseSettings());
        hydrantSettings = new FireHydrantSettings(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        if(hydrantSettings.getLiftedLeg() == FireHydrantSettings.LiftedLeg.RIGHT)
        {
            return Drawable2.wlw_exercise_fire_hydrant_right_1;
        }
        return Drawable2.wlw_exercise_fire_hydrant_left_1;
    }
}

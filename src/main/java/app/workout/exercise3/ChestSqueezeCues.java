/*
 * Drives the chest squeeze display: onStep takes a Size whose width feeds the rep progress and
 * whose height picks a mode, and loadStage must run first so the cue settings exist. Only the
 * squeeze mode changes the image or sounds a cue.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.ChestSqueezeExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.ChestSqueezeExercise.ChestSqueezeMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ChestSqueezeCues extends BaseExerciseFragment
{
    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        if(ChestSqueezeMode.SQUEEZE.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_chest_squeeze_1);

            // Beeps take priority over the spoken count, so at most one cue plays per squeeze.
            if(cues.getUseBeepsCountdown())
            {
                playRepSound(step);
            }
            else if(cues.getSpeak123Countdown())
            {
                announceRep(step);
            }
        }
    }
    public ChestSqueezeExercise cues;

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new ChestSqueezeExercise(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        return Drawable2.wlw_exercise_chest_squeeze_1;
    }
}

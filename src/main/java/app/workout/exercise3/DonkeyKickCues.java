/*
 * Maps donkey kick steps to frames and cues: the NONE side shows the start frame, while the right
 * and left sides each show their own frame and fire one audio cue. Each side tries beeps, then the
 * spoken count, then a side-specific two-stage clip, stopping at the first that is enabled.
 * loadStage must run before onStep so the cue flags are loaded.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.DonkeyKickExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.DonkeyKickExercise.DonkeyKickSide;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class DonkeyKickCues extends BaseExerciseFragment
{
    public DonkeyKickExercise cues;

    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        // A NONE step only sets the image and plays nothing, so it is never counted audibly.
        if(DonkeyKickSide.NONE.code == step.height)
        {
            setImage(Drawable2.wlw_exercise_donkey_kick_1);
        }
        else if(DonkeyKickSide.RIGHT.code == step.height)
        {
            setImage(Drawable2.wlw_exercise_donkey_kick_2);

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
                playSound("wlwdata_cs");
            }
        }
        else if(DonkeyKickSide.LEFT.code == step.height)
        {
            setImage(Drawable2.wlw_exercise_donkey_kick_3);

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
                playSound("wlwdata_ct");
            }
        }
    }

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new DonkeyKickExercise(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        return Drawable2.wlw_exercise_donkey_kick_1;
    }
}

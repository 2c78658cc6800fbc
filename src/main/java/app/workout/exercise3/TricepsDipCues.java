/*
 * Shows the two triceps dip frames for up and down steps, with the down step carrying the counted
 * cue chosen by priority: beeps, the spoken count, then a two-stage clip. The up step only speaks
 * in two-stage mode. loadStage must run before onStep so the cue flags exist.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.TricepsDipOnChairExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.TricepsDipOnChairExercise.TricepsDipMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class TricepsDipCues extends BaseExerciseFragment
{
    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        if(TricepsDipMode.COUNT_UP.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_triceps_dip_on_chair_2);

            if(cues.getSpeakTwoStageCountdown())
            {
                playSound("wlwdata_bb");
            }
        }
        else if(TricepsDipMode.COUNT_DOWN.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_triceps_dip_on_chair_1);

            // Only one of the three cue kinds plays per down step.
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
                playSound("wlwdata_bc");
            }
        }
    }
    public TricepsDipOnChairExercise cues;

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new TricepsDipOnChairExercise(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        // The title reuses frame 2, the image shown on up steps.
        return Drawable2.wlw_exercise_triceps_dip_on_chair_2;
    }
}

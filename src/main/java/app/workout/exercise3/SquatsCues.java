/*
 * Shows squat frames for the up and down halves of each rep and chooses the audio cue from the
 * stored settings loaded by loadStage. The down step carries the counted cue, beeps first, then
 * the spoken count, then a two-stage clip, while the up step only sounds in two-stage mode.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.SquatsExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.SquatsExercise.SquatsMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SquatsCues extends BaseExerciseFragment
{
    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        if(SquatsMode.COUNT_UP.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_squats_1);

            // Up steps never beep or count aloud, so each rep is announced only once, on the way
            // down.
            if(cues.getSpeakTwoStageCountdown())
            {
                playSound("wlwdata_aw");
            }
        }
        else if(SquatsMode.COUNT_DOWN.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_squats_2);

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
                playSound("wlwdata_ax");
            }
        }
    }
    public SquatsExercise cues;

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new SquatsExercise(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        return Drawable2.wlw_exercise_squats_1;
    }
}

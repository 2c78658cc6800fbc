/*
 * Alternates the high knees frames as steps arrive: the right-knee step only switches the image,
 * while the left-knee step also sounds the rep cue, so a right-left pair counts once. loadStage
 * must run first so the cue flags exist.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.HighKneesExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.HighKneesExercise.HighKneesState;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class HighKneesCues extends BaseExerciseFragment
{
    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        if(HighKneesState.COUNT_RIGHT.code == step.height)
        {
            setImage(Drawable2.wlw_exercise_high_knees_2);
        }
        else if(HighKneesState.COUNT_LEFT.code == step.height)
        {
            setImage(Drawable2.wlw_exercise_high_knees_1);

            // Beeps are chosen over the spoken count.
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

    public HighKneesExercise cues;

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new HighKneesExercise(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        // Frame 2 is also the image shown on right-knee steps.
        return Drawable2.wlw_exercise_high_knees_2;
    }
}

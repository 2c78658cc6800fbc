/*
 * Maps the eight step-up-onto-chair modes, four for count one and four for count two, onto four
 * chair frames and optional spoken clips. In count one the right-leg up and down steps may speak,
 * in count two the left-leg ones do; up steps need the two-stage setting and down steps the
 * additional countdown setting, and all other steps only change the image. It never plays beeps or
 * the 1-2-3 count, and loadStage must run first so the cue flags are loaded.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.StepUpOntoChairExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.StepUpOntoChairExercise.StepUpMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class StepUpCues extends BaseExerciseFragment
{
    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        if(StepUpMode.COUNT_ONE_RIGHT_UP.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_step_up_onto_chair_2);
            if(cues.getSpeakTwoStageCountdown())
            {
                playSound("wlwdata_bf");
            }
        }
        else if(StepUpMode.COUNT_ONE_LEFT_UP.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_step_up_onto_chair_4);
        }
        else if(StepUpMode.COUNT_ONE_RIGHT_DOWN.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_step_up_onto_chair_3);
            // Down steps read a separate setting from up steps, so the two-stage and additional
            // countdown options can be turned on independently.
            if(cues.getSpeakAdditionalCountdown())
            {
                playSound("wlwdata_bg");
            }
        }
        else if(StepUpMode.COUNT_TWO_LEFT_UP.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_step_up_onto_chair_3);
            if(cues.getSpeakTwoStageCountdown())
            {
                playSound("wlwdata_bh");
            }
        }
        else if(StepUpMode.COUNT_TWO_RIGHT_UP.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_step_up_onto_chair_4);
        }
        else if(StepUpMode.COUNT_TWO_LEFT_DOWN.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_step_up_onto_chair_2);
            if(cues.getSpeakAdditionalCountdown())
            {
                playSound("wlwdata_bi");
            }
        }
        else if(StepUpMode.COUNT_ONE_LEFT_DOWN.value == step.height ||
                StepUpMode.COUNT_TWO_RIGHT_DOWN.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_step_up_onto_chair_1);
        }
    }

    public StepUpOntoChairExercise cues;

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new StepUpOntoChairExercise(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        return Drawable2.wlw_exercise_step_up_onto_chair_1;
    }
}

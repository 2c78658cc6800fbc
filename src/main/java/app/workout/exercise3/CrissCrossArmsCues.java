/*
 * Shows the criss cross arms frame that matches both the current step and the palm position chosen
 * in the exercise settings, and plays a rep cue on each counted side. loadStage builds two views
 * of the same stored settings, one for the countdown cue flags and one for palm position, and both
 * must exist before onStep or getTitleRes is called. Each step's width goes to the rep progress
 * bar and its height picks which arm frame to show.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.CrissCrossArmsExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.CrissCrossArmsExercise.CrissCrossMode;
import app.workout.exercise2.HighKneesExercise.HighKneesState;
import com.drabedex.home.workouts.database.model.exercises.settings.CrissCrossArmsSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CrissCrossArmsCues extends BaseExerciseFragment
{
    public CrissCrossArmsExercise cues;
    public CrissCrossArmsSettings armSettings;

    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        if(CrissCrossMode.COUNT_RIGHT.value == step.height)
        {
            // Palm position picks the frame set; any position other than up or inside, including
            // null, falls through to the palms-down frames.
            if(armSettings.getPalmsPosition() == CrissCrossArmsSettings.PalmsPosition.PALMS_UP)
            {
                setImage(Drawable2.wlw_exercise_criss_cross_arms_palms_up_2);
            }
            else if(armSettings.getPalmsPosition() == CrissCrossArmsSettings.PalmsPosition.PALMS_INSIDE)
            {
                setImage(Drawable2.wlw_exercise_criss_cross_arms_palms_inside_2);
            }
            else
            {
                setImage(Drawable2.wlw_exercise_criss_cross_arms_palms_down_2);
            }

            // Beeps win over the spoken 1-2-3 count; with both off, no sound plays for this side.
            if(cues.getUseBeepsCountdown())
            {
                playRepSound(step);
            }
            else if(cues.getSpeak123Countdown())
            {
                announceRep(step);
            }
        }
        // the left count is matched against the high knees state value
        else if(HighKneesState.COUNT_LEFT.code == step.height)
        {
            if(armSettings.getPalmsPosition() == CrissCrossArmsSettings.PalmsPosition.PALMS_UP)
            {
                setImage(Drawable2.wlw_exercise_criss_cross_arms_palms_up_3);
            }
            else if(armSettings.getPalmsPosition() == CrissCrossArmsSettings.PalmsPosition.PALMS_INSIDE)
            {
                setImage(Drawable2.wlw_exercise_criss_cross_arms_palms_inside_3);
            }
            else
            {
                setImage(Drawable2.wlw_exercise_criss_cross_arms_palms_down_3);
            }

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

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new CrissCrossArmsExercise(e.getExerciseSettings());
        // Both objects wrap the same settings value from the stage's exercise, read once per stage
        // load.
        armSettings = new CrissCrossArmsSettings(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        // The title image is frame 1 of the chosen palm set; steps only ever show frames 2 and 3.
        if(armSettings.getPalmsPosition() == CrissCrossArmsSettings.PalmsPosition.PALMS_UP)
        {
            return Drawable2.wlw_exercise_criss_cross_arms_palms_up_1;
        }
        if(armSettings.getPalmsPosition() == CrissCrossArmsSettings.PalmsPosition.PALMS_INSIDE)
        {
            return Drawable2.wlw_exercise_criss_cross_arms_palms_inside_1;
        }
        return Drawable2.wlw_exercise_criss_cross_arms_palms_down_1;
    }
}

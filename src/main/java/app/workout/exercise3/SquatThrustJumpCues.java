/*
 * Steps through a five-phase squat thrust jump: start, squat down, thrust, squat up and jump, each
 * shown with its own frame from 1 to 5. The rep is counted audibly on the squat-down phase by
 * beeps or the spoken count if enabled, while the two-stage setting instead plays a clip on squat
 * down, thrust and jump. loadStage must run before onStep to load the cue flags.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.SquatThrustJumpExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import app.workout.exercise2.SquatThrustJumpExercise.SquatThrustJumpMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SquatThrustJumpCues extends BaseExerciseFragment
{
    @Override
    public void onStep(Size step)
    {
        setRepProgress(step.width);

        if(SquatThrustJumpMode.NONE.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_squat_thrust_jump_1);
        }
        else if(SquatThrustJumpMode.SQUAT_DOWN.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_squat_thrust_jump_2);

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
                playSound("wlwdata_ay");
            }
        }
        else if(SquatThrustJumpMode.THRUST.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_squat_thrust_jump_3);

            if(cues.getSpeakTwoStageCountdown())
            {
                playSound("wlwdata_az");
            }
        }
        else if(SquatThrustJumpMode.SQUAT_UP.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_squat_thrust_jump_4);
        }
        else if(SquatThrustJumpMode.JUMP.value == step.height)
        {
            setImage(Drawable2.wlw_exercise_squat_thrust_jump_5);

            if(cues.getSpeakTwoStageCountdown())
            {
                playSound("wlwdata_ba");
            }
        }
    }
    public SquatThrustJumpExercise cues;

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        cues = new SquatThrustJumpExercise(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        return Drawable2.wlw_exercise_squat_thrust_jump_1;
    }
}

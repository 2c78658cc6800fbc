/*
 * Drives push-ups with rotation through five step kinds matched on the step height: count up,
 * count down, rotate right, rotate left, and an up position with no counting. Every onStep first
 * sets rep progress from the step width. The counter from loadStage then gates three kinds of cue:
 * move sounds on the up and down phases, rep sound or spoken rep on the down phase, and rotation
 * sounds on the two side turns. Heights matching none of the five modes only change the progress.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PushUpRotationExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.PushUpsWithRotationExercise counter;

    @Override
    public void onStep(Size s) {
        setRepProgress(s.width);

        // Count mode
        if(app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.COUNT_UP.value==s.height) {
            setImage(wlw_exercise_push_up_and_rotation_1);
            if (counter.shouldPlayMoveSound()) {
                playSound("wlwdata_ar");
            }
        }
        else if(app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.COUNT_DOWN.value==s.height) {
            setImage(wlw_exercise_push_up_and_rotation_2);
            // The down phase tries the rep sound, then the spoken rep, then the move sound, so at
            // most one plays.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_as");
            }
        }
        else if(app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.COUNT_RIGHT.value==s.height) {
            setImage(wlw_exercise_push_up_and_rotation_3);
            // Side turns are gated by shouldPlayRotationSound, a separate check from the
            // move-sound check used on the up and down phases.
            if(counter.shouldPlayRotationSound()) {
                playSound("wlwdata_at");
            }
        }
        else if(app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.COUNT_LEFT.value==s.height) {
            setImage(wlw_exercise_push_up_and_rotation_4);
            if(counter.shouldPlayRotationSound()) {
                playSound("wlwdata_au");
            }
        }

        // No count mode
        else if(app.workout.exercise2.PushUpsRotationExercise.PushUpsRotationCountMode.UP_NO_COUNT.value==s.height) {
            // Shows the same image as count up but plays nothing, so the uncounted up position
            // stays silent.
            setImage(wlw_exercise_push_up_and_rotation_1);
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        counter = new app.exercise.countdown.settings.exercises.PushUpsWithRotationExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_push_up_and_rotation_1;
    }
}

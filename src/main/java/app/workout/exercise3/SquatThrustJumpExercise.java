/*
 * Drives the squat thrust jump using the burpee mode values and a burpee counter built in
 * loadStage from the stage's exercise settings. Each onStep sets rep progress from the step width.
 * It then matches the step height against six modes (none, squat down, thrust, push-up, squat up
 * and jump) to pick an image and possibly a cue. Reps are cued only on squat down.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.BurpeeExercise.BurpeeMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SquatThrustJumpExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.BurpeeExercise counter;

    @Override
    public void onStep(Size s) {
        setRepProgress(s.width);
        // The none mode shows the first image and plays nothing.
        if(BurpeeMode.NONE.value==s.height) {
            setImage(wlw_exercise_squat_thrust_jump_1);
        }
        else if(BurpeeMode.SQUAT_DOWN.value==s.height) {
            setImage(wlw_exercise_squat_thrust_jump_2);
            // Rep sound, spoken rep or this phase's move sound, with only the first one allowed
            // playing.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_de");
            }
        }
        else if(BurpeeMode.THRUST.value==s.height) {
            setImage(wlw_exercise_squat_thrust_jump_3);
            // The thrust, push-up and jump phases each have only a move cue, gated by the counter.
            if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_df");
            }
        }
        else if(BurpeeMode.PUSH_UP.value==s.height) {
            // The push-up phase shows a burpee image rather than one from the squat thrust jump
            // set.
            setImage(wlw_exercise_burpee_4);
            if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_dg");
            }
        }
        else if(BurpeeMode.SQUAT_UP.value==s.height) {
            // Squat up only changes the image.
            setImage(wlw_exercise_squat_thrust_jump_4);
        }
        else if(BurpeeMode.JUMP.value==s.height) {
            setImage(wlw_exercise_squat_thrust_jump_5);
            if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_dh");
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        counter = new app.exercise.countdown.settings.exercises.BurpeeExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_squat_thrust_jump_1;
    }
}

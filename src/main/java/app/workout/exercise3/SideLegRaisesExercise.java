/*
 * Handles side leg raises with three step kinds matched on the step height: a neutral pose with no
 * counting, a right raise and a left raise. Every call sets rep progress from the step width
 * first. For each side, the counter built in loadStage then decides whether to play the rep sound,
 * announce the rep or play that side's move sound.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.SideLegRaisesExercise.SideLegRaisesMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideLegRaisesExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.SideLegRaisesExercise counter;

    @Override public void onStep(Size s) {
        setRepProgress(s.width);
        // No count mode
        if(SideLegRaisesMode.NONE.value==s.height) {
            setImage(wlw_exercise_side_leg_raises_1);
        }
        // Count mode: right
        else if(SideLegRaisesMode.COUNT_RIGHT.value==s.height) {
            setImage(wlw_exercise_side_leg_raises_2);
            // Both sides can cue a rep, in the order rep sound, spoken rep, move sound, and only
            // the first one the counter allows plays.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_bz");
            }
        }
        // Count mode: left
        else if(SideLegRaisesMode.COUNT_LEFT.value==s.height) {
            // Same checks as the right side; only the image and the move sound differ.
            setImage(wlw_exercise_side_leg_raises_3);
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_ca");
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        counter = new app.exercise.countdown.settings.exercises.SideLegRaisesExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_side_leg_raises_1;
    }
}

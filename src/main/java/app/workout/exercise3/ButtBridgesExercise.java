/*
 * Shows the butt bridge steps. loadStage creates the counter from the current stage's exercise
 * settings. Each onStep then sets rep progress from the step's width and compares its height with
 * the count-up and count-down mode values to choose an image and a cue. Heights matching neither
 * mode only update the progress.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ButtBridgesExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.ButtBridgeExercise counter;

    @Override
    public void onStep(Size s) {
        setRepProgress(s.width);

        // Count mode: count up
        if(app.workout.exercise2.ButtBridgeExercise.ButtBridgeMode.COUNT_UP.value==s.height) {
            setImage(wlw_exercise_butt_bridges_2);

            // Only the count-up branch can play or announce a rep, and the else-if chain lets at
            // most one of the three cues sound per step.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_cl");
            }
        }
        // Count mode: count down
        else if(app.workout.exercise2.ButtBridgeExercise.ButtBridgeMode.COUNT_DOWN.value==s.height) {
            setImage(wlw_exercise_butt_bridges_1);

            // The count-down phase has just a move cue, gated by the counter.
            if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_cm");
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        // getStage() is read only after super.loadStage() has run, and the counter is rebuilt for
        // every stage.
        counter = new app.exercise.countdown.settings.exercises.ButtBridgeExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_butt_bridges_1;
    }
}

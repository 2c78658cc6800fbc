/*
 * Runs the single-leg butt bridge. loadStage creates the counter and a ButtBridgeSingleLegSettings
 * from the same exercise settings, and the lifted leg read from those settings selects the pair of
 * images that onStep and getTitleRes use. Each step sets rep progress from the step width. The
 * count-up and count-down modes, matched on the step height, then pick one of that leg's two
 * images. Only count-up can play or announce a rep.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.SingleLegButtBridgeExercise.SingleLegButtBridgeMode;
import com.drabedex.home.workouts.database.model.exercises.settings.ButtBridgeSingleLegSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SingleLegBridgeExercise extends BaseExerciseFragment {
    public ButtBridgeSingleLegSettings settings;
    public app.exercise.countdown.settings.exercises.ButtBridgeSingleLegExercise counter;

    @Override
    public void onStep(Size s) {
        setRepProgress(s.width);

        // Count mode: count up
        if (SingleLegButtBridgeMode.COUNT_UP.value == s.height) {
            // RIGHT uses images 4 and 3, and any other leg value uses 2 and 1; for example, a left
            // lift on count-up shows image 2.
            if (settings.getLiftedLeg() == ButtBridgeSingleLegSettings.LiftedLeg.RIGHT) {
                setImage(wlw_exercise_single_leg_bridge_4);
            } else {
                setImage(wlw_exercise_single_leg_bridge_2);
            }
            // Tried in the order rep sound, spoken rep, move sound, and the first one allowed is
            // the only cue on this step.
            if (counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if (counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if (counter.shouldPlayMoveSound()) {
                playSound("wlwdata_co");
            }
        }
        // Count mode: count down
        else if(SingleLegButtBridgeMode.COUNT_DOWN.value == s.height) {
            if (settings.getLiftedLeg() == ButtBridgeSingleLegSettings.LiftedLeg.RIGHT) {
                setImage(wlw_exercise_single_leg_bridge_3);
            } else {
                setImage(wlw_exercise_single_leg_bridge_1);
            }

            // Count-down only plays its move sound.
            if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_cp");
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        counter = new app.exercise.countdown.settings.exercises.ButtBridgeSingleLegExercise(w.getExerciseSettings());
        // Both onStep and getTitleRes read settings, so each depends on this line having run.
        settings = new ButtBridgeSingleLegSettings(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        // For a right lift this returns image 3, the same one count-down shows; otherwise it
        // returns image 1.
        if (settings.getLiftedLeg() == ButtBridgeSingleLegSettings.LiftedLeg.RIGHT) {
            return wlw_exercise_single_leg_bridge_3;
        } else {
            return wlw_exercise_single_leg_bridge_1;
        }
    }
}

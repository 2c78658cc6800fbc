/*
 * Animates side-to-side lunges with three step kinds matched on the step height: neutral, right
 * lunge and left lunge. Each onStep sets rep progress from the step width. On either lunge it asks
 * the counter from loadStage whether to play the rep sound, announce the rep or play a
 * side-specific move sound, taking only the first that applies.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.SideLungesExercise.SideLungesMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SideToSideLungesExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.SideLungesExercise counter;

    @Override public void onStep(Size s) {
        setRepProgress(s.width);
        // No count mode
        if(SideLungesMode.NONE.value==s.height) {
            setImage(wlw_exercise_side_to_side_lunges_1);
        }
        // Count mode: right
        else if(SideLungesMode.RIGHT.value==s.height) {
            setImage(wlw_exercise_side_to_side_lunges_2);
            // Both sides run the same rep checks and differ only in their move sound, so which
            // lunge gets a rep cue depends solely on what the counter returns at that step.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_bj");
            }
        }
        // Count mode: left
        else if(SideLungesMode.LEFT.value==s.height) {
            setImage(wlw_exercise_side_to_side_lunges_3);
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_bk");
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        // onStep reads this counter, so loadStage must run before any step.
        counter = new app.exercise.countdown.settings.exercises.SideLungesExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_side_to_side_lunges_1;
    }
}

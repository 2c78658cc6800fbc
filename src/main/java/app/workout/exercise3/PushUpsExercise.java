/*
 * Plays push-ups by setting rep progress from the step width and switching between two images as
 * the step height matches the count-up or count-down mode. The counter created in loadStage from
 * the stage's exercise settings chooses the cue. Count-up can only play a move sound, while
 * count-down plays the rep sound, the spoken rep or a move sound.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.PushUpsExercise.PushUpsCountMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PushUpsExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.PushUpsExercise counter;

    @Override public void onStep(Size s) {
        setRepProgress(s.width);

        // Count up
        if(PushUpsCountMode.COUNT_UP.value==s.height) {
            setImage(wlw_exercise_pushups_1);
            if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_h");
            }
        }

        // Count down
        else if(PushUpsCountMode.COUNT_DOWN.value==s.height) {
            setImage(wlw_exercise_pushups_2);
            // The else-if order makes a due rep cue replace the down move sound on that step
            // instead of overlapping it.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if (counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_i");
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        counter = new app.exercise.countdown.settings.exercises.PushUpsExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_pushups_1;
    }
}

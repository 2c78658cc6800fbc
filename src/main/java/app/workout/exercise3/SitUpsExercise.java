/*
 * Handles sit-ups. Every onStep sets rep progress from the step width and compares the step height
 * with the count-up and count-down modes to pick one of two images. The counter that loadStage
 * builds from the stage's exercise settings decides the cues. Count-up tries rep sound, spoken rep
 * and move sound in turn, while count-down only tries a move sound.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.SitUpsExercise.SitUpsMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SitUpsExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.SitUpsExercise counter;

    @Override public void onStep(Size s) {
        setRepProgress(s.width);
        // Count up
        if (SitUpsMode.COUNT_UP.value==s.height) {
            setImage(wlw_exercise_sit_ups_2);
            // At most one cue plays per step, and a due rep cue takes the place of the count-up
            // move sound.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_db");
            }
        }
        // Count down
        else if(SitUpsMode.COUNT_DOWN.value==s.height) {
            setImage(wlw_exercise_sit_ups_1);
            if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_dc");
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();
        WorkoutExerciseDb w = getStage().exercise;
        // The counter is rebuilt for each stage after super.loadStage() has run.
        counter = new app.exercise.countdown.settings.exercises.SitUpsExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_sit_ups_1;
    }
}

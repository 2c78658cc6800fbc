/*
 * Steps through butt kicks, switching between two images as the step height matches the right or
 * left count mode, with rep progress taken from the step width on every call. The counter built in
 * loadStage decides whether a left kick plays a rep sound or announces the rep. Right kicks only
 * change the image.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.ButtKicksExercise.ButtKicksMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ButtKicksExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.ButtKicksExercise counter;

    @Override public void onStep(Size s) {
        setRepProgress(s.width);

        // Right kicks
        if(ButtKicksMode.COUNT_RIGHT.value==s.height) {
            setImage(wlw_exercise_butt_kicks_1);
        }

        // Left kicks
        else if(ButtKicksMode.COUNT_LEFT.value==s.height) {
            setImage(wlw_exercise_butt_kicks_2);
            // Rep cues are tied to the left kick only, and the rep sound wins over the spoken
            // count when both are allowed.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        // onStep reads this counter, so it stays null and unusable until this runs.
        counter = new app.exercise.countdown.settings.exercises.ButtKicksExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_butt_kicks_1;
    }
}

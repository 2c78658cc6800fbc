/*
 * Renders calf raises by setting rep progress from the step width and swapping between two images
 * as the step height matches the count-up or count-down mode. The rep cue belongs to the count-up
 * phase and is chosen by the counter that loadStage creates from the stage's exercise settings.
 * onStep needs loadStage to have run first so the counter is not null.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.CalfRaisesExercise.CalfRaisesMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class CalfRaisesExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.CalfRaisesExercise counter;


    @Override public void onStep(Size s) {
        setRepProgress(s.width);

        // Count up
        if(CalfRaisesMode.COUNT_UP.value==s.height) {
            setImage(wlw_exercise_calf_raises_2);

            // The rep sound is preferred, and the spoken rep is tried only when the sound is not
            // due. This exercise has no move sound.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if (counter.shouldAnnounceRep()) {
                announceRep(s);
            }
        }
        // Count down
        else if(CalfRaisesMode.COUNT_DOWN.value==s.height) {
            setImage(wlw_exercise_calf_raises_1);
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();
        WorkoutExerciseDb w = getStage().exercise;
        counter = new app.exercise.countdown.settings.exercises.CalfRaisesExercise(w.getExerciseSettings());
    }

    @Override public int getTitleRes() {
        return wlw_exercise_calf_raises_1;
    }
}

/*
 * Animates chair squats. Each onStep sets rep progress from the step width and shows one of two
 * images, depending on whether the height equals the count-up or the count-down mode value. Rep
 * cues are decided by the counter built in loadStage from the stage's exercise settings, so
 * loadStage must precede onStep.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.ChairSquatExercise.ChairSquatMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ChairSquatExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.ChairSquatExercise counter;

    @Override
    public void onStep(Size s) {
        setRepProgress(s.width);
        // Count-up only swaps the image, and no cue plays in this phase.
        if(ChairSquatMode.COUNT_UP.value==s.height) {
            setImage(wlw_exercise_chair_squat_1);
        }
        // A rep is counted on the way down
        else if(ChairSquatMode.COUNT_DOWN.value==s.height) {
            setImage(wlw_exercise_chair_squat_2);
            // Rep sound first, otherwise the spoken rep if the counter allows it; never both on
            // one step.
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
        counter = new app.exercise.countdown.settings.exercises.ChairSquatExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_chair_squat_1;
    }
}

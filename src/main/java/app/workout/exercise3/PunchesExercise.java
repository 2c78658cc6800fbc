/*
 * Runs the punches exercise. loadStage builds and resets a counter from the stage's exercise
 * settings. onStep sets rep progress from the step width, then matches the step height against the
 * right and left punch side codes to choose an image. A right punch only changes the image, while
 * a left punch may also play or announce the rep.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class PunchesExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.PunchesExercise counter;

    @Override
    public void loadStage() {
        super.loadStage();
        WorkoutExerciseDb w = getStage().exercise;
        counter = new app.exercise.countdown.settings.exercises.PunchesExercise(w.getExerciseSettings());
        getActivity();
        // The reset happens before any step can read the counter.
        counter.reset();
    }

    @Override public void onStep(Size s) {
        setRepProgress(s.width);

        // Sides are compared through their code field, not through a value field as the other
        // exercises' modes are.
        if (app.workout.exercise2.PunchesExercise.PunchesSide.RIGHT.code==s.height) {
            setImage(wlw_exercise_punches_2);
        }

        // A rep is counted on the left punch
        else if (app.workout.exercise2.PunchesExercise.PunchesSide.LEFT.code==s.height) {
            setImage(wlw_exercise_punches_3);
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            }
        }
    }

    /**
     * The title image is not one of the two frames onStep switches between.
     */
    @Override public int getTitleRes() {
        return wlw_exercise_punches_1;
    }
}

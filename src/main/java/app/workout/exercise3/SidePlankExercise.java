/*
 * Shows the side plank. loadStage builds both the counter and a SidePlankSettings from the same
 * exercise settings. When the step height matches the plank mode, onStep uses the settings' plank
 * side to pick the left or right image. Rep progress follows the step width on every call, and
 * other heights change nothing else.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.SidePlankExercise.SidePlankMode;
import com.drabedex.home.workouts.database.model.exercises.settings.SidePlankSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class SidePlankExercise extends BaseExerciseFragment {
    public SidePlankSettings settings;
    public app.exercise.countdown.settings.exercises.SidePlankExercise counter;

    @Override public void onStep(Size s) {
        setRepProgress(s.width);

        // Plank
        if(SidePlankMode.PLANK.value==s.height) {
            // Any side other than LEFT falls to the else branch and uses the second image.
            if (settings.getPlankSide() == SidePlankSettings.PlankSide.LEFT) {
                setImage(wlw_exercise_side_plank_4);
            } else {
                setImage(wlw_exercise_side_plank_2);
            }
            // The rep sound is tried before the spoken rep, so only one plays per step.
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
        counter = new app.exercise.countdown.settings.exercises.SidePlankExercise(w.getExerciseSettings());
        // settings must be set here because onStep reads the plank side from it, and a step before
        // loadStage would hit a null field.
        settings = new SidePlankSettings(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_side_plank_2;
    }
}

/*
 * Handles chest expansions. loadStage creates the counter from the stage's exercise settings and
 * resets it straight away. Each onStep then sets rep progress from the step width and picks an
 * image by matching the step height against the expand and collapse modes. Only the expand phase
 * can trigger a rep cue.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.ChestExpansionsExercise.ChestExpansionsMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ChestExpansionsExercise extends BaseExerciseFragment {
    public app.exercise.countdown.settings.exercises.ChestExpansionsExercise counter;

    @Override
    public void onStep(Size s) {
        setRepProgress(s.width);

        // Count mode: open
        if(ChestExpansionsMode.COUNT_EXPAND.value==s.height) {
            setImage(wlw_exercise_chest_expansions_1);
            // The rep sound takes priority, and the spoken rep is the fallback.
            if (counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if (counter.shouldAnnounceRep()) {
                announceRep(s);
            }
        }

        // Count mode: close
        else if(ChestExpansionsMode.COUNT_COLLAPSE.value==s.height) {
            setImage(wlw_exercise_chest_expansions_2);
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        counter = new app.exercise.countdown.settings.exercises.ChestExpansionsExercise(w.getExerciseSettings());
        getActivity();
        // The counter is reset right after construction, before any onStep can query it.
        counter.reset();
    }

    @Override
    public int getTitleRes() {
        // The title uses the second image, the same one onStep shows for the collapse phase.
        return wlw_exercise_chest_expansions_2;
    }
}

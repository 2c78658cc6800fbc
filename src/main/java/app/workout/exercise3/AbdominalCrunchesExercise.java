/*
 * Drives the abdominal crunches screen. loadStage builds a counter from the stage's exercise
 * settings. Each onStep call then updates rep progress from the step's width, matches its height
 * against the count-up or count-down mode value to pick one of two images, and plays at most one
 * cue. Heights matching neither mode only move the progress.
 */
package app.workout.exercise3;

import static app.res.ids2.Drawable2.*;

import app.layout.Size;
import app.workout.exercise2.AbdominalCrunchesExercise.AbdominalCountMode;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class AbdominalCrunchesExercise extends BaseExerciseFragment {
    /**
     * Null until loadStage runs, so onStep depends on loadStage having been called first.
     */
    public app.exercise.countdown.settings.exercises.AbdominalCrunchesExercise counter;

    @Override public void onStep(Size s) {
        setRepProgress(s.width);

        // Count up
        if (AbdominalCountMode.COUNT_UP.value==s.height) {
            setImage(wlw_exercise_abdominal_crunches_2);
            // Cues are tried in the order rep sound, spoken rep, move sound, so only the first one
            // the counter allows plays on a given step.
            if(counter.shouldPlayRepSound()) {
                playRepSound(s);
            } else if(counter.shouldAnnounceRep()) {
                announceRep(s);
            } else if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_ak");
            }
        }
        // Count down
        else if (AbdominalCountMode.COUNT_DOWN.value==s.height) {
            setImage(wlw_exercise_abdominal_crunches_1);
            if(counter.shouldPlayMoveSound()) {
                playSound("wlwdata_al");
            }
        }
    }

    @Override
    public void loadStage() {
        super.loadStage();

        WorkoutExerciseDb w = getStage().exercise;
        // A new counter is built on every loadStage call, replacing the previous one.
        counter = new app.exercise.countdown.settings.exercises.AbdominalCrunchesExercise(w.getExerciseSettings());
    }

    @Override
    public int getTitleRes() {
        return wlw_exercise_abdominal_crunches_1;
    }
}

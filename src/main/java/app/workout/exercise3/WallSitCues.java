/*
 * Runs the wall sit stage with a fixed image and no per-step cues: each step only updates the rep
 * progress from its width.
 */
package app.workout.exercise3;

import app.exercise.countdown.settings.exercises.WallSitExercise;
import app.layout.Size;
import app.res.ids2.Drawable2;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class WallSitCues extends BaseExerciseFragment
{
    @Override
    public void onStep(Size step)
    {
        // Step height is ignored, so no mode changes the image or plays sound.
        setRepProgress(step.width);
    }

    @Override
    public void loadStage()
    {
        super.loadStage();
        WorkoutExerciseDb e = getStage().exercise;
        // settings are read but not kept
        new WallSitExercise(e.getExerciseSettings());
    }

    @Override
    public int getTitleRes()
    {
        return Drawable2.wlw_exercise_wall_sit_1;
    }
}

/*
 * Saves the settings properties of one workout exercise for the exercise editor. An instance is
 * handed to a DAO's callBatchTasks, which invokes call(). call() walks every property of the
 * exercise, writing those still linked to a workout exercise and deleting the rest.
 */
package app.workout.definition;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

public class EditorSettingsSaveTask implements Callable<Object> {
    public final RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> settingsDao;
    public final WorkoutExerciseDb                                          exercise;

    public EditorSettingsSaveTask(WorkoutExerciseEditor c,
                                  WorkoutExerciseDb ex,
                                  RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> settingsDao) {
        this.exercise = ex;
        this.settingsDao = settingsDao;
    }

    @Override
    public Object call() {
        for (WorkoutExerciseSettingsProperty s : exercise.getExerciseSettingsProperties()) {
            // A property whose workout-exercise link is null counts as removed, so it is deleted
            // instead of written. An empty property collection makes the loop a no-op, and the
            // task always returns null.
            if (null != s.getWorkoutExercise()) {
                settingsDao.createOrUpdate(s);
            } else {
                settingsDao.delete(s);
            }
        }
        return null;
    }
}

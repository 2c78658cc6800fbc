/*
 * Saves the settings properties of one workout exercise for the exercise viewer, through a DAO's
 * callBatchTasks. Inside call(), each property of the exercise is created or updated while it
 * still points to a workout exercise, and deleted once that link is null.
 */
package app.workout.definition;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

public class ViewerSettingsSaveTask implements Callable<Object> {
    public final RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> settingsDao;
    public final WorkoutExerciseDb                                          exercise;

    public ViewerSettingsSaveTask(WorkoutExerciseViewer c,
                                  WorkoutExerciseDb ex,
                                  RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> settingsDao) {
        this.exercise = ex;
        this.settingsDao = settingsDao;
    }

    @Override
    public Object call() {
        for (WorkoutExerciseSettingsProperty s : exercise.getExerciseSettingsProperties()) {
            // The null link marks a property for removal. An exercise with no properties writes
            // nothing, and the Callable's result is always null.
            if (null != s.getWorkoutExercise()) {
                settingsDao.createOrUpdate(s);
            } else {
                settingsDao.delete(s);
            }
        }
        return null;
    }
}

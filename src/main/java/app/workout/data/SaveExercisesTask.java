/*
 * Writes each exercise of a workout definition through the given DAO with createOrUpdate, so new
 * rows are inserted and existing ones updated. It is a Callable, which suits a DAO batch call.
 */
package app.workout.data;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

public class SaveExercisesTask implements Callable<Object> {
    public final WorkoutDefinitionDb workout;
    public final RuntimeExceptionDao dao;

    /**
     * The SaveWorkoutTask argument is not kept; only the workout and the DAO are used.
     */
    public SaveExercisesTask(final WorkoutTasks.SaveWorkoutTask saveWorkoutTask, final WorkoutDefinitionDb workout, final RuntimeExceptionDao dao) {
        this.workout = workout;
        this.dao = dao;
    }

    @Override
    public Object call(){
        for (WorkoutExerciseDb workoutExerciseDb : workout.getWorkoutExercises()) {
            dao.createOrUpdate(workoutExerciseDb);
        }
        return null;
    }
}

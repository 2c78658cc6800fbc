/*
 * Exposes the exercise list as a task. getExerciseList asks the TaskLookup base for the
 * LoadExercisesTask handle. When that task runs, it reads every exercise row through the exercise
 * DAO and returns them as one list.
 */
package app.workout.data;

import app.data.tasks.DataServiceTask;
import app.events.callback.Placeholder;
import app.task.TaskFuture;
import app.task.TaskLookup;
import app.task.TaskManager;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;

import java.util.List;

public class ExerciseDataProvider extends TaskLookup implements ExerciseDataSource {
    public ExerciseDataProvider(final TaskManager taskManager) {
        super(taskManager);
    }

    public TaskFuture<Placeholder, List<ExerciseDb>> getExerciseList() {
        return getTask(LoadExercisesTask.class);
    }

    public static class LoadExercisesTask extends DataServiceTask<Placeholder, List<ExerciseDb>> {
        @Override
        public List<ExerciseDb> execute(final Placeholder suppressed) {
            // queryForAll gives an empty list, not null, when the table has no rows.
            List<ExerciseDb> list = getDatabase().getExerciseDao().queryForAll();
            return list;
        }
    }
}

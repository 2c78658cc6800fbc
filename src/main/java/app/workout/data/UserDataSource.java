/*
 * Binds to a TaskManager as the user source. It defines LoadUserTask, which reads all user rows
 * and returns the first.
 */
package app.workout.data;

import app.data.tasks.DataServiceTask;
import app.events.callback.Placeholder;
import app.task.TaskLookup;
import app.task.TaskManager;

import com.drabedex.home.workouts.database.model.user.UserDb;

public class UserDataSource extends TaskLookup implements UserSource {
    public UserDataSource(final TaskManager taskManager) {
        super(taskManager);
    }

    public static class LoadUserTask extends DataServiceTask<Placeholder, UserDb> {
        @Override
        public UserDb execute(final Placeholder suppressed) {
            // get(0) needs at least one user row: an empty table makes it throw
            // IndexOutOfBoundsException, and any rows after the first are ignored.
            return getDatabase().getUserDao().queryForAll().get(0);
        }
    }
}

/*
 * Persists every settings property of one exercise in a single ORMLite batch. createOrUpdate is
 * called on each property, so new rows are inserted and existing ones updated.
 */
package app.workouts.database.exercise;

import app.database2.AppDatabaseHelper;
import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.settings.ExerciseSettingsProperty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.concurrent.Callable;

public class ExerciseSettingsSaver
{
    public AppDatabaseHelper database;

    public ExerciseSettingsSaver(AppDatabaseHelper database)
    {
        this.database = database;
    }

    public final void saveSettings(final ExerciseDb exercise)
    {
        // The DAO is fetched once and shared with the Callable below, which captures it as a final
        // local.
        final RuntimeExceptionDao<ExerciseSettingsProperty, Long> dao = database.getExerciseSettingsPropertiesDao();

        // callBatchTasks runs the whole loop as one batch. The Callable's null result is returned
        // by callBatchTasks but ignored here.
        dao.callBatchTasks(new Callable<Object>()
        {
            @Override
            public Object call()
            {
                for (ExerciseSettingsProperty property : exercise.getExerciseSettingsProperties())
                    dao.createOrUpdate(property);
                return null;
            }
        });
    }
}

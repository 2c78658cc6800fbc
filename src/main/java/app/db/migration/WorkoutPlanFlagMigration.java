/*
 * Adds an INTEGER flag column to WorkoutPlans and sets two properties on every stored plan. Each
 * plan is marked as not a user plan. It is marked as a single-workout plan exactly when its
 * workout list holds one entry. The plans are read before the batch and updated inside it, one
 * update per plan.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.support.ConnectionSource;

import java.util.List;
import java.util.concurrent.Callable;

import app.ads.WorkoutHelper;
import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;

public class WorkoutPlanFlagMigration extends DatabaseUpdate<AppDatabaseHelper> {
    public WorkoutPlanFlagMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 3);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        final RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> dao = databaseHelper.getWorkoutPlanDao();
        final List<WorkoutPlanDefinitionDb> plans = dao.queryForAll();

        dao.callBatchTasks(new Callable<Object>() {
            @Override
            public Object call() {
                for (WorkoutPlanDefinitionDb plan : plans) {
                    // This applies to every plan, whatever its current value is.
                    plan.setIsUserPlan(false);
                    // Only a size of exactly 1 counts: a plan with 0 or 2 workouts gets false.
                    plan.setIsSingleWorkoutPlan(plan.getWorkoutList().size() == 1);
                    dao.update(plan);
                }
                return null;
            }
        });
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> dao = databaseHelper.getWorkoutPlanDao();
        // The ALTER statement comes from WorkoutHelper.addColumnSql, here with the SqlType form of
        // the column type.
        dao.executeRaw(WorkoutHelper.addColumnSql("WorkoutPlans", "flag", SqlType.INTEGER));
    }
}

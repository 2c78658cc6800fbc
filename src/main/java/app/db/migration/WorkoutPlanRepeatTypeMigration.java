/*
 * Adds a VARCHAR repeatType column to WorkoutPlans and seeds new content. It loads the exercise
 * catalog through the data seeder and adds six preset exercises built by ExercisePresets. It then
 * creates the office workout plan. The plan is created last, after every exercise has been added.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

import app.ads.WorkoutHelper;
import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.ExerciseDataSeeder;
import app.workout.plan.preset.ExercisePresets;
import app.workout.plans.OfficeWorkoutPlan;

public class WorkoutPlanRepeatTypeMigration extends DatabaseUpdate<AppDatabaseHelper> {

    public WorkoutPlanRepeatTypeMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 4);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        ExerciseDataSeeder database = databaseHelper.getDataBaseCreator();
        // The load runs before any addExercise call on the same seeder.
        database.loadExercises();

        // Each create method builds one exercise, which the seeder then adds; the six are added in
        // this fixed order.
        ExercisePresets presets = new ExercisePresets(databaseHelper, context);
        database.addExercise(presets.createCalfRaises());
        database.addExercise(presets.createSideLegRaises());
        database.addExercise(presets.createCrissCrossArms());
        database.addExercise(presets.createChestExpansions());
        database.addExercise(presets.createChestSqueeze());
        database.addExercise(presets.createChairSquat());

        new OfficeWorkoutPlan(context, databaseHelper).create();
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> dao = databaseHelper.getWorkoutPlanDao();
        // Here the column type is passed as the string "VARCHAR" rather than as an SqlType
        // constant.
        dao.executeRaw(WorkoutHelper.addColumnSql("WorkoutPlans", "repeatType", "VARCHAR"));
    }
}

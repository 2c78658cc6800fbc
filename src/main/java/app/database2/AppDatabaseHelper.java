/*
 * Defines the app's SQLite schema on top of DatabaseHelper: initTables maps each entity class to a
 * table, the constructor registers the schema migrations, and the getters hand out ORMLite DAOs
 * and model providers. The constructor stores itself in the static helper field, so getHelper
 * returns the last instance built and only falls back to the base getDefault when none exists yet.
 * On first creation, onCreate runs the base setup and then seeds default exercises through the
 * ExerciseDataSeeder, which must be supplied with setDataBaseCreator beforehand. Any seeding
 * failure is logged and reported through onError instead of being thrown.
 */
package app.database2;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import app.database.DatabaseHelper;
import app.db.migration.BurpeeChallengeMigration;
import app.db.migration.ExerciseMinTimeMigration;
import app.db.migration.PlansDataMigration;
import app.db.migration.PlansSeedMigration;
import app.db.migration.PlanTagsMigration;
import app.db.migration.RepetitionTimeMigration;
import app.db.migration.ScheduleRefreshMigration;
import app.db.migration.WorkoutExerciseTimeMigration;
import app.db.migration.WorkoutPlanFlagMigration;
import app.db.migration.WorkoutPlanRepeatTypeMigration;
import app.db.migration.WorkoutPlanScheduleMigration;
import app.db.migration.WorkoutPlanTagMigration;
import app.db.migration.WorkoutScheduleMigration;
import app.db.migration.WorkoutSeedMigration;
import app.helper.AppHelper;
import app.prefs.LocalizedStrings;
import app.resources3.DbConfigIds;
import app.workout.binding.ModelRef;
import app.workout.model.workout.WorkoutBinder;
import app.workout.model.workout.WorkoutPlanBinder;
import app.workout.plan.preset.ExerciseDataSeeder;
import app.workouts.database.exercise.ExerciseSettingsSaver;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.settings.ExerciseSettingsProperty;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanTagDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.drabedex.home.workouts.database.model.trainer.TrainerDb;
import com.drabedex.home.workouts.database.model.user.AchievementDb;
import com.drabedex.home.workouts.database.model.user.UserDb;
import com.crashlytics.android.Crashlytics;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

public abstract class AppDatabaseHelper extends DatabaseHelper
{
  /**
   * Passed to the base constructor as the schema version, together with the migrations registered
   * in the constructor.
   */
  public static final int DATABASE_VERSION = 16;
  public static String DB_NAME = "caynaxweightlossworkouts";

  public RuntimeExceptionDao<WorkoutPlanTagDb, Long> workoutTagsDao;
  /**
   * Written by the constructor and read by both getHelper overloads.
   */
  public static AppDatabaseHelper helper = null;
  /**
   * Null until setDataBaseCreator is called; onCreateDatabase dereferences it.
   */
  public ExerciseDataSeeder dataBaseCreator;
  /**
   * Holds the application context, so the helper keeps no reference to the Activity or Service it
   * was created from.
   */
  public Context                 mContext;

  /**
   * Each provider is built in the constructor with this helper, so all of them work against the
   * same database.
   */
  public final ExerciseSettingsSaver exerciseDbProvider;
  public final WorkoutBinder         workoutDbProvider;
  public final ModelRef     trainerDbProvider;
  public final app.workout.model.ModelRef     workoutPlanDbProvider;
  public final WorkoutPlanBinder          scheduleDbProvider;

  public AppDatabaseHelper(Context context)
  {
    super(context, DB_NAME, null, DATABASE_VERSION, DbConfigIds.db_config);

    // Assigned before the providers and migrations are built, so a static getHelper call made
    // while they are constructed already gets this instance.
    helper = this;
    mContext = context.getApplicationContext();

    exerciseDbProvider = new ExerciseSettingsSaver(this);
    workoutDbProvider = new WorkoutBinder(this);
    trainerDbProvider = new ModelRef(this);
    workoutPlanDbProvider = new app.workout.model.ModelRef(this);
    scheduleDbProvider = new WorkoutPlanBinder(this);

    // Migrations are registered in this order, each with the application context and this helper.
    addDataBaseUpdate(new ExerciseMinTimeMigration(mContext, this));
    addDataBaseUpdate(new WorkoutPlanFlagMigration(mContext, this));
    addDataBaseUpdate(new WorkoutPlanRepeatTypeMigration(mContext, this));
    addDataBaseUpdate(new PlanTagsMigration(mContext, this));
    addDataBaseUpdate(new PlansSeedMigration(mContext, this));
    addDataBaseUpdate(new WorkoutSeedMigration(mContext, this));
    addDataBaseUpdate(new PlansDataMigration(mContext, this));
    addDataBaseUpdate(new RepetitionTimeMigration(mContext, this));
    addDataBaseUpdate(new WorkoutExerciseTimeMigration(mContext, this));
    addDataBaseUpdate(new WorkoutPlanScheduleMigration(mContext, this));
    addDataBaseUpdate(new WorkoutPlanTagMigration(mContext, this));
    addDataBaseUpdate(new WorkoutScheduleMigration(mContext, this));
    addDataBaseUpdate(new BurpeeChallengeMigration(mContext, this));
    addDataBaseUpdate(new ScheduleRefreshMigration(mContext, this));
  }

  public static AppDatabaseHelper getHelper()
  {
    // Requires AppHelper.getDefault() to be a LocalizedStrings; otherwise the cast throws
    // ClassCastException.
    return getHelper(((LocalizedStrings) AppHelper.getDefault()).getAppContext());
  }

  public static AppDatabaseHelper getHelper(Context context)
  {
    // Lazy: when no instance has been constructed yet, the base getDefault supplies one and it is
    // cached here.
    if (helper == null)
    {
      helper = (AppDatabaseHelper) AppDatabaseHelper.getDefault(context);
    }

    return helper;
  }

  public Context getContext()
  {
    return mContext;
  }

  /**
   * The table getters delegate to getTableDao with an entity class that initTables registered.
   */
  public RuntimeExceptionDao<AchievementDb, Integer> getAchievementDao()
  {
    return getTableDao(AchievementDb.class);
  }

  public ExerciseDataSeeder getDataBaseCreator()
  {
    return dataBaseCreator;
  }

  public RuntimeExceptionDao<ExerciseDb, Long> getExerciseDao()
  {
    return getTableDao(ExerciseDb.class);
  }

  public ExerciseSettingsSaver getExerciseProvider()
  {
    return exerciseDbProvider;
  }

  public RuntimeExceptionDao<ExerciseSettingsProperty, Long> getExerciseSettingsPropertiesDao()
  {
    return getTableDao(ExerciseSettingsProperty.class);
  }

  public RuntimeExceptionDao<WorkoutDb, Integer> getMyWorkoutDao()
  {
    return getTableDao(WorkoutDb.class);
  }

  public RuntimeExceptionDao<WorkoutPlanDb, Long> getMyWorkoutPlanDao()
  {
    return getTableDao(WorkoutPlanDb.class);
  }

  public RuntimeExceptionDao<WorkoutReminderDb, Long> getMyWorkoutReminderDao()
  {
    return getTableDao(WorkoutReminderDb.class);
  }

  public WorkoutPlanBinder getScheduleProvider()
  {
    return scheduleDbProvider;
  }

  public ModelRef getTrainerProvider()
  {
    return trainerDbProvider;
  }

  public RuntimeExceptionDao<TrainerDb, Long> getTrainersDao()
  {
    return getTableDao(TrainerDb.class);
  }

  public RuntimeExceptionDao<UserDb, Integer> getUserDao()
  {
    return getTableDao(UserDb.class);
  }

  public RuntimeExceptionDao<WorkoutExerciseDb, Long> getWorkoutExerciseDao()
  {
    return getTableDao(WorkoutExerciseDb.class);
  }

  public RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> getWorkoutExerciseSettingsPropertyDao()
  {
    return getTableDao(WorkoutExerciseSettingsProperty.class);
  }

  public RuntimeExceptionDao<WorkoutHistoryDb, Long> getWorkoutHistoryDao()
  {
    return getTableDao(WorkoutHistoryDb.class);
  }

  public RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> getWorkoutPlanDao()
  {
    return getTableDao(WorkoutPlanDefinitionDb.class);
  }

  public app.workout.model.ModelRef getWorkoutPlanProvider()
  {
    return workoutPlanDbProvider;
  }

  public WorkoutBinder getWorkoutProvider()
  {
    return workoutDbProvider;
  }

  /**
   * The first call creates a runtime DAO for the tags table with ORMLite object caching turned on;
   * each later call clears that cache. The returned DAO still comes from getTableDao.
   */
  public RuntimeExceptionDao<WorkoutPlanTagDb, Long> getWorkoutTagsDao()
  {
    //noinspection ConstantConditions
    if(workoutTagsDao == null)
    {
      workoutTagsDao = getRuntimeExceptionDao(WorkoutPlanTagDb.class);
      workoutTagsDao.setObjectCache(true);
    }
    else
    {
      workoutTagsDao.getObjectCache().clearAll();
    }
    return getTableDao(WorkoutPlanTagDb.class);
  }

  public RuntimeExceptionDao<WorkoutDefinitionDb, Integer> getWorkoutsDao()
  {
    return getTableDao(WorkoutDefinitionDb.class);
  }

  @Override
  public void initTables()
  {
    // Table names do not always follow the class names: WorkoutDb is stored in "Schedule" and
    // WorkoutPlanDb in "ScheduleWorkoutPlan".
    addTable(WorkoutPlanDefinitionDb.class, "WorkoutPlans", null);
    addTable(WorkoutDefinitionDb.class, "Workouts", null);
    addTable(TrainerDb.class, "Trainers", null);
    addTable(WorkoutExerciseDb.class, "WorkoutExercises", null);
    addTable(ExerciseDb.class, "Exercises", null);
    addTable(ExerciseSettingsProperty.class, "ExerciseSettingsProperties", null);
    addTable(WorkoutExerciseSettingsProperty.class, "WorkoutExerciseSettingsProperties", null);
    addTable(WorkoutDb.class, "Schedule", null);
    addTable(WorkoutPlanDb.class, "ScheduleWorkoutPlan", null);
    addTable(WorkoutPlanTagDb.class, "WorkoutTags", null);
    addTable(WorkoutReminderDb.class, "myWorkoutReminders", null);
    addTable(WorkoutHistoryDb.class, "WorkoutHistory", null);
    addTable(UserDb.class, "User", null);
    addTable(AchievementDb.class, "Achievement", null);
  }

  @Override
  public void onCreate(SQLiteDatabase db, ConnectionSource conn)
  {
    // The base onCreate runs first; only the seeding step below is timed and guarded.
    super.onCreate(db, conn);

    try
    {
      // The start time is taken here, so the log reports only the seeding time; for example, a
      // start of 1000 and an end of 1120 logs "Create database time = 120 ms".
      long time = System.currentTimeMillis();

      onCreateDatabase(db, conn);

      Log.i("DataBaseHelper", "Create database time = " + (System.currentTimeMillis() - time) + " ms");
    } catch (Exception exception)
    {
      // The exception is not rethrown, so onCreate returns normally even when seeding fails. An
      // unset seeder ends up here as a NullPointerException.
      exception.printStackTrace();
      onError(exception);
    }
  }

  /**
   * Overridable seeding hook. By default it creates the default exercises through dataBaseCreator,
   * which must be non-null at this point.
   */
  public void onCreateDatabase(SQLiteDatabase db, ConnectionSource conn)
  {
    dataBaseCreator.createDefaultExercises();
  }

  @Override
  public void onError(Exception exception)
  {
    // Failures are sent to Crashlytics as non-fatal exceptions.
    Crashlytics.logException(exception);
  }

  /**
   * Must be called before a new database is first opened, because onCreateDatabase needs the
   * seeder.
   */
  public void setDataBaseCreator(ExerciseDataSeeder dataBaseCreator)
  {
    this.dataBaseCreator = dataBaseCreator;
  }

  private void logDbInfo()
  {
  }
}

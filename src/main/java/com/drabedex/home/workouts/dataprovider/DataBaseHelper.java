/*
 * Opens the app's workout database through a superclass helper, keeps one shared instance of it,
 * and fills it with starting data when it is first created. The constructor builds the per-area
 * providers and the seeding object a_2, each holding a reference back to this helper, and
 * registers six update objects. initTables maps ten entity classes to table names, and the DAO
 * getters return typed RuntimeExceptionDao objects for those tables. onCreate runs the
 * superclass's creation first, then inserts exercise rows and related records through a_2, and
 * finally runs a series of builder objects over a_2's two fields a and b. Callers reach all of
 * this through getHelper, which reuses the static instance once it is set.
 */
package com.drabedex.home.workouts.dataprovider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.database.AbstractDataBaseHelper;
import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.exercise.c;
import com.drabedex.home.workouts.database.exercise.settings.ExerciseSettingsProperty;
import com.drabedex.home.workouts.database.exercise.settings.LungesSettings;
import com.drabedex.home.workouts.database.exercise.settings.a.aa;
import com.drabedex.home.workouts.database.exercise.settings.a.ac;
import com.drabedex.home.workouts.database.exercise.settings.a.ad;
import com.drabedex.home.workouts.database.exercise.settings.a.ae;
import com.drabedex.home.workouts.database.exercise.settings.a.af;
import com.drabedex.home.workouts.database.exercise.settings.a.ag;
import com.drabedex.home.workouts.database.exercise.settings.a.ai;
import com.drabedex.home.workouts.database.exercise.settings.a.ak;
import com.drabedex.home.workouts.database.exercise.settings.a.l;
import com.drabedex.home.workouts.database.exercise.settings.a.m;
import com.drabedex.home.workouts.database.exercise.settings.a.n;
import com.drabedex.home.workouts.database.exercise.settings.a.p;
import com.drabedex.home.workouts.database.exercise.settings.a.q;
import com.drabedex.home.workouts.database.exercise.settings.a.r;
import com.drabedex.home.workouts.database.exercise.settings.a.s;
import com.drabedex.home.workouts.database.exercise.settings.a.t;
import com.drabedex.home.workouts.database.exercise.settings.a.u;
import com.drabedex.home.workouts.database.exercise.settings.a.w;
import com.drabedex.home.workouts.database.exercise.settings.a.y;
import com.drabedex.home.workouts.database.exercise.settings.a.z;
import com.drabedex.home.workouts.database.schedule.ScheduleWorkoutDb;
import com.drabedex.home.workouts.database.schedule.ScheduleWorkoutPlanDb;
import com.drabedex.home.workouts.database.model.trainer.TrainerDb;
import com.drabedex.home.workouts.database.trainer.a;
import com.drabedex.home.workouts.database.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.drabedex.home.workouts.database.workout.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.workout.plan.WorkoutPlanTagDb;
import com.drabedex.home.workouts.dataprovider.a.a.g;
import com.drabedex.home.workouts.dataprovider.a.a_2;
import com.drabedex.home.workouts.dataprovider.a.b_2;
import com.drabedex.home.workouts.dataprovider.b.b;
import com.drabedex.home.workouts.dataprovider.b.d;
import com.drabedex.home.workouts.dataprovider.b.e;
import com.drabedex.home.workouts.dataprovider.b.f;
import com.google.firebase.crash.FirebaseCrash;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;

/**
 * Supplies the table list, the seed data and the update list, and relies on the superclass methods
 * addTable, addDataBaseUpdate, getTableDao, getRuntimeExceptionDao and getDefault for the rest.
 */
public class DataBaseHelper extends AbstractDataBaseHelper
{
  /**
   * Holds the application context rather than the context passed in, so the helper kept in a
   * static field holds only the app-wide context; this is the context given to a_2 and to the
   * update objects.
   */
  private Context mContext;
  /**
   * Seeding object used by onCreate; its fields a and b are the values handed to b_2 and to the
   * builder objects there.
   */
  private a_2 dataBaseCreator;

  /**
   * Each provider receives this helper when it is constructed; callers get the providers through
   * the matching getters instead of creating their own.
   */
  private c exerciseDbProvider;
  private com.drabedex.home.workouts.database.workout.c workoutDbProvider;
  private com.drabedex.home.workouts.database.workout.plan.a workoutPlanDbProvider;
  private final com.drabedex.home.workouts.database.schedule.a scheduleDbProvider;
  private a trainerDbProvider;

  /**
   * Tag DAO stored by the first getWorkoutTagsDao call; it stays null until that call.
   */
  private RuntimeExceptionDao<WorkoutPlanTagDb, Long> workoutTagsDao;

  /**
   * Each error the superclass reports through onError is passed on to FirebaseCrash.a; nothing is
   * rethrown here.
   */
  @Override protected void onError(Exception e) {
    FirebaseCrash.a(e);

  }

  /**
   * Shared instance. getHelper(Context) sets it when it is null, and every constructor call
   * overwrites it, so the helper built most recently is the one returned.
   */
  private static DataBaseHelper helper;


  /**
   * Database name given to the superclass constructor; changing it points the helper at a
   * different database.
   */
  private static String DB_NAME = "caynaxweightlossworkouts";


  /**
   * Convenience form that takes its Context from com.drabedex.utils.system.android.c.b.a.i() and
   * defers to getHelper(Context).
   */
  public static DataBaseHelper getHelper() {
    return getHelper(com.drabedex.utils.system.android.c.b.a.i());
  }


  /**
   * Fetches the helper lazily from the superclass's getDefault and casts it. Once the static field
   * is set, the argument c is ignored and the stored instance is returned, so a later call with a
   * different context has no effect.
   */
  public static DataBaseHelper getHelper(Context c) {
    if ( helper == null )
      helper = (DataBaseHelper) DataBaseHelper.getDefault(c);
    return helper;
  }

  /**
   * Schema version passed to the superclass constructor together with DB_NAME and db_config.
   */
  private final static int DATABASE_VERSION = 7;

  public DataBaseHelper(Context context) {
    super(context, DB_NAME, null, DATABASE_VERSION, com.drabedex.home.workouts.database.a_2.a.db_config);
    // Set before any provider is built, so code they run that calls getHelper() already sees this
    // instance.
    helper = this;
    // Must be assigned before a_2 and the update objects are built, because they receive mContext
    // and would otherwise get null.
    mContext = context.getApplicationContext();

    exerciseDbProvider = new c ( this );
    workoutDbProvider = new com.drabedex.home.workouts.database.workout.c ( this );
    trainerDbProvider = new a(this);
    dataBaseCreator = new a_2(mContext, this);
    workoutPlanDbProvider = new com.drabedex.home.workouts.database.workout.plan.a(this);
    scheduleDbProvider = new com.drabedex.home.workouts.database.schedule.a(this);

    //AddDataBaseUpdates
    {
      // Six update objects from the dataprovider.b package are registered in the order a, b, c, d,
      // e, f, each given the application context and this helper; the registration order is
      // exactly the order written here.
      addDataBaseUpdate(new com.drabedex.home.workouts.dataprovider.b.a(mContext, this));
      addDataBaseUpdate(new b(mContext, this));
      addDataBaseUpdate(new com.drabedex.home.workouts.dataprovider.b.c(mContext, this));
      addDataBaseUpdate(new d(mContext, this));
      addDataBaseUpdate(new e(mContext, this));
      addDataBaseUpdate(new f(mContext, this));
    }
  }


  /**
   * Returns the seeding object created in the constructor; onCreate reads it through this getter.
   */
  public a_2 getDataBaseCreator() {
    return dataBaseCreator;
  }


  /**
   * Typed DAO for ExerciseDb, fetched through the superclass's getTableDao on every call; the
   * other table getters below follow the same pattern, except getWorkoutTagsDao.
   */
  public RuntimeExceptionDao<ExerciseDb, Long> getExerciseDao() {
    return getTableDao(ExerciseDb.class);
  }


  public c getExerciseProvider() {
    return exerciseDbProvider;
  }


  public RuntimeExceptionDao<ExerciseSettingsProperty, Long> getExerciseSettingsPropertiesDao() {
    return getTableDao(ExerciseSettingsProperty.class);
  }


  public RuntimeExceptionDao<ScheduleWorkoutDb, Long> getScheduleDao() {
    return getTableDao(ScheduleWorkoutDb.class);
  }


  public com.drabedex.home.workouts.database.schedule.a getScheduleProvider() {
    return scheduleDbProvider;
  }


  public RuntimeExceptionDao<ScheduleWorkoutPlanDb, Long> getScheduleWorkoutPlanDao() {
    return getTableDao(ScheduleWorkoutPlanDb.class);
  }


  public a getTrainerProvider() {
    return trainerDbProvider;
  }


  public RuntimeExceptionDao<TrainerDb, Long> getTrainersDao() {
    return getTableDao(TrainerDb.class);
  }


  public RuntimeExceptionDao<WorkoutExerciseDb, Long> getWorkoutExerciseDao() {
    return getTableDao(WorkoutExerciseDb.class);
  }


  public RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> getWorkoutExerciseSettingsPropertyDao() {
    return getTableDao(WorkoutExerciseSettingsProperty.class);
  }


  public RuntimeExceptionDao<WorkoutPlanDb, Long> getWorkoutPlanDao() {
    return getTableDao(WorkoutPlanDb.class);
  }


  public com.drabedex.home.workouts.database.workout.plan.a getWorkoutPlanProvider() {
    return workoutPlanDbProvider;
  }


  public com.drabedex.home.workouts.database.workout.c getWorkoutProvider() {
    return workoutDbProvider;
  }


  /**
   * The first call fetches a DAO with getRuntimeExceptionDao and turns on ORMLite's object cache
   * for it. Every later call instead clears all objects from that cache, so cached tag objects
   * from earlier calls are dropped. The returned value still comes from getTableDao, the same path
   * the other getters use.
   */
  public RuntimeExceptionDao<WorkoutPlanTagDb, Long> getWorkoutTagsDao() {
    if ( workoutTagsDao == null )
    {
      workoutTagsDao = getRuntimeExceptionDao(WorkoutPlanTagDb.class);
      workoutTagsDao.setObjectCache(true);
    }
    else
      workoutTagsDao.getObjectCache().clearAll();

    return getTableDao(WorkoutPlanTagDb.class);
  }


  public RuntimeExceptionDao<WorkoutDb, Long> getWorkoutsDao() {
    return getTableDao(WorkoutDb.class);
  }


  @SuppressWarnings("unused")
  private void logDbInfo() {
  }

  /**
   * Maps each entity class to its table name, with a null third argument. These ten entries cover
   * every class the DAO getters above ask for.
   */
  @Override
  protected void initTables() {
    addTable(WorkoutPlanDb.class, "WorkoutPlans", null);
    addTable(WorkoutDb.class, "Workouts", null);
    addTable(TrainerDb.class, "Trainers", null);
    addTable(WorkoutExerciseDb.class, "WorkoutExercises", null);
    addTable(ExerciseDb.class, "Exercises", null);
    addTable(ExerciseSettingsProperty.class, "ExerciseSettingsProperties", null);
    addTable(WorkoutExerciseSettingsProperty.class, "WorkoutExerciseSettingsProperties", null);
    addTable(ScheduleWorkoutDb.class, "Schedule", null);
    addTable(ScheduleWorkoutPlanDb.class, "ScheduleWorkoutPlan", null);
    addTable(WorkoutPlanTagDb.class, "WorkoutTags", null);
  }

  /**
   * Seeds a freshly created database. The superclass's onCreate runs first, then exercises are
   * inserted one block at a time (some followed by b_2 records), and the builder objects run last.
   */
  @Override
  public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource)
  {
    super.onCreate(db, connectionSource);
    // Everything after super.onCreate shares this single try. An exception at any step skips all
    // later steps, is only printed, and onCreate still returns normally.
    try
    {
      // This local variable shadows the field but holds the same object, since getDataBaseCreator
      // returns that field.
      a_2 dataBaseCreator = getDataBaseCreator();

      // b_2 is constructed from a_2's fields in the order b, a, and the instance is not kept; the
      // inserts below use b_2's static methods.
      new b_2(dataBaseCreator.b, dataBaseCreator.a);

      {
        // Each block builds one ExerciseDb and passes it to dataBaseCreator.a. The entry gets a
        // repetition count, a repetition time from database.exercise.d.a for its type, and a
        // minimum time that is usually that value minus 500 ms. It also gets image and description
        // names and a settings object. For example, if d.a returned 3000 for this type, the
        // minimum would be 2500.
        final int ABDOMINAL_CRUNCH_REPS = 20;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES);
        exerciseDb.setRepetitions(ABDOMINAL_CRUNCH_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        // The 500 ms reduction is written out in each block rather than taken from d.a, so
        // changing the rule means editing every block.
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_abdominal_crunches_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_abdominalcrunches");
        exerciseDb.setExerciseSettings(new com.drabedex.home.workouts.database.exercise.settings.a.a());
        dataBaseCreator.a(exerciseDb);

        // After the crunch exercise, eight records from b_2.a() through b_2.h() go through the
        // same dataBaseCreator.a, in this order.
        dataBaseCreator.a(b_2.a());
        dataBaseCreator.a(b_2.b());
        dataBaseCreator.a(b_2.c());
        dataBaseCreator.a(b_2.d());
        dataBaseCreator.a(b_2.e());
        dataBaseCreator.a(b_2.f());
        dataBaseCreator.a(b_2.g());
        dataBaseCreator.a(b_2.h());
      }

      {
        // Single-repetition exercises such as this one use the full d.a time as their minimum,
        // with no 500 ms reduction; the plank, punches, side plank and wall sit blocks do the
        // same.
        final int HIGH_KNEES_REPS = 1;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_HIGH_KNEES);
        exerciseDb.setRepetitions(HIGH_KNEES_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setImageString("wlw_exercise_high_knees_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_highknees");
        exerciseDb.setExerciseSettings(new m());
        dataBaseCreator.a(exerciseDb);
      }

      {
        final int JUMP_PUSH_UPS_REPS = 5;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB);
        exerciseDb.setRepetitions(JUMP_PUSH_UPS_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_jack_push_climb");
        exerciseDb.setDescriptionString("wlw_exercisedescription_jackpushclimb");
        exerciseDb.setExerciseSettings(new n());
        dataBaseCreator.a(exerciseDb);
      }

      {
        final int JUMPING_JACKS_REPS = 30;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_JUMPING_JACKS);
        exerciseDb.setRepetitions(JUMPING_JACKS_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_jumping_jacks_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_jumpingjacks");
        exerciseDb.setExerciseSettings(new p());
        dataBaseCreator.a(exerciseDb);
      }

      {
        final int JUMPING_LUNGES_REPS = 15;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_JUMPING_LUNGES);
        exerciseDb.setRepetitions(JUMPING_LUNGES_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_jumping_lunges");
        exerciseDb.setDescriptionString("wlw_exercisedescription_jumpinglunges");
        exerciseDb.setExerciseSettings(new q());
        dataBaseCreator.a(exerciseDb);

        // As in the crunch block, a few blocks insert a b_2 record right after their exercise: i()
        // here, then j(), k() and l() after mountain climbers, plank and push-ups with rotation.
        dataBaseCreator.a(b_2.i());
      }

      {
        final int KNEE_TUCK_JUMPS_REPS = 20;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS);
        exerciseDb.setRepetitions(KNEE_TUCK_JUMPS_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_knee_tuck_jumps");
        exerciseDb.setDescriptionString("wlw_exercisedescription_kneetuckjumps");
        exerciseDb.setExerciseSettings(new r());
        dataBaseCreator.a(exerciseDb);
      }

      {
        final int LEG_RAISES_REPS = 13;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_LEG_RAISES);
        exerciseDb.setRepetitions(LEG_RAISES_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_leg_raises_3");
        exerciseDb.setDescriptionString("wlw_exercisedescription_legraises");
        exerciseDb.setExerciseSettings(new s());
        dataBaseCreator.a(exerciseDb);
      }

      {
        final int LUNGES_REPS = 6;
        
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_LUNGES);
        exerciseDb.setRepetitions(LUNGES_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_lunges_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_lunges");

        exerciseDb.setExerciseSettings(new LungesSettings());
        exerciseDb.setExerciseSettings(new t());

        dataBaseCreator.a(exerciseDb);
      }

      {
        final int MOUNTAIN_CLIMBERS_REPS = 10;

        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER);
        exerciseDb.setRepetitions(MOUNTAIN_CLIMBERS_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_climbers_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_mountainclimber");
        exerciseDb.setExerciseSettings(new u());

        dataBaseCreator.a(exerciseDb);

        dataBaseCreator.a(b_2.j());
      }

      {
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_PLANK);
        exerciseDb.setRepetitions(1);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setImageString("wlw_exercise_plank_1");
        exerciseDb.setDescriptionString("wlw_exercisedescription_plank");
        exerciseDb.setExerciseSettings(new w());

        dataBaseCreator.a(exerciseDb);

        dataBaseCreator.a(b_2.k());
      }

      {
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_PUNCHES);
        exerciseDb.setRepetitions(1);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setImageString("wlw_exercise_punches_1");
        exerciseDb.setDescriptionString("wlw_exercisedescription_punches");
        exerciseDb.setExerciseSettings(new y());

        dataBaseCreator.a(exerciseDb);
      }

      {
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_PUSH_UPS);
        exerciseDb.setRepetitions(30);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_pushups_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_pushups");
        exerciseDb.setExerciseSettings(new z());

        dataBaseCreator.a(exerciseDb);
      }

      {
        final int PUSH_UPS_WITH_ROTATION_REPS = 12;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION);
        exerciseDb.setRepetitions(PUSH_UPS_WITH_ROTATION_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_push_up_and_rotation_3");
        exerciseDb.setDescriptionString("wlw_exercisedescription_pushupswithrotation");
        // The settings object is typed as l so its field d can be set to true before it is
        // attached; this is the only block that changes a settings field after creating it.
        l settings = new aa();
        settings.d = true;
        exerciseDb.setExerciseSettings(settings);

        dataBaseCreator.a(exerciseDb);

        dataBaseCreator.a(b_2.l());
      }

      {
        final int SIDE_TO_SIDE_LUNGES_REPS = 6;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_SIDE_LUNGES);
        exerciseDb.setRepetitions(SIDE_TO_SIDE_LUNGES_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_side_to_side_lunges_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_sidelunges");
        exerciseDb.setExerciseSettings(new ac());

        dataBaseCreator.a(exerciseDb);
      }

      {
        final int SIDE_PLANK_REPS = 1;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_SIDE_PLANK);
        exerciseDb.setRepetitions(SIDE_PLANK_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setImageString("wlw_exercise_side_plank_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_sideplank");
        exerciseDb.setExerciseSettings(new ad());

        dataBaseCreator.a(exerciseDb);
      }

      {
        final int SQUATS_REPS = 20;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_SQUATS);
        exerciseDb.setRepetitions(SQUATS_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_squats_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_squats");
        exerciseDb.setExerciseSettings(new af());

        dataBaseCreator.a(exerciseDb);
      }

      {
        final int SQUAT_THRUST_JUMP_REPS = 10;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP);
        exerciseDb.setRepetitions(SQUAT_THRUST_JUMP_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_squat_thrust_jump");
        exerciseDb.setDescriptionString("wlw_exercisedescription_squatthrustjump");
        exerciseDb.setExerciseSettings(new ae());

        dataBaseCreator.a(exerciseDb);
      }

      {
        final int STEP_UP_ONTO_CHAIR_REPS = 4;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR);
        exerciseDb.setRepetitions(STEP_UP_ONTO_CHAIR_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        // Step-up subtracts 2000 ms instead of 500, the widest gap in this method; a d.a value of
        // 5000 would give a minimum of 3000.
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 2000);
        exerciseDb.setImageString("wlw_exercise_step_up_onto_chair_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_stepupontochair");
        exerciseDb.setExerciseSettings(new ag());

        dataBaseCreator.a(exerciseDb);
      }

      {
        final int TRICEPS_DIP_ON_CHAIR_REPS = 15;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR);
        exerciseDb.setRepetitions(TRICEPS_DIP_ON_CHAIR_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()) - 500);
        exerciseDb.setImageString("wlw_exercise_triceps_dip_on_chair_2");
        exerciseDb.setDescriptionString("wlw_exercisedescription_tricepsdiponchair");
        exerciseDb.setExerciseSettings(new ai());

        dataBaseCreator.a(exerciseDb);
      }

      {
        final int WALL_SIT_REPS = 1;
        ExerciseDb exerciseDb = new ExerciseDb(WlwExerciseType.EXERCISE_WALL_SIT);
        exerciseDb.setRepetitions(WALL_SIT_REPS);
        exerciseDb.setRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setMinRepetitionTimeInMillis(com.drabedex.home.workouts.database.exercise.d.a(exerciseDb.getExerciseType()));
        exerciseDb.setImageString("wlw_exercise_wall_sit_1");
        exerciseDb.setDescriptionString("wlw_exercisedescription_wallsit");
        exerciseDb.setExerciseSettings(new ak());

        dataBaseCreator.a(exerciseDb);
      }

      // After all exercises and b_2 records are in, dataprovider.a.b.a runs once over the whole
      // seeding object through its b method.
      new com.drabedex.home.workouts.dataprovider.a.b.a(dataBaseCreator).b();

      // Twelve builders from dataprovider.a.a and its sub-package a each take a_2's fields in the
      // order a, b, which is the reverse of the b_2 call above, and each runs f(). They execute
      // strictly in the order written, so a builder that relies on rows written by another must
      // stay after it.
      new com.drabedex.home.workouts.dataprovider.a.a.a_2(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.b(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.d(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.c(dataBaseCreator.a, dataBaseCreator.b).f();
      new g(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.f(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.e(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.a.d(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.a.c(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.a.a(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.a.e(dataBaseCreator.a, dataBaseCreator.b).f();
      new com.drabedex.home.workouts.dataprovider.a.a.a.b(dataBaseCreator.a, dataBaseCreator.b).f();
    }
    catch (Exception e)
    {
      // The exception is only printed and is not passed to onError, so a seeding failure never
      // reaches FirebaseCrash.a from here.
      e.printStackTrace();
    }
  }

}

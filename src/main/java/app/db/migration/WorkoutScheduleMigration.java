/*
 * Moves stored plans onto indexed workouts and per-weekday reminders, then seeds new exercises and
 * a plan. upgradeData first stores each workout definition's exercise count. It then handles each
 * schedule plan by one of two paths. Plans with a schedule get their dated workouts sorted and
 * numbered, plus one reminder for each value from WorkoutReminderDb.getWeekDays(). The other plans
 * get one generated workout per day, cycling through the plan's definitions. Finally it loads
 * exercises, adds two presets and creates the full body plan.
 */
package app.db.migration;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutReminderDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.SqlType;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

import app.ads.WorkoutHelper;
import app.database.DatabaseUpdate;
import app.database2.AppDatabaseHelper;
import app.workout.plan.preset.ExercisePresets;
import app.workout.plan.preset.ExerciseDataSeeder;
import app.workout.plans.FullBodyWorkoutPlan;

public class WorkoutScheduleMigration extends DatabaseUpdate<AppDatabaseHelper> {

    public WorkoutScheduleMigration(Context context, AppDatabaseHelper databaseHelper) {
        super(context, databaseHelper, 14);
    }

    @Override
    public void upgradeData(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        RuntimeExceptionDao<WorkoutDefinitionDb, Integer> workoutDao = databaseHelper.getWorkoutsDao();

        List<WorkoutDefinitionDb> definitions = workoutDao.queryForAll();
        for (WorkoutDefinitionDb definition : definitions) {
            // Every definition's count is set in memory first and saved afterwards in a single
            // batch by WorkoutDefinitionUpdateTask.
            definition.setExerciseCount(definition.getWorkoutExercises().size());
        }
        workoutDao.callBatchTasks(new WorkoutDefinitionUpdateTask(this, definitions, workoutDao));

        RuntimeExceptionDao<WorkoutDb, Integer> myWorkoutDao = databaseHelper.getMyWorkoutDao();
        RuntimeExceptionDao<WorkoutPlanDb, Long> scheduleDao = databaseHelper.getMyWorkoutPlanDao();
        RuntimeExceptionDao<WorkoutReminderDb, Long> scheduleReminderDao = databaseHelper.getMyWorkoutReminderDao();

        List<WorkoutPlanDb> plans = scheduleDao.queryForAll();
        for (WorkoutPlanDb plan : plans) {
            // Plans with a schedule get indexed workouts and a reminder for each week day.
            if (plan.hasSchedule()) {
                // This is set before the reminders are built and is saved with the plan update
                // below.
                plan.setReminderEnabled(true);

                List<WorkoutDb> workoutList = new ArrayList<>(plan.getWorkouts());
                // The copy is sorted ascending by date, so the indexes follow chronological order
                // and the earliest workout gets index 0.
                Collections.sort(workoutList, new WorkoutDateComparator(this));

                // Time of day in millis of the scheduled workout, indexed by day of the week.
                Long[] daysWithSchedule = new Long[Calendar.SATURDAY + 1];

                // Calendar.SATURDAY is 7, so daysWithSchedule has slots 0 to 7, and DAY_OF_WEEK
                // values 1 (Sunday) to 7 index it directly. Slot 0 is never written, and a null
                // slot means no workout falls on that weekday.
                int index = 0;
                for (WorkoutDb workout : workoutList) {
                    workout.setIndex(index);

                    // Calendar.getInstance uses the default time zone, so the weekday and the time
                    // of day are read on the local clock.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(workout.getDate());
                    int weekday = calendar.get(Calendar.DAY_OF_WEEK); // Starting from 1
                    int hour = calendar.get(Calendar.HOUR_OF_DAY);
                    int minute = calendar.get(Calendar.MINUTE);
                    int second = calendar.get(Calendar.SECOND);

                    // The value is milliseconds since midnight: 07:30:15 gives 7×3 600 000 + 30×60
                    // 000 + 15×1 000 = 27 015 000.
                    long timeOfDay = 0;
                    timeOfDay += hour * 60 * 60 * 1000;
                    timeOfDay += minute * 60 * 1000;
                    timeOfDay += second * 1000;
                    // Workouts on the same weekday overwrite the slot, so the latest-dated one
                    // sets that day's reminder time.
                    daysWithSchedule[weekday] = timeOfDay;

                    index++;
                }

                // A reminder for each day of the week, enabled only on days with a scheduled workout.
                int[] weekDays = WorkoutReminderDb.getWeekDays();
                // Each weekday value is used as an index into daysWithSchedule and must lie within
                // 0 to 7.
                for (int weekDay : weekDays) {
                    Long daysWithWorkoutScheduled = daysWithSchedule[weekDay];
                    if (daysWithWorkoutScheduled != null) {
                        // The reminder takes the stored time of day, for example 27 015 000 for a
                        // Monday workout at 07:30:15.
                        WorkoutReminderDb reminderDb = new WorkoutReminderDb(plan, weekDay, daysWithWorkoutScheduled);
                        reminderDb.setEnabled(true);
                        plan.addReminder(reminderDb);
                    } else {
                        // Disabled reminder at 18:00
                        WorkoutReminderDb reminderDb = new WorkoutReminderDb(plan, weekDay, 64800000L);
                        // 64 800 000 ms is 18 × 3 600 000, in the same since-midnight form as the
                        // enabled reminders.
                        reminderDb.setEnabled(false);
                        plan.addReminder(reminderDb);
                    }
                }

                // The plan is saved with its enabled flag before its reminders are inserted.
                scheduleDao.update(plan);

                // Inserts every reminder the plan holds in one create call.
                scheduleReminderDao.create(plan.getReminders());

                // Save the workout indexes
                myWorkoutDao.callBatchTasks(new WorkoutUpdateTask(this, workoutList, myWorkoutDao));
            } else {
                // Plans without a schedule get one workout per day, cycling through the plan's workouts.
                List<WorkoutDb> workoutsToInsert = new ArrayList<WorkoutDb>();

                List<WorkoutDefinitionDb> workoutList = plan.getWorkoutPlan().getWorkoutList();
                int noOfDays = plan.getWorkoutDays();
                int currentDayToComplete = plan.getCurrentWorkoutIndex();
                int startIndex = 0;
                for (int day = 0; day < noOfDays; day++) {
                    // With definitions A, B and C over 7 days, the days get A B C A B C A. An
                    // empty definition list with more than zero days makes get(0) throw.
                    WorkoutDefinitionDb workoutDefinition = workoutList.get(startIndex);
                    // The day number, from 0 to noOfDays−1, is passed as the third argument.
                    WorkoutDb workout = new WorkoutDb(plan, workoutDefinition, day);
                    // Mark all workouts up to the current as completed
                    workout.setCompleted(day < currentDayToComplete);

                    // The workout is attached to the plan in memory and also queued for insertion.
                    // With a current index of 2, days 0 and 1 are marked as completed.
                    plan.addMyWorkout(workout);
                    workoutsToInsert.add(workout);

                    // Wrap around and start from the beginning again when we reach the end
                    startIndex++;
                    if (startIndex >= workoutList.size()) {
                        startIndex = 0;
                    }
                }

                // With zero workout days nothing is queued, and the create call is skipped.
                if (!workoutsToInsert.isEmpty()) {
                    myWorkoutDao.create(workoutsToInsert);
                }
            }
        }

        ExerciseDataSeeder database = databaseHelper.getDataBaseCreator();
        // The catalog load comes before the two preset exercises are added and before the full
        // body plan is created.
        database.loadExercises();

        ExercisePresets presets = new ExercisePresets(databaseHelper, context);
        ExerciseDb fireHydrants = presets.createFireHydrant();
        database.addExercise(fireHydrants);
        ExerciseDb lyingSideLegRaises = presets.createLyingSideLegRaises();
        database.addExercise(lyingSideLegRaises);

        new FullBodyWorkoutPlan(context, databaseHelper).create();
    }

    @Override
    public void upgradeStructure(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) throws SQLException {
        // Only the history table is guarded against already existing; the two column additions
        // below are not.
        TableUtils.createTableIfNotExists(connectionSource, WorkoutHistoryDb.class);

        RuntimeExceptionDao<WorkoutDb, Integer> myWorkoutDao = databaseHelper.getMyWorkoutDao();
        myWorkoutDao.executeRaw(WorkoutHelper.addColumnSql("Schedule", "workout_index", SqlType.INTEGER));

        RuntimeExceptionDao<WorkoutDefinitionDb, Integer> workoutDao = databaseHelper.getWorkoutsDao();
        workoutDao.executeRaw(WorkoutHelper.addColumnSql("Workouts", "EXERCISE_COUNT", SqlType.INTEGER));
    }
}

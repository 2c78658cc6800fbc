/*
 * Maps a row of the WorkoutHistory table: one recorded session of a scheduled workout, with its
 * plan instance, date and three durations. The plan is copied from the scheduled workout when the
 * record is built, and the definition is reached through that workout. Completion percentage, a
 * completed check and a score are derived from the stored durations on each call.
 */
package com.drabedex.home.workouts.database.model.plan.workout;

import app.database.DatabaseFieldScanner;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = WorkoutHistoryDb.TABLE_NAME)
public class WorkoutHistoryDb extends BaseOrmObject {
    public static final String                TABLE_NAME = "WorkoutHistory";
    public static final DatabaseFieldScanner CREATOR    = new DatabaseFieldScanner(WorkoutHistoryDb.class);

    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public int mId;



    @DatabaseField(columnName = "workout", foreign = true, foreignAutoRefresh = true)
    public WorkoutDb workout;

    @DatabaseField(columnName = "workout_plan", foreign = true, foreignAutoRefresh = true)
    public WorkoutPlanDb myWorkoutPlan;

    @DatabaseField(columnName = "date")
    public long date;

    @DatabaseField(columnName = "exercises_time")
    public long exercisesTime;

    @DatabaseField(columnName = "total_time")
    public long totalTime;

    @DatabaseField(columnName = "workout_time")
    public long workoutTotalTime;


    public WorkoutHistoryDb() {
    }

    public WorkoutHistoryDb(WorkoutDb workout, long date, long totalTime, long exercisesTime, long workoutTotalTime) {
        this.date = date;
        this.totalTime = totalTime;
        this.exercisesTime = exercisesTime;
        this.workout = workout;
        // Needs a non-null workout; the plan is captured at this moment, so later changes to the
        // workout's plan are not reflected here.
        this.myWorkoutPlan = workout.getMyWorkoutPlan();
        this.workoutTotalTime = workoutTotalTime;
    }

    public long getWorkoutTotalTime() {
        return workoutTotalTime;
    }

    public WorkoutPlanDb getWorkoutPlan() {
        return myWorkoutPlan;
    }

    public void setMyWorkoutPlan(WorkoutPlanDb myWorkoutPlan) {
        this.myWorkoutPlan = myWorkoutPlan;
    }

    public int getId() {
        return mId;
    }

    public WorkoutDb getMyWorkout() {
        return workout;
    }

    public WorkoutDefinitionDb getWorkout() {
        // Goes through the scheduled workout, so it throws NullPointerException when workout is
        // null.
        return workout.getWorkout();
    }

    public long getTotalTime() {
        return totalTime;
    }

    public long getExercisesTime() {
        return exercisesTime;
    }

    public long getDate() {
        return date;
    }

    public float getPercentageOfCompletion() {
        // 45000 over 60000 gives 75.0. With workoutTotalTime at 0, float division yields Infinity,
        // or NaN when totalTime is also 0.
        return ((float) totalTime / (float) workoutTotalTime) * 100;
    }

    public boolean isCompleted(){
        // Counts as completed when the two totals differ by at most 1000 in either direction:
        // 59500 against 60000 differs by 500 and passes.
        return Math.abs(totalTime-workoutTotalTime)<=1000;
    }

    public int getScore() {
        // Whole minutes of exercise time, rounded: 90000 gives 1.5 and rounds to 2, while 89999
        // rounds to 1.
        return (int) Math.round(exercisesTime / 60000d);
    }
}

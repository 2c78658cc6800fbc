/*
 * Groups dated schedule entries under one WorkoutPlanDb, keeping them in an ORM foreign collection
 * that is loaded eagerly and ordered by each entry's date column. Entries go in through
 * addScheduleWorkout, which sets the child's back-reference before adding it, so the child's
 * parent column points here. Both getters and the iterator return that same live collection, not a
 * copy.
 */
package com.drabedex.home.workouts.database.schedule;

import com.drabedex.database.OrmParcelableCreator;
import com.drabedex.home.workouts.database.workout.BaseOrmObject;
import com.drabedex.home.workouts.database.workout.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.helper.DbHelperProvider;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Iterator;

@DatabaseTable(tableName = ScheduleWorkoutPlanDb.TABLE_NAME)
public class ScheduleWorkoutPlanDb extends BaseOrmObject implements Iterable<ScheduleWorkoutDb>{
    public static final String TABLE_NAME = "ScheduleWorkoutPlan";

    public static final OrmParcelableCreator CREATOR = new OrmParcelableCreator(ScheduleWorkoutPlanDb.class);

    @DatabaseField(generatedId = true, columnName = "_id", index = true)
    private int mId;

    /**
     * Filled from the app-wide helper's DAO when an instance is created, so the helper must
     * already be available, including when the ORM uses the no-argument constructor.
     */
    @ForeignCollectionField(columnName = "child_schedules", eager = true, orderColumnName = "date")
    ForeignCollection<ScheduleWorkoutDb> childSchedules = DbHelperProvider.getHelper().getScheduleWorkoutPlanDao().getEmptyForeignCollection("child_schedules");

    @DatabaseField(columnName = "workout_plan", foreign = true, foreignAutoRefresh = true)
    private WorkoutPlanDb workoutPlan;

    public ScheduleWorkoutPlanDb() {
    }

    public ScheduleWorkoutPlanDb(WorkoutPlanDb workoutPlan) {
        this();

        this.workoutPlan = workoutPlan;
    }

    public long getId() {
        return mId;
    }

    public WorkoutPlanDb getWorkoutPlan() {
        return workoutPlan;
    }

    /**
     * The back-reference is set first, so the child already knows its plan when the collection
     * receives it.
     */
    public void addScheduleWorkout(ScheduleWorkoutDb scheduleWorkout) {
        scheduleWorkout.setScheduleWorkoutPlan(this);
        childSchedules.add(scheduleWorkout);
    }

    public Collection<ScheduleWorkoutDb> getScheduleWorkouts() {
        return childSchedules;
    }

    @Override
    public Iterator<ScheduleWorkoutDb> iterator() {
        return childSchedules.iterator();
    }

    public Collection<ScheduleWorkoutDb> getChildSchedules() {
        return childSchedules;
    }

    @Override
    public String toString() {
        return "ScheduleWorkoutPlanDb{" +
                "mId=" + mId +
                ", workoutPlan=" + workoutPlan +
                '}';
    }
}

/*
 * Represents one workout placed at a point in time, linking a stored WorkoutDb to a date and
 * optionally to the ScheduleWorkoutPlanDb that groups it with other entries. Exercises, countdown
 * settings, plan and duration are read from the linked workout, and written to it, while the name,
 * date and completed state belong to the schedule row itself. Start and end times come from the
 * date plus the workout's duration, and checkDateConflict compares those spans between two
 * entries. The entry's position in its parent's date-ordered collection gives the day index.
 */
package com.drabedex.home.workouts.database.schedule;

import com.drabedex.database.OrmParcelableCreator;
import com.drabedex.home.workouts.database.workout.BaseOrmObject;
import com.drabedex.home.workouts.database.workout.CountdownFlag;
import com.drabedex.home.workouts.database.workout.WorkoutDb;
import com.drabedex.home.workouts.database.workout.WorkoutEntry;
import com.drabedex.home.workouts.database.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.workout.plan.WorkoutPlanDb;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

@DatabaseTable(tableName = ScheduleWorkoutDb.TABLE_NAME)
public class ScheduleWorkoutDb extends BaseOrmObject implements WorkoutEntry {
    public static final String TABLE_NAME = "Schedule";

    public static final OrmParcelableCreator CREATOR = new OrmParcelableCreator(ScheduleWorkoutDb.class);

    @DatabaseField(generatedId = true, columnName = "_id", index = true)
    private int mId;

    /**
     * Loaded along with this row, and every delegating getter below requires it to be non-null.
     */
    @DatabaseField(columnName = "workout", foreign = true, foreignAutoRefresh = true)
    private WorkoutDb workout;

    /**
     * Stored as milliseconds since the epoch; that number is the start time used in conflict
     * checks.
     */
    @DatabaseField(columnName = "date", dataType = DataType.DATE_LONG)
    private Date date;

    @DatabaseField(columnName = "schedule_workout_plan", foreign = true, foreignAutoRefresh = true)
    private ScheduleWorkoutPlanDb scheduleWorkoutPlan;

    /**
     * Requires a parent plan, which is reached through the back-reference that addScheduleWorkout
     * sets.
     */
    public void removeFromParent() {
        scheduleWorkoutPlan.getChildSchedules().remove(this);
    }

    public ScheduleWorkoutPlanDb getScheduleWorkoutPlan() {
        return scheduleWorkoutPlan;
    }

    public void setScheduleWorkoutPlan(ScheduleWorkoutPlanDb scheduleWorkoutPlan) {
        this.scheduleWorkoutPlan = scheduleWorkoutPlan;
    }

    @DatabaseField(columnName = "name")
    private String name;

    public ScheduleWorkoutDb() {
    }

    public ScheduleWorkoutDb(WorkoutDb workout, String name, Date date) {
        this();

        this.workout = workout;
        this.name = name;
        this.date = date;
    }

    public String getFullName() {
        return name;
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public Collection<WorkoutExerciseDb> getWorkoutExercises() {
        return workout.getWorkoutExercises();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public CountdownFlag getCountdownFlag() {
        return workout.getCountdownFlag();
    }

    @Override
    public WorkoutPlanDb getWorkoutPlan() {
        return workout.getWorkoutPlan();
    }

    /**
     * Duration belongs to the shared workout, so every schedule entry pointing at the same workout
     * reports the same value and changes it through setTime.
     */
    public long getTime() {
        return workout.getTime();
    }

    @Override
    public void setTime(long time) {
        workout.setTime(time);
    }

    /**
     * Schedule entries can always be marked done, while a bare WorkoutDb answers false.
     */
    public boolean isAllowMarkAsCompleted() {
        return true;
    }

    @DatabaseField(columnName = "completed")
    private boolean completed;

    public boolean isCompleted() {
        return completed;
    }

    @Override
    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public WorkoutDb getWorkout() {
        return workout;
    }

    public void setWorkout(WorkoutDb workout) {
        this.workout = workout;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public long getStartTime() {
        return date.getTime();
    }

    /**
     * Example: a date of 1,000,000 ms and a workout lasting 600,000 ms give an end of 1,600,000
     * ms.
     */
    public long getEndTime() {
        return date.getTime() + getTime();
    }

    /**
     * The null check comes first, so the workout's counters are read only when a workout exists.
     */
    public boolean isEmpty() {
        return workout == null || workout.getExerciseCount() == 0 || workout.getTime() == 0;
    }

    /**
     * Built from the same fields that equals compares (id, workout, date), so name, plan and
     * completed state do not affect it.
     */
    @Override
    public int hashCode() {
        int result = (mId ^ (mId >>> 32));
        result = 31 * result + (workout != null ? workout.hashCode() : 0);
        result = 31 * result + (date != null ? date.hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ScheduleWorkoutDb that = (ScheduleWorkoutDb) o;

        if (mId != that.mId) return false;
        if (date != null ? !date.equals(that.date) : that.date != null) return false;
        if (workout != null ? !workout.equals(that.workout) : that.workout != null) return false;

        return true;
    }

    @Override
    public String toString() {
        return "ScheduleWorkoutDb{" +
                "mId=" + mId +
                ", workout=" + workout +
                ", date=" + date +
                ", name='" + name + '\'' +
                ", scheduleWorkoutPlan=" + scheduleWorkoutPlan +
                ", completed=" + completed +
                '}';
    }

    /**
     * Spans are closed at both ends, so an entry that starts at the exact moment the other ends
     * still counts as a conflict.
     */
    public boolean checkDateConflict(ScheduleWorkoutDb otherScheduleWorkoutDb){
        long thisStartTime = getStartTime();
        long thisEndTime = getEndTime();

        long otherSartTime = otherScheduleWorkoutDb.getStartTime();
        long otherEndTime = otherScheduleWorkoutDb.getEndTime();

        // The other workout fully encloses this one
        boolean case1 = otherSartTime <= thisStartTime && otherEndTime >= thisEndTime;
        // The other ends inside this span; this test also catches this entry fully enclosing the
        // other.
        boolean case2 = otherEndTime >= thisStartTime && otherEndTime <= thisEndTime;
        // The other starts inside this span. Example: with this at 1000 to 2000, an other at 1500
        // to 2500 fails the first two tests but passes this one, giving true; an other at 2100 to
        // 2500 passes none.
        boolean case3 = otherSartTime >= thisStartTime && otherSartTime <= thisEndTime;

        return case1 || case2 || case3;
    }

    /**
     * Copies the parent's date-ordered children into a list to find this entry's position; indexOf
     * matches through equals and gives -1 when no child equals this entry, and 0 comes back when
     * there is no parent.
     */
    @Override
    public int getDayIndex() {
        if(scheduleWorkoutPlan != null) {
            List<ScheduleWorkoutDb> list = new ArrayList<>(scheduleWorkoutPlan.getChildSchedules());
            return list.indexOf(this);
        }

        return 0;
    }
}

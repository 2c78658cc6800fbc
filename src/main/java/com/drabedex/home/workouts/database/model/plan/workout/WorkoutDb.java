/*
 * Maps a row of the Schedule table: one scheduled slot in a workout plan instance, linking the
 * reusable workout definition it runs, the plan instance it belongs to and its position in that
 * plan. Time, exercises, countdown flags and the plan definition are read through the linked
 * definition, so those getters need workout to be set. Completion is tracked on the owning plan
 * rather than in this row: setCompleted moves the plan's current-workout index, and isCompleted
 * compares this slot's index against it. Both of these calls therefore need myWorkoutPlan to be
 * set.
 */
package com.drabedex.home.workouts.database.model.plan.workout;

import app.database.DatabaseFieldScanner;
import app.util.TextBuilder;
import app.workout.model.workout.Workout;
import app.workout.model.workout.WorkoutFlags;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;
import java.util.Date;

@DatabaseTable(tableName = WorkoutDb.TABLE_NAME)
public class WorkoutDb extends BaseOrmObject implements Workout {
    public static final  String                  TABLE_NAME = "Schedule";
    public static final DatabaseFieldScanner CREATOR    = new DatabaseFieldScanner(WorkoutDb.class);

    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public int mId;

    /**
     * foreignAutoRefresh makes ORMLite load the definition row whenever this row is read, so the
     * delegating getters see its real fields and not just its id.
     */
    @DatabaseField(columnName = "workout", foreign = true, foreignAutoRefresh = true)
    public WorkoutDefinitionDb workout;

    @Deprecated
    @DatabaseField(columnName = "date", dataType = DataType.DATE_LONG)
    public Date date;

    @Deprecated
    @DatabaseField(columnName = "name")
    public String name;

    @DatabaseField(columnName = "schedule_workout_plan", foreign = true, foreignAutoRefresh = true)
    public WorkoutPlanDb myWorkoutPlan;

    @Deprecated
    @DatabaseField(columnName = "completed")
    public boolean completed;

    /**
     * Position of this slot within the plan; it is compared against the plan's current workout
     * index to decide completion.
     */
    @DatabaseField(columnName = "workout_index")
    public int index;

    @Deprecated
    public Date getDate() {
        return date;
    }

    @Deprecated
    public String getFullName() {
        return name;
    }

    public WorkoutDefinitionDb getWorkout() {
        return workout;
    }

    public void setWorkout(WorkoutDefinitionDb workout) {
        this.workout = workout;
    }

    @Override
    public WorkoutPlanDefinitionDb getWorkoutPlan() {
        // Delegates to the definition, so it throws NullPointerException when workout is null.
        return workout.getWorkoutPlan();
    }

    /**
     * Leaves date and name null.
     */
    public WorkoutDb(WorkoutPlanDb workoutPlan, WorkoutDefinitionDb workout, int index) {
        this.index = index;
        this.workout = workout;
        myWorkoutPlan = workoutPlan;
    }

    public WorkoutDb() {

    }

    /**
     * Leaves myWorkoutPlan null and index 0, so setCompleted and isCompleted throw until
     * setMyWorkoutPlan is called.
     */
    public WorkoutDb(WorkoutDefinitionDb workout, String name, Date date) {
        this();
        this.workout = workout;
        this.name = name;
        this.date = date;
    }

    @Override
    @Deprecated
    public String getName() {
        return name;
    }

    public long getTime() {
        return workout.getTime();
    }

    @Override
    public void setTime(long time) {
        workout.setTime(time);
    }

    public WorkoutPlanDb getMyWorkoutPlan() {
        return myWorkoutPlan;
    }

    public void setMyWorkoutPlan(WorkoutPlanDb myWorkoutPlan) {
        this.myWorkoutPlan = myWorkoutPlan;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public Collection<WorkoutExerciseDb> getWorkoutExercises() {
        return workout.getWorkoutExercises();
    }

    @Override
    public boolean equals(Object object)
    {
        if (this == object) return true;
        // Uses an exact class check, so an instance of a subclass never equals a WorkoutDb.
        if ((object == null) || (object.getClass() != WorkoutDb.class)) return false;
        WorkoutDb that = (WorkoutDb) object;
        // Equality rests on id, date and linked definition; name, plan, index and completed are
        // ignored, and hashCode draws only on the same fields.
        if (this.mId != that.mId) return false;
        if (date != null ? !date.equals(that.date) : that.date != null)
            return false;
        if (workout != null ? !workout.equals(that.workout) : that.workout != null)
            return false;
        return true;
    }

    @Override
    public int hashCode(){
        int result = 31 * (mId ^ (mId >>> 32)) + ((workout != null) ? workout.hashCode() : 0);
        result = 31 * result + ((date != null) ? date.hashCode() : 0);
        return result;
    }

    @Override
    public String toString(){
        StringBuilder out = TextBuilder.start("MyWorkoutDb{")
                .append("mId=").append(mId)
                .append(", workout=").append(workout)
                .append(", date=").append(date)
                .append(", name=\'").append(name).append('\'')
                .append(", scheduleWorkoutPlan=").append(myWorkoutPlan)
                .append(", completed=").append(completed)
                .append('}');
        return out.toString();
    }

    @Override
    public int getId() {
        return mId;
    }

    /**
     * Moves the plan's pointer rather than only this slot: with index 3, true sets the current
     * index to 4 and false sets it to 3. Completing slot 3 while the plan is at 7 pulls it back to
     * 4, so slots 4 to 6 then read as not completed.
     */
    public void setCompleted(boolean completed) {
        this.completed = completed;
        if (completed)
            myWorkoutPlan.setCurrentWorkoutIndex(index + 1);
        else
            myWorkoutPlan.setCurrentWorkoutIndex(index);
    }

    @Override
    public int getIndex() {
        return index;
    }

    public boolean isCompleted() {
        // Ignores the stored completed field; with index 3 and a current plan index of 4 this
        // returns true, and with a current index of 3 it returns false.
        return index < myWorkoutPlan.getCurrentWorkoutIndex();
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public WorkoutFlags getCountdownFlag() {
        return workout.getCountdownFlag();
    }

    public boolean isEmpty() {
        // Short-circuits on a null definition; the time check can trigger the definition's lazy
        // time calculation.
        return workout == null || workout.getExerciseCount() == 0 || workout.getTime() == 0;
    }
}

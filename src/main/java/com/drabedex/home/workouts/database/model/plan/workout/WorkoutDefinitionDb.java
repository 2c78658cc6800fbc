/*
 * Maps a row of the Workouts table: a reusable workout with a name, an owning plan definition, an
 * exercise count, a stored duration, countdown flags and a bit field of options, with its
 * exercises loaded eagerly in their order column. When no time is stored and exerciseCount is
 * positive, the first getTime call derives the duration from the exercises and caches it.
 * exerciseCount is updated by addWorkoutExercise or set directly, and getTime and isEmpty read
 * that field rather than the collection size. Equality and hashing rest on mId alone. Countdown
 * flags are wrapped in a WorkoutFlags object created on demand and cleared on clone.
 */
package com.drabedex.home.workouts.database.model.plan.workout;

import android.content.Context;

import app.database.DatabaseFieldScanner;
import app.database2.AppDatabaseHelper;
import app.util.TextBuilder;
import app.workout.model.workout.Workout;
import app.workout.model.workout.WorkoutFlags;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@DatabaseTable(tableName = WorkoutDefinitionDb.TABLE_NAME)
public class WorkoutDefinitionDb extends BaseOrmObject implements Workout, Cloneable {

    /**
     * Lazily built cache for getCountdownFlag; it has no DatabaseField annotation, so ORMLite
     * never stores it.
     */
    public transient WorkoutFlags mWorkoutCountdownFlag;
    public static final  String           TABLE_NAME        = "Workouts";
    /**
     * Bit 8 (value 256) in mFlag.
     */
    public static final  int              FLAG_IS_PRO_WORKOUT = 1 << 8;
    public static final DatabaseFieldScanner CREATOR    = new DatabaseFieldScanner(WorkoutDefinitionDb.class);

    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public int mId;

    @DatabaseField(columnName = "time")
    public long mTime;

    @DatabaseField(columnName = "workout_plan_id", foreign = true, foreignAutoRefresh = true)
    public WorkoutPlanDefinitionDb mWorkoutPlan;

    @DatabaseField(columnName = "name")
    public String mName;

    @DatabaseField(columnName = "EXERCISE_COUNT")
    public int exerciseCount;

    /**
     * This initializer runs for every instance, including those ORMLite builds through the no-arg
     * constructor, so AppDatabaseHelper.getHelper() must be usable whenever a definition is
     * created. Eager loading fills the collection with the parent, ordered by the order column.
     */
    @ForeignCollectionField(eager = true, orderColumnName = "order", columnName = "exercises")
    public ForeignCollection<WorkoutExerciseDb> mWorkoutExercises = AppDatabaseHelper.getHelper().getWorkoutsDao().getEmptyForeignCollection("exercises");

    @DatabaseField(columnName = "countdown_flag")
    public long mCountdownFlag;

    @DatabaseField(columnName = "flag")
    public int mFlag;

    /**
     * Get id of the workout
     *
     * @return id of the workout
     */
    @Override
    public int getId() {
        return mId;
    }

    /**
     * workout name
     *
     * @return name
     */
    @Override
    public String getName() {
        return mName;
    }

    /**
     * How much time this workout takes in milliseconds
     *
     * @return workout time in milliseconds
     */
    public long getTime() {
        // Lazy fill: three exercises of 10 repetitions at 2000 ms add up to 60000, which is kept
        // in mTime for later calls. If the sum is still 0 the loop runs again on the next call,
        // and setTime(0) re-enables the calculation.
        if (mTime == 0 && exerciseCount > 0) {
            for (WorkoutExerciseDb exercise : mWorkoutExercises) {
                // The cast to long happens before the multiply, so a large product does not
                // overflow int arithmetic.
                mTime += (long) exercise.getRepetitions() * exercise.getRepetitionTimeInMillis();
            }
        }
        return mTime;
    }

    /**
     * Set workout time in milliseconds
     *
     * @param time workout time in milliseconds
     */
    @Override
    public void setTime(long time) {
        this.mTime = time;
    }

    /**
     * This workout plan
     *
     * @return Workout plan
     */
    @Override
    public WorkoutPlanDefinitionDb getWorkoutPlan() {
        return mWorkoutPlan;
    }

    /**
     * Set this workout's plan
     *
     * @param workoutPlan Workout plan
     */
    public void setWorkoutPlan(WorkoutPlanDefinitionDb workoutPlan) {
        mWorkoutPlan = workoutPlan;
    }

    /**
     * Get workout exercises list
     *
     * @return workout exercise list
     */
    @Override
    public Collection<WorkoutExerciseDb> getWorkoutExercises() {
        return mWorkoutExercises;
    }

    /**
     * Set workout name
     *
     * @param name workout name
     */
    public void setName(String name) {
        mName = name;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if ((object == null) || (object.getClass() != WorkoutDefinitionDb.class)) return false;
        WorkoutDefinitionDb that = (WorkoutDefinitionDb) object;
        // Two definitions are equal exactly when their ids match.
        return !(mId != that.mId);
    }

    @Override
    public int hashCode() {
        return mId;
    }

    @Override
    public String toString() {
        return TextBuilder.start("mId=").append(mId)
                .append(", mName='").append(mName)
                .toString();
    }

    /**
     * Add exercise to workout
     *
     * @param exercise exercise to add
     */
    public void addWorkoutExercise(WorkoutExerciseDb exercise) {
        // The order is the size before adding, so positions are 0, 1, 2 and so on. The count is
        // refreshed after the add so getTime and isEmpty stay in step.
        exercise.setOrder(mWorkoutExercises.size());
        exercise.setWorkout(this);
        mWorkoutExercises.add(exercise);
        exerciseCount = mWorkoutExercises.size();
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public int getExerciseCount() {
        return exerciseCount;
    }

    @Override
    public WorkoutDefinitionDb clone() throws CloneNotSupportedException {
        // Object.clone is shallow, so the copy shares the exercise collection and plan reference.
        // The flag cache is cleared so the copy's getCountdownFlag builds a wrapper for the copy
        // instead of sharing this one's.
        WorkoutDefinitionDb copy = (WorkoutDefinitionDb) super.clone();
        copy.mWorkoutCountdownFlag = null;
        return copy;
    }

    public WorkoutDefinitionDb() {

    }

    public WorkoutDefinitionDb(Context context, String name, WorkoutPlanDefinitionDb workoutPlan) {
        this();
        mName = name;
        // Since equals compares only mId, every definition built by these constructors equals the
        // others until its id changes.
        mId = -1;
        mWorkoutPlan = workoutPlan;
        // Creates the WorkoutFlags wrapper on first access, then turns every flag on.
        getCountdownFlag().setAllFlags();
    }

    public WorkoutDefinitionDb(String name) {
        this();
        mName = name;
        mId = -1;
        // Builds a fresh plan definition that carries the same name.
        mWorkoutPlan = new WorkoutPlanDefinitionDb(name);
        getCountdownFlag().setAllFlags();
    }

    @Override
    public int getIndex() {
        // indexOf matches by equals, so by mId: definitions sharing an id such as -1 all resolve
        // to the first match, and a definition absent from the list gives -1. Without a plan the
        // result is 0.
        return mWorkoutPlan != null ? mWorkoutPlan.getWorkoutList().indexOf(this) : 0;
    }

    @Override
    public WorkoutFlags getCountdownFlag() {
        if (mWorkoutCountdownFlag == null)
            mWorkoutCountdownFlag = new WorkoutFlags(this);
        return mWorkoutCountdownFlag;
    }

    public void setCountdownFlag(long countdownFlag) {
        mCountdownFlag = countdownFlag;
    }

    /**
     * @return true if the pro workout flag is set
     */
    public boolean isProWorkout() {
        return isFlagEnabled(FLAG_IS_PRO_WORKOUT);
    }

    /**
     * @param isProWorkout whether the pro workout flag should be set
     */
    public void setProWorkout(boolean isProWorkout) {
        setFlag(isProWorkout,FLAG_IS_PRO_WORKOUT);
    }

    public boolean isFlagEnabled(int flag) {
        // True only when every bit of the mask is set; for FLAG_IS_PRO_WORKOUT that means bit 256.
        return (mFlag & flag) == flag;
    }

    private void setFlag(boolean isTrue,int flag) {
        // With mFlag at 0, setting the pro flag gives 256 and clearing it with the inverted mask
        // returns 0, leaving other bits untouched.
        if (isTrue)
            mFlag |= flag;
        else
            mFlag &= ~flag;
    }

    public boolean isEmpty() {
        // getTime may compute and cache the duration as a side effect.
        return getExerciseCount() == 0 || getTime() == 0;
    }
}

/*
 * Models a stored workout: an ordered collection of exercises plus name, parent plan, total
 * duration, countdown settings and a bit-flag column. Duration and the count of non-break
 * exercises are worked out lazily from the exercises and cached, and addWorkoutExercise clears
 * only the count cache. Countdown settings come through a lazily built CountdownFlag wrapper,
 * which clone resets. Equality, hashing and the day index rest on the id alone.
 */
package com.drabedex.home.workouts.database.workout;

import android.content.Context;

import com.drabedex.database.OrmParcelableCreator;
import com.drabedex.home.workouts.database.exercise.WlwExerciseType;
import com.drabedex.home.workouts.database.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.workout.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.helper.DbHelperProvider;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

@DatabaseTable(tableName = WorkoutDb.TABLE_NAME)
public class WorkoutDb extends BaseOrmObject implements WorkoutEntry, Cloneable {
    public static final String TABLE_NAME = "Workouts";

    public static final OrmParcelableCreator CREATOR = new OrmParcelableCreator(WorkoutDb.class);

    /**
     * Bit 8 of the flag column, value 256.
     */
    public static final int FLAG_IS_PRO_WORKOUT = 1 << 8;

    @DatabaseField(generatedId = true, columnName = "_id", index = true)
    private int mId;

    @ForeignCollectionField(columnName = "exercises", eager = true, orderColumnName = "order")
    private ForeignCollection<WorkoutExerciseDb> mWorkoutExercises;

    @DatabaseField(columnName = "name")
    private String mName;

    @DatabaseField(columnName = "workout_plan_id", foreign = true, foreignAutoRefresh = true)
    private WorkoutPlanDb mWorkoutPlan;

    @DatabaseField(columnName = "countdown_flag")
    public long mCountdownFlag;

    @DatabaseField(columnName = "time")
    private long mTime;

    @DatabaseField(columnName = "flag")
    private int mFlag;

    /**
     * Transient, so Java serialization skips it; getCountdownFlag rebuilds it on demand.
     */
    private transient CountdownFlag mWorkoutCountdownFlag;

    /**
     * -1 means not yet counted; getExerciseCount fills it and addWorkoutExercise resets it.
     */
    private int exerciseCount = -1;

    /**
     * Every instance, including those the ORM builds from rows, starts with an empty collection
     * from the app-wide helper, so the helper must exist first.
     */
    public WorkoutDb() {
        mWorkoutExercises = DbHelperProvider.getHelper().getWorkoutsDao().getEmptyForeignCollection("exercises");
    }

    public WorkoutDb(Context context, String name) {
        this();

        mName = name;
        // -1 marks an unsaved workout, and because equals and hashCode use only the id, all
        // unsaved workouts share this value.
        mId = -1;

        // Setting default countdown state
        CountdownFlag flag = getCountdownFlag();
        flag.setFlag(true, 4);
        flag.setFlag(true, 1);
        flag.setFlag(true, 2);
        flag.setFlag(true, 8);
        flag.setFlag(true, 16);
        flag.setFlag(true, 32);

        // Each workout made this way gets its own new plan with the same name.
        mWorkoutPlan = new WorkoutPlanDb(name);
    }

    @Override
    public long getId() {
        return mId;
    }

    @Override
    public Collection<WorkoutExerciseDb> getWorkoutExercises() {
        return mWorkoutExercises;
    }

    @Override
    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    @Override
    public CountdownFlag getCountdownFlag() {
        if (mWorkoutCountdownFlag == null)
            mWorkoutCountdownFlag = new CountdownFlag(this);

        return mWorkoutCountdownFlag;
    }

    public void setCountdownFlag(long countdownFlag) {
        mCountdownFlag = countdownFlag;
    }

    @Override
    public WorkoutPlanDb getWorkoutPlan() {
        return mWorkoutPlan;
    }

    public void setWorkoutPlan(WorkoutPlanDb workoutPlan) {
        mWorkoutPlan = workoutPlan;
    }

    /**
     * Sums repetitions times repetition time over all exercises and caches the total in mTime.
     * Example: 10 reps of 3,000 ms plus 5 reps of 4,000 ms gives 50,000. A total of 0 is worked
     * out again on every call.
     */
    public long getTime() {
        if (mTime == 0) {
            for (WorkoutExerciseDb workoutExerciseDb : mWorkoutExercises) {
                mTime += workoutExerciseDb.getRepetitions() * workoutExerciseDb.getRepetitionTimeInMillis();
            }
        }
        return mTime;
    }

    @Override
    public void setTime(long time) {
        mTime = time;
    }

    public boolean isAllowMarkAsCompleted() {
        return false;
    }

    public boolean isCompleted() {
        return false;
    }

    @Override
    public void setCompleted(boolean completed) {
    }

    public boolean addWorkoutExercise(WorkoutExerciseDb workoutExercise) {
        // Order is the current size, so exercises get 0, 1, 2 in the order they are added,
        // matching the collection's order column.
        workoutExercise.setOrder(mWorkoutExercises.size());
        workoutExercise.setWorkout(this);

        exerciseCount = -1;

        return mWorkoutExercises.add(workoutExercise);
    }

    public void setExerciseCount(int exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    /**
     * Counts entries whose type is not BREAK; squat, break, push-up counts 2.
     */
    public int getExerciseCount() {
        if (exerciseCount == -1) {
            exerciseCount = 0;
            for (WorkoutExerciseDb exercise : mWorkoutExercises) {
                if (exercise.getExerciseType() != WlwExerciseType.BREAK) {
                    exerciseCount++;
                }
            }
        }
        return exerciseCount;
    }

    public boolean isEmpty() {
        return getExerciseCount() == 0 || getTime() == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkoutDb that = (WorkoutDb) o;

        return mId == that.mId;
    }

    @Override
    public int hashCode() {
        return mId;
    }

    /**
     * Object.clone copies fields shallowly, so the clone shares the exercise collection and plan;
     * clearing the cached wrapper makes the clone build its own.
     */
    @Override
    public WorkoutDb clone() throws CloneNotSupportedException {
        WorkoutDb clone = (WorkoutDb) super.clone();
        clone.mWorkoutCountdownFlag = null;
        return clone;
    }

    @Override
    public String toString() {
        return "mId=" + mId +
                ", mName='" + mName;
    }

    private void setFlag(boolean enabled, int flag) {
        if (enabled) {
            mFlag |= flag;
        } else {
            mFlag &= ~flag;
        }
    }

    /**
     * True only when every bit of the mask is set.
     */
    public boolean isFlagEnabled(int flag) {
        return (mFlag & flag) == flag;
    }

    public boolean isProWorkout() {
        return isFlagEnabled(FLAG_IS_PRO_WORKOUT);
    }

    public void setProWorkout(boolean isPro) {
        setFlag(isPro, FLAG_IS_PRO_WORKOUT);
    }

    /**
     * Position of this workout in its plan's list, matched by id through equals; 0 when there is
     * no plan.
     */
    @Override
    public int getDayIndex() {
        return mWorkoutPlan != null ? mWorkoutPlan.getWorkoutList().indexOf(this) : 0;
    }
}

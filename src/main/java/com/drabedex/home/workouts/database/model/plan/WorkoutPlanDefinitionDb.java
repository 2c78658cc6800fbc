/*
 * Describes a workout plan template as an ORMLite row: name, colour, trainer, tags, workout
 * definitions, a bit set of flags, repeat settings and a suggested day count. Every constructor
 * fetches the plan DAO from AppDatabaseHelper to create the two foreign collections, so the helper
 * must be ready before any instance is built, including rows ORMLite loads. Boolean options share
 * mFlag through setFlag and isFlagEnabled, while WorkoutRepeat decodes and rewrites repeatType and
 * mRepeatEvery. Time statistics are cached in transient fields with -1 meaning not computed, and
 * are derived from a list snapshot of mWorkouts. Equality and hashing rest on mId alone.
 */
package com.drabedex.home.workouts.database.model.plan;

import android.content.Context;

import app.database.DatabaseFieldScanner;
import app.resources3.StringIds;
import app.database2.AppDatabaseHelper;
import app.util.TextBuilder;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.trainer.TrainerDb;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Workout plan definition.
 */
@DatabaseTable(tableName = WorkoutPlanDefinitionDb.TABLE_NAME)
public class WorkoutPlanDefinitionDb extends BaseOrmObject
{
    public final static String TABLE_NAME = "WorkoutPlans";

    /**
     * Each flag is a distinct bit, all stored together in mFlag; a user plan that is also a
     * single-workout plan stores 0x0100 | 0x8000 = 0x8100.
     */
    public final static int FLAG_IS_USER_PLAN           = 0x0100;
    public final static int FLAG_LOCK_END_DATE          = 0x0010;
    public final static int FLAG_IS_EDITION_BLOCKED     = 0x2000;
    public final static int FLAG_IS_SINGLE_WORKOUT_PLAN = 0x8000;

    public static final DatabaseFieldScanner          CREATOR  = new DatabaseFieldScanner(WorkoutPlanDefinitionDb.class);
    @ForeignCollectionField(columnName = "workouts", eager = true)
    public              ForeignCollection<WorkoutDefinitionDb> mWorkouts;
    @ForeignCollectionField(columnName = "tags", eager = true)
    public              ForeignCollection<WorkoutPlanTagDb> mTags;
    @DatabaseField(columnName = "name")
    public              String                         mName;
    /**
     * foreignAutoRefresh makes ORMLite load the trainer row whenever this plan is loaded.
     */
    @DatabaseField(columnName = "trainer_id", foreign = true, foreignAutoRefresh = true)
    public              TrainerDb                      mTrainer;
    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public              int                            mId;
    @DatabaseField(columnName = "color")
    public              WorkoutPlanColor               mColor;
    @DatabaseField(columnName = "flag")
    public              int                            mFlag;

    /**
     * Null until set; WorkoutRepeat then falls back to its own defaults.
     */
    @DatabaseField(columnName = "repeatType")
    public WorkoutRepeat.Type repeatType;

    /**
     * Meaning depends on repeatType: a day interval for EVERY_X_DAYS, a weekday bit mask for
     * WEEK_DAYS.
     */
    @DatabaseField(columnName = "repeatEvery")
    public int mRepeatEvery;

    @DatabaseField(columnName = "suggestedWorkoutDays")
    public int suggestedWorkoutDays;

    /**
     * Not stored; -1 marks a statistic not yet computed.
     */
    public transient long maxTime = -1, minTime = -1, totalTime = -1;
    /**
     * Indexable copy of mWorkouts, rebuilt by getWorkoutList whenever the two sizes differ.
     */
    public transient List<WorkoutDefinitionDb> workoutList;

    public WorkoutPlanDefinitionDb()
    {
        AppDatabaseHelper databaseHelper = AppDatabaseHelper.getHelper();
        RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> dao = databaseHelper.getWorkoutPlanDao();
        // The names match the columnName values of the foreign collection annotations above.
        mWorkouts = dao.getEmptyForeignCollection("workouts");
        mTags     = dao.getEmptyForeignCollection("tags");
    }

    public WorkoutPlanDefinitionDb(String name)
    {
        AppDatabaseHelper databaseHelper = AppDatabaseHelper.getHelper();
        RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> dao = databaseHelper.getWorkoutPlanDao();
        mName = name;
        // Set to -1 until the database assigns an id; because equals and hashCode use mId alone,
        // two unsaved plans compare equal.
        mId   = -1;
        mWorkouts = dao.getEmptyForeignCollection("workouts");
        mTags = dao.getEmptyForeignCollection("tags");
    }

    public WorkoutPlanDefinitionDb(String name, WorkoutPlanColor workoutPlanColor)
    {
        AppDatabaseHelper databaseHelper = AppDatabaseHelper.getHelper();
        RuntimeExceptionDao<WorkoutPlanDefinitionDb, Long> dao = databaseHelper.getWorkoutPlanDao();
        mName     = name;
        mId       = -1;
        mWorkouts = dao.getEmptyForeignCollection("workouts");
        mTags     = dao.getEmptyForeignCollection("tags");
        mColor    = workoutPlanColor;
    }

    /**
     * Unlike WorkoutPlanDb.computeTime, times of 0 or below are left out of minTime. Example:
     * times 0, 300 and 600 give total 900, max 600, min 300; if no time is positive, minTime stays
     * Long.MAX_VALUE.
     */
    public void computeTime()
    {
        maxTime = Long.MIN_VALUE;
        minTime = Long.MAX_VALUE;
        totalTime = 0;

        for (WorkoutDefinitionDb workout : getWorkoutList())
        {
            long workoutTime = workout.getTime();
            totalTime += workoutTime;

            if (workoutTime > maxTime)
            {
                maxTime = workoutTime;
            }

            if (workoutTime < minTime && workoutTime > 0)
            {
                minTime = workoutTime;
            }
        }
    }

    public long getId()
    {
        return mId;
    }

    public WorkoutPlanColor getColor()
    {
        return mColor;
    }

    public TrainerDb getTrainer()
    {
        return mTrainer;
    }

    public String getName()
    {
        return mName;
    }

    public Collection<WorkoutDefinitionDb> getWorkouts()
    {
        return mWorkouts;
    }

    public boolean addWorkout(WorkoutDefinitionDb workout)
    {
        // The new workout reaches getWorkoutList through the changed size, but cached time
        // statistics are not reset.
        return mWorkouts.add(workout);
    }

    public boolean addTag(WorkoutPlanTagDb tag)
    {
        return mTags.add(tag);
    }

    public boolean addTag(String tagName)
    {
        // The new tag points back at this plan through its foreign field.
        return mTags.add(new WorkoutPlanTagDb(tagName, this));
    }

    public Collection<WorkoutPlanTagDb> getTags()
    {
        return mTags;
    }

    public void setColor(WorkoutPlanColor color)
    {
        mColor = color;
    }

    public void setTrainer(TrainerDb trainer)
    {
        this.mTrainer = trainer;
    }

    public void setName(String name)
    {
        mName = name;
    }

    public boolean isUserPlan()
    {
        return isFlagEnabled(FLAG_IS_USER_PLAN);
    }

    public void setIsUserPlan(boolean value)
    {
        setFlag(value, FLAG_IS_USER_PLAN);
    }

    public boolean isEditionBlocked()
    {
        return isFlagEnabled(FLAG_IS_EDITION_BLOCKED);
    }

    public void setIsEditionBlocked(boolean value)
    {
        setFlag(value, FLAG_IS_EDITION_BLOCKED);
    }

    public void setIsSingleWorkoutPlan(boolean value)
    {
        setFlag(value, FLAG_IS_SINGLE_WORKOUT_PLAN);
    }

    public boolean isSingleWorkoutPlan()
    {
        return isFlagEnabled(FLAG_IS_SINGLE_WORKOUT_PLAN);
    }

    public boolean isFlagEnabled(int flag)
    {
        // Every bit of flag must be set: with mFlag 0x0110, 0x0100 counts as enabled but 0x2100
        // does not.
        return (mFlag & flag) == flag;
    }

    public void setFlag(boolean enabled, int flag)
    {
        // Only the bits in flag change: clearing 0x0100 from 0x2100 leaves 0x2000.
        if (enabled)
        {
            mFlag |= flag;
        }
        else
        {
            mFlag &= ~flag;
        }
    }

    /**
     * Builds a fresh view on every call; changes reach this plan only through
     * WorkoutRepeat.update() or setDayEnabled().
     */
    public WorkoutRepeat getWorkoutRepeat()
    {
        return new WorkoutRepeat(this);
    }

    /**
     * No range check here; for WEEK_DAYS this holds the bit mask that WorkoutRepeat.update writes.
     */
    public void setRepeatEvery(int number)
    {
        mRepeatEvery = number;
    }

    public void setRepeatType(WorkoutRepeat.Type repeatType)
    {
        this.repeatType = repeatType;
    }

    public WorkoutRepeat.Type getRepeatType()
    {
        return repeatType;
    }

    public int getRepeatEvery()
    {
        return mRepeatEvery;
    }

    public static String getTranslatedTagName(String tagName, Context context)
    {
        // Known tag keys map to localized strings; any other name is returned unchanged, and a
        // null name throws NullPointerException from the String switch.
        switch (tagName){
            case "warm-up":
                return context.getString(StringIds.workoutPlanTag_WarmUp);
            case "stretching":
                return context.getString(StringIds.workoutPlanTag_Stretching);
            case "intervals":
                return context.getString(StringIds.workoutPlanTag_Intervals);
            case "strength":
                return context.getString(StringIds.workoutPlanTag_Strength);
            case "fat_burning":
                return context.getString(StringIds.workoutPlanTag_FatBurning);
            case "endurance":
                return context.getString(StringIds.workoutPlanTag_Endurance);
            case "beginners_users":
                return context.getString(StringIds.workoutPlanTag_BeginnersUsers);
            case "advanced_users":
                return context.getString(StringIds.workoutPlanTag_AdvancedUsers);
            case "challenge":
                return context.getString(StringIds.workoutPlanTag_Challenge);
            case "abs":
                return context.getString(StringIds.workoutPlanTag_Abs);
            case "legs":
                return context.getString(StringIds.workoutPlanTag_Legs);
            case "arms":
                return context.getString(StringIds.workoutPlanTag_Arms);
            case "chest":
                return context.getString(StringIds.workoutPlanTag_Chest);
            case "shoulders":
                return context.getString(StringIds.workoutPlanTag_Shoulders);
            case "thighs":
                return context.getString(StringIds.workoutPlanTag_Thighs);
            case "butt":
                return context.getString(StringIds.workoutPlanTag_Butt);
            case "back":
                return context.getString(StringIds.workoutPlanTag_Back);
            case "high_intensity":
                return context.getString(StringIds.workoutPlanTag_HighIntensity);
            case "office":
                return context.getString(StringIds.workoutPlanTag_Office);
            case "ladies":
                return context.getString(StringIds.workoutPlanTag_Ladies);
        }
        return tagName;
    }

    public String getTagsAsString(Context context)
    {
        // Joins translated names with ", " in the tag collection's iteration order; no tags gives
        // an empty string.
        StringBuilder builder = new StringBuilder();
        for (WorkoutPlanTagDb planTagDb : getTags())
        {
            if (builder.length() > 0)
            {
                builder.append(", ");
            }
            builder.append(getTranslatedTagName(planTagDb.getName(), context));
        }
        return builder.toString();
    }

    public long getTotalTime()
    {
        // -1 means never computed; after that the cached value is returned even if workouts have
        // been added since.
        if (totalTime == -1)
        {
            computeTime();
        }
        return totalTime;
    }

    public long getMaxTime()
    {
        if (maxTime == -1)
        {
            computeTime();
        }
        return maxTime;
    }

    public long getMinTime()
    {
        if (minTime == -1)
        {
            computeTime();
        }
        return minTime;
    }

    public int getSuggestedWorkoutDays()
    {
        return suggestedWorkoutDays;
    }

    public void setSuggestedWorkoutDays(int suggestedWorkoutDays)
    {
        this.suggestedWorkoutDays = suggestedWorkoutDays;
    }

    public List<WorkoutDefinitionDb> getWorkoutList()
    {
        // Rebuilds only when the sizes differ, so a change that keeps the count, such as replacing
        // one workout with another, leaves the old snapshot in place.
        if(workoutList == null || workoutList.size() != mWorkouts.size())
        {
            workoutList = new ArrayList<>(mWorkouts);
        }
        return workoutList;
    }

    @Override
    public String toString()
    {
        StringBuilder builder = TextBuilder.create("WorkoutPlanDb{"
                + "mName='");
        TextBuilder.append(builder, mName, '\'', ", mId=");
        return builder.append(mId).append('}').toString();
    }

    @Override
    public int hashCode()
    {
        // Uses mId so it agrees with equals.
        return mId;
    }

    /**
     * Requires the exact class, so a subclass instance never equals a WorkoutPlanDefinitionDb, and
     * only mId is compared.
     */
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else if (obj != null && WorkoutPlanDefinitionDb.class == obj.getClass())
        {
            WorkoutPlanDefinitionDb otherMyWorkoutPlan = (WorkoutPlanDefinitionDb) obj;
            return mId == otherMyWorkoutPlan.mId;
        }
        else
        {
            return false;
        }
    }
}

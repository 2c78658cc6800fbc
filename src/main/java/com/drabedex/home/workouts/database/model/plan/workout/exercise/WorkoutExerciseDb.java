/*
 * ORMLite entity for a workout step that links a catalogue ExerciseDb and its WorkoutDefinitionDb
 * through foreign columns loaded with the row. It keeps current and default repetitions and
 * repetition time, so reset can restore the values the step was built with, and derives the
 * exercise time from them. Name, images, description and minimum time come from the linked
 * exercise, with fallbacks when none is linked; settings are an eager foreign collection of
 * WorkoutExerciseSettingsProperty rows.
 */
package com.drabedex.home.workouts.database.model.plan.workout.exercise;

import android.content.Context;

import app.database.DatabaseFieldScanner;
import app.database2.AppDatabaseHelper;
import app.exercise.countdown.settings.SettingsBinder;
import app.workout.model.settings.ExerciseSettingsMap;
import app.workouts.database.exercise.Exercise;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

/**
 * One step of a workout, stored in the "WorkoutExercises" table: an exercise of the catalogue with
 * this workout's repetitions, repetition time and settings, or a break. A repetition time below 0
 * means the catalogue exercise's own time.
 */
@DatabaseTable(tableName = WorkoutExerciseDb.TABLE_NAME)
public class WorkoutExerciseDb extends BaseOrmObject implements Exercise, Cloneable
{
    public static final String TABLE_NAME = "WorkoutExercises";
    /**
     * Runs once when the class is initialized, scanning this class's annotated fields.
     */
    public static final DatabaseFieldScanner CREATOR = new DatabaseFieldScanner(WorkoutExerciseDb.class);

    /**
     * The database assigns the id on insert; a new object keeps 0 until then.
     */
    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public int id;

    @DatabaseField(columnName = "type")
    public WlwExerciseType mExerciseType;

    /**
     * foreignAutoRefresh makes ORMLite load the whole exercise row when this step is read, not
     * only its id.
     */
    @DatabaseField(columnName = "exercise", foreign = true, foreignAutoRefresh = true)
    public ExerciseDb mExercise;

    @DatabaseField(columnName = "workout", foreign = true, foreignAutoRefresh = true)
    public WorkoutDefinitionDb mWorkout;

    @DatabaseField(columnName = "order")
    public int mOrder;

    @DatabaseField(columnName = "repetitions")
    public int mRepetitions;

    /**
     * The defaults hold the values taken at construction from an ExerciseDb; reset copies them
     * back.
     */
    @DatabaseField(columnName = "repetitions_default")
    public int mRepetitionsDefault;

    @DatabaseField(columnName = "repetitiontime")
    public long mRepetitionTimeInMillis;

    @DatabaseField(columnName = "repetitiontime_default")
    public long mRepetitionTimeInMillisDefault;

    /**
     * This workout's own settings; they override the catalogue exercise's settings of the same
     * name.
     */
    @ForeignCollectionField(columnName = "exercise_settings", eager = true)
    public Collection<WorkoutExerciseSettingsProperty> exerciseSettingsProperties;

    /**
     * No-argument constructor used when ORMLite builds rows.
     */
    public WorkoutExerciseDb()
    {
        mExerciseType = WlwExerciseType.BREAK;
        // Gives every new object an empty, usable settings collection from the DAO, so the field
        // is not null before the row is saved; building any instance therefore needs the database
        // helper.
        exerciseSettingsProperties = AppDatabaseHelper.getHelper().getWorkoutExerciseDao().getEmptyForeignCollection("exercise_settings");
    }

    public WorkoutExerciseDb(WlwExerciseType exerciseType)
    {
        // Chaining to this() sets up the settings collection before the type is overwritten.
        this();
        mExerciseType = exerciseType;
    }

    /**
     * Starts from the catalogue exercise's repetitions and time, which also become the defaults.
     */
    public WorkoutExerciseDb(ExerciseDb exercise)
    {
        this(exercise.getExerciseType());
        setExerciseDb(exercise);
        setRepetitions(exercise.getRepetitions());
        // Defaults are read back from the fields just set, so current and default values start
        // equal.
        setRepetitionsDefault(mRepetitions);
        setRepetitionTimeInMillis(exercise.getRepetitionTimeInMillis());
        setRepetitionTimeInMillisDefault(mRepetitionTimeInMillis);
    }

    @Override
    public long getId()
    {
        return id;
    }

    @Override
    public WlwExerciseType getExerciseType()
    {
        return mExerciseType;
    }

    public ExerciseDb getExercise()
    {
        return mExercise;
    }

    public void setExerciseDb(ExerciseDb exercise)
    {
        mExercise = exercise;
    }

    public WorkoutDefinitionDb getWorkout()
    {
        return mWorkout;
    }

    public void setWorkout(WorkoutDefinitionDb workout)
    {
        mWorkout = workout;
    }

    public int getOrder()
    {
        return mOrder;
    }

    public void setOrder(int order)
    {
        mOrder = order;
    }

    @Override
    public int getRepetitions()
    {
        return mRepetitions;
    }

    @Override
    public void setRepetitions(int repetitions)
    {
        mRepetitions = repetitions;
    }

    public void setRepetitionsDefault(int repetitions)
    {
        mRepetitionsDefault = repetitions;
    }

    @Override
    public long getRepetitionTimeInMillis()
    {
        // Example: a stored -1 with a linked exercise of 2000 ms returns 2000; with no exercise
        // the -1 itself is returned.
        if (mRepetitionTimeInMillis < 0 && mExercise != null)
            return mExercise.getRepetitionTimeInMillis();
        return mRepetitionTimeInMillis;
    }

    @Override
    public void setRepetitionTimeInMillis(long repetitionTimeInMillis)
    {
        mRepetitionTimeInMillis = repetitionTimeInMillis;
    }

    public long getRepetitionTimeInMillisDefault()
    {
        return mRepetitionTimeInMillisDefault;
    }

    public void setRepetitionTimeInMillisDefault(long repetitionTimeInMillis)
    {
        mRepetitionTimeInMillisDefault = repetitionTimeInMillis;
    }

    /**
     * Back to the repetitions and time the workout was built with.
     */
    public void reset()
    {
        // Restores the stored fields, so a default of -1 again reads through to the exercise's
        // time.
        mRepetitions = mRepetitionsDefault;
        mRepetitionTimeInMillis = mRepetitionTimeInMillisDefault;
    }

    @Override
    public long getExerciseTimeInMillis()
    {
        // Uses the resolved time: 10 repetitions with a stored -1 and an exercise time of 3000 ms
        // give 30000 ms.
        return getRepetitions() * getRepetitionTimeInMillis();
    }

    @Override
    public long getMinRepetitionTimeInMillis()
    {
        // A step with no linked exercise reports 0 for this and for the image and description ids
        // below.
        return mExercise != null ? mExercise.getMinRepetitionTimeInMillis() : 0;
    }

    @Override
    public String getName()
    {
        // Falls back to the enum constant's name, such as BREAK, when no exercise is linked.
        return mExercise != null ? mExercise.getName() : mExerciseType.name();
    }

    @Override
    public int getImageResId(Context context)
    {
        return mExercise != null ? mExercise.getImageResId(context) : 0;
    }

    public int getImageThumbResId(Context context)
    {
        return mExercise != null ? mExercise.getImageThumbResId(context) : 0;
    }

    @Override
    public int getDescriptionResId(Context context)
    {
        return mExercise != null ? mExercise.getDescriptionResId(context) : 0;
    }

    public Collection<WorkoutExerciseSettingsProperty> getExerciseSettingsProperties()
    {
        return exerciseSettingsProperties;
    }

    /**
     * The catalogue exercise's settings merged with this workout's own.
     */
    @Override
    public ExerciseSettingsMap getExerciseSettings()
    {
        // A new ExerciseSettingsMap is built from this step on every call.
        return new ExerciseSettingsMap(this);
    }

    public void setExerciseSettings(SettingsBinder exerciseSettings)
    {
        exerciseSettings.countMatches(getExerciseSettings());
    }

    /**
     * Shallow copy, as ExerciseDb's: the id, the exercise and the settings are shared with the
     * original.
     */
    @Override
    public WorkoutExerciseDb clone() throws CloneNotSupportedException
    {
        // Primitive fields and the type are copied by value, so changing repetitions or times on
        // the clone leaves the original as it was.
        return (WorkoutExerciseDb) super.clone();
    }
}

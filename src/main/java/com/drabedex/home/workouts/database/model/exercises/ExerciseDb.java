/*
 * Stores one workout exercise as an ORMLite row in the Exercises table and exposes it through the
 * Exercise interface. The setters cap repetitions and repetition time at class limits, then
 * recompute the stored total exercise time as repetitions times repetition time. Timed exercise
 * types count as a single repetition and allow a longer repetition time. The display name and
 * default name are read from string resources chosen by exercise type, then cached in fields that
 * are not persisted. The image and description strings are turned into drawable and layout
 * resource ids each time they are asked for.
 */
package com.drabedex.home.workouts.database.model.exercises;

import android.content.Context;
import android.util.Log;

import app.database2.AppDatabaseHelper;
import app.exercise.countdown.settings.SettingsBinder;
import app.helper.AppHelper;
import app.workouts.database.exercise.Exercise;
import app.workouts.database.exercise.ExerciseNames;
import app.workouts.database.exercise.ExerciseSettingsAdapter;

import com.drabedex.home.workouts.database.model.exercises.settings.ExerciseSettingsProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;

@DatabaseTable(tableName=ExerciseDb.TABLE_NAME)
public class ExerciseDb implements Exercise, Serializable, Cloneable
{
	/**
	 * Generated by the database when the row is inserted.
	 */
	@DatabaseField(columnName = "_id", generatedId = true, index=true)
	public							int			id;
	
	@DatabaseField(columnName = "repetitions")
	private	   				  		int     	mRepetitions;        // How many repetitions of this exercise
	
	@DatabaseField(columnName = "repetitiontime")
	private 					long    	mRepetitionTimeInMillis;   //Repetition time display time in milliseconds
	
	@DatabaseField(columnName = "minrepetitiontime")
	private					long 		mMinRepetitionTimeInMillis;
	
	/**
	 * Stored derived value that only the two setters update; the constructors leave it at 0 until
	 * one of them is called.
	 */
	@DatabaseField(columnName = "exercisetime")
	private					long    	mExerciseTimeInMillis;	  //Display time of the exercise.
	
	@DatabaseField(columnName = "image")
	private 				String	  	mImageString;
	
	@DatabaseField(columnName = "type")
	private 				WlwExerciseType 	mExerciseType;

    @DatabaseField(columnName = "description")
    private					String      mDescriptionString;
    
    /**
     * Eager, so the settings rows are loaded together with the exercise.
     */
    @ForeignCollectionField(columnName = "exercise_settings", eager = true)
    public Collection<ExerciseSettingsProperty> exerciseSettingsProperties;
	
	/**
	 * These two fields have no column, so they are rebuilt from resources after each load.
	 */
	private 				String		name;
    private                 String      defaultName;
    
	/**
	 * Limits enforced by the setters: 250 repetitions, 15 s per repetition for untimed types, 300
	 * s for timed types.
	 */
	public static final int 	MAX_REPETITIONS = 250;
	public static final long 	MAX_REPETITION_TIME_IN_MILLIS = 15 * 1000;
	public static final long 	MAX_REPETITION_CONSTANT_EXERCISE_TIME_IN_MILLIS = 300 * 1000;
	public static final long 	MAX_BREAK_TIME_IN_MILLIS = 300 * 1000;

	
	public static final String  TABLE_NAME = "Exercises";

	/**
	 * Starts with 3 repetitions of 1000 ms and an empty foreign collection from the exercise DAO,
	 * so AppDatabaseHelper must already be available.
	 */
	public ExerciseDb(WlwExerciseType exType) 
	{
		mExerciseType = exType;
		mRepetitions = 3;
		mRepetitionTimeInMillis = 1000;
		exerciseSettingsProperties = AppDatabaseHelper.getHelper().getExerciseDao().getEmptyForeignCollection("exercise_settings");
	}       
	
	/**
	 * ORMLite needs a no-argument constructor to build rows; without a type given, the exercise is
	 * a BREAK.
	 */
	public ExerciseDb()
	{
		mRepetitions = 3;
		mRepetitionTimeInMillis = 1000;
		mExerciseType = WlwExerciseType.BREAK;
		exerciseSettingsProperties = AppDatabaseHelper.getHelper().getExerciseDao().getEmptyForeignCollection("exercise_settings");
	}


	/**
	 * Goes through getRepetitions, so a timed type yields 1 × time. For example, 10 repetitions of
	 * 2000 ms give 20000 ms, and a timed 60000 ms gives 60000 ms.
	 */
	private void calculateExerciseTime()
	{
		mExerciseTimeInMillis = getRepetitions() * (mRepetitionTimeInMillis);
	}
	
	@Override
	public String toString()
	{
		return "id=" + id + ", mRepetitions="
				+ mRepetitions + ", mRepetitionTimeInMillis="
				+ mRepetitionTimeInMillis + ", mExerciseTimeInMillis="
				+ mExerciseTimeInMillis+", mImageString='"+mImageString+
				"', mExerciseType="+mExerciseType+", mDescriptionString='"+mDescriptionString;
	}

	@Override
	public long getId() 
	{
		return id;
	}

	@Override
	public int getRepetitions() 
	{
		// Constant-time exercises always count as a single repetition
		if(mExerciseType.isTimed())
			return 1;
		return mRepetitions;
	}
    
	@Override
	public void setRepetitions(int repetitions)
	{
		// Only the upper bound is enforced; for example, 300 becomes 250, while smaller values are
		// stored as given.
		mRepetitions = repetitions > MAX_REPETITIONS ? MAX_REPETITIONS : repetitions;
		calculateExerciseTime();
	}

	@Override
	public long getRepetitionTimeInMillis() 
	{
		return mRepetitionTimeInMillis;
	}
	
	@Override
	public void setRepetitionTimeInMillis(long repetitionTimeInMillis)
	{
		// The cap depends on the type: a timed exercise allows up to 300000 ms, other types up to
		// 15000 ms. For example, 20000 ms on an untimed type is stored as 15000 ms.
		if(getExerciseType().isTimed())
		{
			if(repetitionTimeInMillis>ExerciseDb.MAX_REPETITION_CONSTANT_EXERCISE_TIME_IN_MILLIS)
			{
				Log.w("Drabedex_WLWData", "Trying to set repetition time out of range: "+repetitionTimeInMillis+">"+MAX_REPETITION_CONSTANT_EXERCISE_TIME_IN_MILLIS);
				repetitionTimeInMillis = MAX_REPETITION_CONSTANT_EXERCISE_TIME_IN_MILLIS;
			}
		}
		else
		{
			if(repetitionTimeInMillis>ExerciseDb.MAX_REPETITION_TIME_IN_MILLIS)
			{
				Log.w("Drabedex_WLWData", "Trying to set repetition time out of range: "+repetitionTimeInMillis+">"+MAX_REPETITION_TIME_IN_MILLIS);
				repetitionTimeInMillis = MAX_REPETITION_TIME_IN_MILLIS;
			}
		}
        // Assigned before the recalculation so the total uses the capped value.
        mRepetitionTimeInMillis = repetitionTimeInMillis;
		calculateExerciseTime();
	}

	@Override
	public long getExerciseTimeInMillis() 
	{
		return mExerciseTimeInMillis;
	}

	@Override
	public WlwExerciseType getExerciseType() 
	{
		return mExerciseType;
	}

	public Collection<ExerciseSettingsProperty> getExerciseSettingsProperties()
    {
		return exerciseSettingsProperties;
	}
    @Override
    public ExerciseSettingsAdapter getExerciseSettings()
    {
        return new ExerciseSettingsAdapter(this);
    }

    @Override
    public String getName()
    {
        // Resolved once from the type's string resource and cached afterwards.
        if(name==null)
            name = AppHelper.getDefault().getString(ExerciseNames.getNameResId(mExerciseType));
        return name;
    }

	public String getImageString()
	{
		return mImageString;
	}

    @Override
    public int getImageResId(Context context)
    {
        // getIdentifier yields 0 when no drawable has this name.
        return context.getResources().getIdentifier(mImageString, "drawable", context.getPackageName());
    }

    public int getImageThumbResId(Context context)
    {
        // Looks up the thumbnail as a drawable named after the image with "_thumb" appended.
        return context.getResources().getIdentifier(mImageString+"_thumb", "drawable", context.getPackageName());
    }
    

	@Override
	public ExerciseDb clone() throws CloneNotSupportedException
	{
		// Object.clone is shallow, so the copy shares the settings collection and the cached names
		// with the original.
		return (ExerciseDb) super.clone();
	}

	public void setExerciseSettings(SettingsBinder exerciseSettings)
	{
		// Hands a new settings adapter over this exercise to the binder's countMatches; nothing on
		// this object is assigned here.
		exerciseSettings.countMatches(getExerciseSettings());
	}

    public void setImageString(String s)
    {
        mImageString=s;
    }

    public Exercise cloneExercise() throws CloneNotSupportedException {
        return clone();
    }

    public String getDefaultName()
    {
        if(defaultName==null)
            defaultName = AppHelper.getDefault().getString(ExerciseNames.englishNames.get(mExerciseType));

        return defaultName;
    }

    public String getDescriptionString()
    {
        return mDescriptionString;
    }

    @Override
    public int getDescriptionResId(Context context)
    {
        // The description string names a layout resource, not text; an exercise without one has 0.
        return mDescriptionString == null ? 0 : context.getResources().getIdentifier(mDescriptionString, "layout", context.getPackageName());
    }

    public void setDescriptionString(String s)
    {
        mDescriptionString = s;
    }

	public void setMinRepetitionTimeInMillis(long minRepetitionTimeInMillis)
	{
		// Stored as given, with no cap, and it does not change the total exercise time.
		this.mMinRepetitionTimeInMillis = minRepetitionTimeInMillis;
	}

	@Override
	public long getMinRepetitionTimeInMillis()
	{
		return mMinRepetitionTimeInMillis;
	}
}

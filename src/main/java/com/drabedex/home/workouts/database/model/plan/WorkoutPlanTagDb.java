/*
 * Stores one tag row, a name plus a foreign key to its plan definition;
 * WorkoutPlanDefinitionDb.addTag(String) creates these and getTranslatedTagName localizes the
 * stored name.
 */
package com.drabedex.home.workouts.database.model.plan;

import app.database.DatabaseFieldScanner;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A workout plan tag.
 */
@DatabaseTable(tableName = WorkoutPlanTagDb.TABLE_NAME)
public class WorkoutPlanTagDb extends BaseOrmObject
{
    public static final String TABLE_NAME = "WorkoutTags";
    public static final DatabaseFieldScanner CREATOR = new DatabaseFieldScanner(WorkoutPlanTagDb.class);

    /**
     * The id column here is named "id", not "_id" as in the other plan tables.
     */
    @DatabaseField(columnName = "id", generatedId = true, index = true)
    public int                       mId;
    @DatabaseField(columnName = "name")
    public String                    mName;
    @DatabaseField(columnName = "workout_plan_id", foreign = true, foreignAutoRefresh = true)
    public WorkoutPlanDefinitionDb mWorkoutPlan;

    /**
     * Left empty for ORMLite, which builds loaded rows through a no-argument constructor.
     */
    public WorkoutPlanTagDb()
    {

    }

    public WorkoutPlanTagDb(String name, WorkoutPlanDefinitionDb workoutDef)
    {
        mName = name;
        mWorkoutPlan = workoutDef;
    }

    public int getId()
    {
        return mId;
    }

    public String getName()
    {
        return mName;
    }

    public WorkoutPlanDefinitionDb getWorkoutPlan()
    {
        return mWorkoutPlan;
    }
}

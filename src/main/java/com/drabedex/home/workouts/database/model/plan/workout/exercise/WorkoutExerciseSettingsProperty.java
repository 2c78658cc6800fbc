/*
 * ORMLite-mapped row in the WorkoutExerciseSettingsProperties table that stores one keyed setting
 * value for a single workout exercise, linked back to it through the workout_exercise foreign
 * column. Unlike the base property, it always reports itself as not a default property.
 */
package com.drabedex.home.workouts.database.model.plan.workout.exercise;

import com.drabedex.database.ParcelableCreator;
import com.drabedex.home.workouts.database.model.exercises.settings.BaseExerciseSettingsProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = WorkoutExerciseSettingsProperty.TABLE_NAME)
public class WorkoutExerciseSettingsProperty<T> extends BaseExerciseSettingsProperty<T>
{
    public static final String TABLE_NAME = "WorkoutExerciseSettingsProperties";

    /**
     * With foreignAutoRefresh, the referenced exercise is loaded whenever this row is read, not
     * just its id.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, columnName = "workout_exercise")
    public WorkoutExerciseDb workoutExercise;

    /**
     * ORMLite builds rows through this no-argument constructor.
     */
    public WorkoutExerciseSettingsProperty() {
    }

    public WorkoutExerciseSettingsProperty(String key, T value) {
        super(key, value);
    }

    @Override
    public boolean isDefaultProperty() {
        return false;
    }

    public WorkoutExerciseDb getWorkoutExercise() {
        return workoutExercise;
    }

    public void setWorkoutExercise(WorkoutExerciseDb workoutExercise) {
        this.workoutExercise = workoutExercise;
    }

    /**
     * Rebuilds instances of this class when they are unparcelled.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator<WorkoutExerciseSettingsProperty>(WorkoutExerciseSettingsProperty.class);
}

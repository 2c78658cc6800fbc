/*
 * Presents the settings of one workout exercise as a view keyed by name. It merges the linked
 * exercise's default properties with the workout-level properties. getSettingsMap rebuilds this
 * map on every call, so getProperties and matchesProperty always read current data.
 * matchesProperty writes a value: it adds a workout-level property when the name is new or only a
 * default exists, changes an existing workout-level property in place, and reports whether
 * anything changed.
 */
package app.workout.model.settings;

import android.util.Log;

import app.util.TextBuilder;
import app.exercise.countdown.settings.Property;
import app.exercise.countdown.settings.PropertyProvider;

import com.drabedex.home.workouts.database.model.exercises.settings.ExerciseSettingsProperty;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.crashlytics.android.Crashlytics;

import java.util.Collection;
import java.util.HashMap;

public class ExerciseSettingsMap implements PropertyProvider<Property> {
    public WorkoutExerciseDb workoutExercise;

    public ExerciseSettingsMap(WorkoutExerciseDb workoutExercise) {
        this.workoutExercise = workoutExercise;
    }

    @Override
    public Collection<Property> getProperties() {
        // Returns the values of a freshly built map, so changes to it do not reach the stored
        // settings.
        return getSettingsMap().values();
    }

    public final HashMap<String, Property> getSettingsMap() {
        HashMap<String, Property> map = new HashMap<String, Property>();
        // workoutExercise.mExercise is dereferenced without a null check, so a workout exercise
        // with no linked exercise throws NullPointerException here.
        Collection<ExerciseSettingsProperty> parentProperties = workoutExercise.mExercise.getExerciseSettingsProperties();

        if (parentProperties != null) {
            for (ExerciseSettingsProperty p : parentProperties)
                map.put(p.getName(), p);
        }

        // A null default collection is logged to logcat and to Crashlytics but not treated as
        // fatal; the map then holds only workout-level settings.
        if (parentProperties == null) {
            Log.wtf("cx_hwd", TextBuilder.begin("Null exercise parent settings for exercise: ")
                    .append(workoutExercise.getExerciseType()).toString());
            Crashlytics.log("Null exercise parent settings for exercise: " + workoutExercise.getExerciseType());
        }

        // Workout-specific settings override the exercise defaults
        Collection workoutProperties = workoutExercise.exerciseSettingsProperties;
        if (workoutProperties != null) {
            for (WorkoutExerciseSettingsProperty workoutProperty : (Collection<WorkoutExerciseSettingsProperty>) workoutProperties) {
                // Workout properties with no back-link to a workout exercise are skipped, so they
                // never enter the map.
                if (workoutProperty.getWorkoutExercise() == null)
                    continue;
                map.put(workoutProperty.getName(), workoutProperty);
            }
        }
        return map;
    }

    @Override
    public <T> boolean matchesProperty(String propertyName, T value) {
        HashMap<String, Property> propertyMap = getSettingsMap();
        Property property = propertyMap.get(propertyName);
        if (property != null) {
            // Example: default reps=10 and no workout-level entry. A call with ("reps", 12) finds
            // the default and adds a workout property reps=12, returning true. A second call with
            // 12 finds that equal entry and returns false. A call with 15 then changes it in
            // place.
            if (!value.equals(property.getValue())) {
                // Defaults are never modified. The new value goes into a workout-level property,
                // which replaces the default in the next rebuilt map.
                if (property.isDefaultProperty()) {
                    WorkoutExerciseSettingsProperty<T> newProperty = new WorkoutExerciseSettingsProperty(propertyName, value);
                    newProperty.setWorkoutExercise(workoutExercise);
                    // Unlike getSettingsMap, this needs exerciseSettingsProperties to be non-null.
                    workoutExercise.exerciseSettingsProperties.add(newProperty);
                }
                else {
                    property.setValue(value);
                }
            } else {
                return false;
            }
        } else {
            // A name found in neither collection also becomes a new workout-level property linked
            // to this workout exercise.
            WorkoutExerciseSettingsProperty<T> newProperty = new WorkoutExerciseSettingsProperty<T>(propertyName, value);
            newProperty.setWorkoutExercise(workoutExercise);
            workoutExercise.exerciseSettingsProperties.add(newProperty);
        }
        return true;
    }
}

/*
 * Base for preset workouts. A subclass lists its steps in defineWorkouts by calling addExercise
 * and addBreak, and build wraps those steps in a new WorkoutDefinitionDb tied to a plan. Each add
 * call appends the step to the definition and also records it in the public exercises list.
 * Exercises with settings also add their settings properties to exerciseSettingsProperties, so a
 * caller can save everything in bulk afterwards. build sets workoutDefinition before prepare and
 * defineWorkouts run, and the add methods dereference it, so they only work inside or after build.
 */
package app.workout.plan.preset;

import android.content.Context;

import app.database2.AppDatabaseHelper;
import app.exercise.countdown.settings.SettingsBinder;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseBreakDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class WorkoutBuilder
{
    public Context            context;
    public AppDatabaseHelper  dataHelper;
    /**
     * Every exercise and break added, in order. Nothing clears this list, so running build twice
     * on one builder keeps the steps from both runs.
     */
    public List<WorkoutExerciseDb>  exercises = new ArrayList<>();
    public List<WorkoutExerciseSettingsProperty> exerciseSettingsProperties = new ArrayList<>();
    /**
     * Null until build runs. It is replaced on each build call.
     */
    public WorkoutDefinitionDb         workoutDefinition;
    public String name;

    public WorkoutBuilder(Context context, AppDatabaseHelper dataHelper, String name)
    {
        this.context = context;
        this.dataHelper = dataHelper;
        this.name = name;
    }

    /**
     * in this method just call addExercise and addBreak methods.
     */
    public abstract void defineWorkouts();

    /**
     * Creates the definition first, then runs prepare and defineWorkouts, so both can add steps to
     * it. The return value of getTime is not used.
     */
    public WorkoutDefinitionDb build(WorkoutPlanDefinitionDb plan)
    {
        workoutDefinition = new WorkoutDefinitionDb(context, name, plan);
        prepare();
        defineWorkouts();

        workoutDefinition.getTime();
        return workoutDefinition;
    }

    /**
     * Empty hook for subclasses. It runs after workoutDefinition exists and before defineWorkouts.
     */
    public void prepare()
    {
    }

    /**
     * The int means seconds for timed types and a count otherwise. On a timed type, 30 gives 1
     * repetition of 30000 ms; on any other type it gives 30 repetitions with time -1.
     */
    public WorkoutExerciseDb addExercise(WlwExerciseType t, int repToSec)
    {
        if(t.isTimed())
            return addExercise(t, 1, repToSec * 1000l);
        else
            return addExercise(t, repToSec, -1L);
    }

    public WorkoutExerciseDb addExercise(WlwExerciseType t, int repetitions, long timeReps)
    {
        return addExercise(t, repetitions, timeReps, null);
    }

    /**
     * Same seconds-or-count dispatch as addExercise(t, int), with a settings binder passed through
     * to the full overload.
     */
    public WorkoutExerciseDb addExercise(WlwExerciseType t, int repetitions, SettingsBinder exerciseSettings)
    {
        if(t.isTimed())
            return addExercise(t, 1, repetitions * 1000l, exerciseSettings);
        else
            return addExercise(t, repetitions, -1L, exerciseSettings);
    }

    /**
     * Links the step to the shared ExerciseDb for its type and stores the same values as both
     * current and default repetitions and time.
     */
    public WorkoutExerciseDb addExercise(WlwExerciseType t,
                                          int repetitions,
                                          long timeReps,
                                          SettingsBinder exerciseSettings)
    {
        WorkoutExerciseDb xx = new WorkoutExerciseDb(t);
        // The ExerciseDb comes from the database creator's map. If the type is not registered, a
        // RuntimeException naming it is thrown before anything is added.
        ExerciseDb x = dataHelper.getDataBaseCreator().exercisesByType.get(t);
        if(x == null)
            throw new RuntimeException("No workoutExercise = " + t.name());

        xx.setExerciseDb(x);
        xx.setRepetitions(repetitions);
        xx.setRepetitionsDefault(repetitions);
        xx.setRepetitionTimeInMillis(timeReps);
		xx.setRepetitionTimeInMillisDefault(timeReps);

        // The step is added both to the definition and to the builder's own list, so the caller
        // can batch-save it later.
        workoutDefinition.addWorkoutExercise(xx);

        this.exercises.add(xx);
        // Settings properties are read from the exercise only after its settings are set. With
        // null settings, no properties are recorded.
        if (exerciseSettings != null)
        {
            xx.setExerciseSettings(exerciseSettings);
            Collection<WorkoutExerciseSettingsProperty> exerciseSettingsProperties = xx.getExerciseSettingsProperties();
            this.exerciseSettingsProperties.addAll(exerciseSettingsProperties);
        }

        return xx;
    }

    /**
     * Converts seconds to milliseconds with long arithmetic, so 5 becomes 5000 ms.
     */
    public WorkoutExerciseBreakDb addBreak(int sec)
    {
        return addBreak(sec * 1000L);
    }

    public WorkoutExerciseBreakDb addBreak(long millis)
    {
        WorkoutExerciseBreakDb x = new WorkoutExerciseBreakDb(millis);
        workoutDefinition.addWorkoutExercise(x);
        this.exercises.add(x);
        return x;
    }
}

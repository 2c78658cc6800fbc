/*
 * Saves a plan and all of its workouts through the database helper's DAOs. The plan row and its
 * tags are inserted first. Then each registered WorkoutBuilder builds its workout against the
 * plan, and the workouts, exercises and settings properties collected from the builders are
 * inserted in batches. workoutBuilders must be filled before create is called, because only the
 * builders in the list at that moment are run.
 */
package app.workout.plan.preset;

import android.content.Context;
import android.util.Log;

import app.database2.AppDatabaseHelper;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanTagDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class WorkoutPlanSaver
{
    public final  AppDatabaseHelper dataHelper;
    public final  WorkoutPlanDefinitionDb  plan;
    public        List<WorkoutBuilder>     workoutBuilders = new ArrayList<>();

    public WorkoutPlanSaver(Context c, AppDatabaseHelper dataHelper, WorkoutPlanDefinitionDb plan)
    {
        this.dataHelper = dataHelper;
        this.plan = plan;
    }

    /**
     * zapisuje plan od bazy
     */
    public WorkoutPlanDefinitionDb create()
    {
        // Start timestamp, used only for the elapsed-time log at the end.
        long size = System.currentTimeMillis();

        dataHelper.getWorkoutPlanDao().create(plan);

        RuntimeExceptionDao<WorkoutPlanTagDb, Long> workoutTagsDao = dataHelper.getWorkoutTagsDao();
        final Collection<WorkoutPlanTagDb> tags = plan.getTags();
        // The tag batch is skipped when the plan has no tags, and the exercise and property
        // batches below are skipped the same way when empty.
        if (!tags.isEmpty())
            workoutTagsDao.create(tags);

        List<WorkoutDefinitionDb> workouts = new ArrayList<>();
        List<WorkoutExerciseDb> exercises = new ArrayList<>();
        List<WorkoutExerciseSettingsProperty> exerciseSettingsProperties = new ArrayList<>();
        for (WorkoutBuilder y : workoutBuilders)
        {
            // The builder's lists are read only after build, so they contain every step that
            // defineWorkouts added.
            WorkoutDefinitionDb x = y.build(plan);
            plan.addWorkout(x);
            workouts.add(x);
            exercises.addAll(y.exercises);
            exerciseSettingsProperties.addAll(y.exerciseSettingsProperties);
        }

        dataHelper.getWorkoutsDao().create(workouts);
        if (!exercises.isEmpty())
            dataHelper.getWorkoutExerciseDao().create(exercises);
        if(!exerciseSettingsProperties.isEmpty())
            dataHelper.getWorkoutExerciseSettingsPropertyDao().create(exerciseSettingsProperties);

		// Logs the plan name and the time taken, e.g. "time = 42 ms" when create took 42 ms.
		Log.i("DataBaseHelper", "Create " + plan.getName()+ " time = " + ( System.currentTimeMillis() - size ) + " ms");

        return plan;
    }
}

/*
 * Workout database tasks that run against the DataService's database helper; the TaskManager
 * lookup exposes the save task through saveTask. Saving upserts the workout, batch-saves its
 * exercises, upserts its plan definition, and then deletes stored exercises that are missing from
 * the new workout. Deleting removes settings properties, exercises, the workout and its plan, in
 * that order. Loading also pulls in the exercises' lazy settings collections; getting returns only
 * the workout row.
 */
package app.workout.data;

import app.ads.WorkoutHelper;
import app.data.tasks.DataServiceTask;
import app.task.TaskFuture;
import app.task.TaskLookup;
import app.task.TaskManager;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseSettingsProperty;
import com.j256.ormlite.dao.RuntimeExceptionDao;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class WorkoutTasks extends TaskLookup implements WorkoutTaskSource
{
  public WorkoutTasks(TaskManager manager)
  {
    super(manager);
  }

  public TaskFuture<WorkoutDefinitionDb, Boolean> saveTask()
  {
    return getTask(SaveWorkoutTask.class);
  }

  public static class SaveWorkoutTask extends DataServiceTask<WorkoutDefinitionDb, Boolean>
  {
    @Override
    public Boolean execute(WorkoutDefinitionDb param)
    {
      RuntimeExceptionDao<WorkoutDefinitionDb, Integer> daoWorkouts = getDatabase().getWorkoutsDao();
      List<WorkoutExerciseDb> oldWorkoutExercisesList = null;

      // The old exercises are copied into an ArrayList before createOrUpdate, so the comparison
      // below uses the set as stored before this save.
      if (daoWorkouts.idExists(param.getId()))
      {
        WorkoutDefinitionDb oldWorkout = daoWorkouts.queryForId(param.getId());
        oldWorkoutExercisesList = new ArrayList<>(oldWorkout.getWorkoutExercises());
      }

      daoWorkouts.createOrUpdate(param);

      // apply to all exercise property
      RuntimeExceptionDao<WorkoutExerciseDb, Long> daoWorkoutExercises = getDatabase().getWorkoutExerciseDao();
      // ORMLite's callBatchTasks runs the whole SaveExercisesTask as one batch on the exercise
      // DAO.
      daoWorkoutExercises.callBatchTasks(new SaveExercisesTask(this, param, daoWorkoutExercises));

      // The plan goes to the WorkoutPlanDefinitionDb table, not to the schedule table.
      getDatabase().getWorkoutPlanDao().createOrUpdate(param.getWorkoutPlan());

      // remove exercises that are no longer part of the workout
      if (oldWorkoutExercisesList != null)
      {
        Iterator<WorkoutExerciseDb> i;
        Iterator<WorkoutExerciseDb> itOld = oldWorkoutExercisesList.iterator();
        WorkoutExerciseDb workoutExercise;
        WorkoutExerciseDb workoutExerciseOld;
        boolean delete;
        Collection<WorkoutExerciseDb> workoutExercises = param.getWorkoutExercises();
        // Each stored exercise whose id matches none in the new workout is deleted. For example,
        // old ids {1,2,3} and new ids {2,3,4} delete only exercise 1; exercise 4 was already saved
        // by the batch above.
        while (itOld.hasNext())
        {
          workoutExerciseOld = itOld.next();
          delete = true;
          i = workoutExercises.iterator();
          while (i.hasNext())
          {
            workoutExercise = i.next();
            if (workoutExercise.getId() == workoutExerciseOld.getId())
            {
              delete = false;
            }
          }

          if (delete)
          {
            daoWorkoutExercises.delete(workoutExerciseOld);
          }
        }
      }

      return true;
    }
  }


  public static class DeleteWorkoutTask extends DataServiceTask<WorkoutDefinitionDb, Boolean>
  {
    @Override
    public Boolean execute(WorkoutDefinitionDb param)
    {
      RuntimeExceptionDao<WorkoutExerciseSettingsProperty, Long> daoWorkoutExerciseSettingsProperty = getDatabase().getWorkoutExerciseSettingsPropertyDao();
      Collection<WorkoutExerciseDb> workoutExercises = param.getWorkoutExercises();

      // Children are deleted before their parents: settings properties first, then exercises, then
      // the workout, then its plan.
      for (WorkoutExerciseDb workoutExercise : workoutExercises)
      {
        daoWorkoutExerciseSettingsProperty.delete(workoutExercise.getExerciseSettingsProperties());
      }

      getDatabase().getWorkoutExerciseDao().delete(workoutExercises);
      getDatabase().getWorkoutsDao().delete(param);
      getDatabase().getWorkoutPlanDao().delete(param.getWorkoutPlan());

      return true;
    }
  }

  public static class LoadWorkoutTask extends DataServiceTask<Integer, WorkoutDefinitionDb>
  {
    @Override
    public WorkoutDefinitionDb execute(Integer param)
    {
      WorkoutDefinitionDb workoutDb = getDatabase().getWorkoutsDao().queryForId(param);

      for(WorkoutExerciseDb workoutExerciseDb : workoutDb.getWorkoutExercises())
      {
        // Settings properties are loaded while the task still has the database, both for the
        // workout exercise and, when one is linked, for its base exercise.
        WorkoutHelper.loadLazyCollection(workoutExerciseDb.getExerciseSettingsProperties());

        ExerciseDb exerciseDb = workoutExerciseDb.getExercise();
        if(exerciseDb != null)
        {
          WorkoutHelper.loadLazyCollection(exerciseDb.getExerciseSettingsProperties());
        }
      }

      return workoutDb;
    }
  }

  public static class GetWorkoutTask extends DataServiceTask<Integer, WorkoutDefinitionDb>
  {
    @Override
    public WorkoutDefinitionDb execute(Integer param)
    {
      // Unlike LoadWorkoutTask, no lazy collections are loaded here; the workout row is returned
      // as ORMLite queried it.
      return getDatabase().getWorkoutsDao().queryForId(param);
    }
  }
}

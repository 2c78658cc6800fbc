package app.workouts.plan;

import android.os.Bundle;
import android.view.View;

import app.events.callback.Placeholder;
import app.fragment.FragmentId;
import app.fragment.ResultListener;
import app.fragment.TypedMarker;
import app.helper.AppHelper;
import app.loader.LoadListener;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.dialog.DialogTag;
import app.task.TaskFuture;
import app.ui.navigation.NavigationState;
import app.workout.data.WorkoutTasks;
import app.workout.definition.WorkoutExerciseViewer;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.crashlytics.android.Crashlytics;

import java.io.Serializable;

/**
 * Opens a workout by the id in its params; isTemplateMode returns the params' editable flag.
 */
@FragmentId(12)
public class EditWorkoutFragment
extends WorkoutEditorFragment<EditWorkoutFragment.EditWorkoutArgs, Placeholder>
{
  /**
   * Launcher for the exercise viewer. It is keyed by exercise id and assigned in
   * onActivityCreated, so onExerciseClick relies on that having run.
   */
  public TypedMarker<Long, WorkoutExerciseDb> exercisesById;

  public static class EditWorkoutArgs implements Serializable
  {
    public int     workoutId;
    public boolean editable;

    public EditWorkoutArgs(int workoutId, boolean editable)
    {
      this.workoutId = workoutId;
      this.editable = editable;
    }
  }

  @Override
  public void loadInitialData()
  {
    // The workout reaches the editor only through setWorkout in the listener below. The listener
    // is bound to loadContext.
    TaskFuture workoutTask = ((WorkoutTasks) getPresenter().taskManager.workoutTasks).useTool(WorkoutTasks.GetWorkoutTask.class);
    LoadListener<Integer, WorkoutDefinitionDb> listener = new LoadListener<Integer, WorkoutDefinitionDb>(loadContext) {
      @Override
      public void deliver(Integer workoutId, WorkoutDefinitionDb workout)
      {
        setWorkout(workout);
      }
    };
    workoutTask.attach(listener);
    workoutTask.start(new Integer[]{getParams().workoutId});
  }

  @Override
  public void onExerciseClick(View view, WorkoutExerciseDb exercise)
  {
    NavigationState.setIndex(5);
    View sharedView = view.findViewById(ViewIds.ydrwmcrEwofpiuo_kbgEvmphhcsImcqu);
    // Appending the id makes the name distinct per exercise, e.g. the prefix string followed by 42
    // for exercise 42.
    String transitionName = AppHelper.getString(ResourceIds.SiruloIi_ElrresigNayc, getContext()) + exercise.getId();
    // Transition name and shared view are set on the launcher before show is called.
    exercisesById.transition(transitionName).sharedView(sharedView);
    exercisesById.show(exercise.getId());
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    exercisesById = getPresenter().fragmentChanger.createLauncher(WorkoutExerciseViewer.class);
    exercisesById.resultListener(new ResultListener<WorkoutExerciseDb>()
    {
      @Override
      public void deliverResult(DialogTag resultKey, WorkoutExerciseDb response)
      {
        // A null response means the viewer returned nothing. The adapter may not exist yet.
        if(response != null && adapter != null)
        {
          // Only repetitions and repetition time are copied onto the adapter's own instance; other
          // fields of the response are ignored.
          WorkoutExerciseDb origin = adapter.findExerciseById(response.getId());
          origin.setRepetitions(response.getRepetitions());
          origin.setRepetitionTimeInMillis(response.getRepetitionTimeInMillis());
          adapter.notifyDataSetChanged();
        }
      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    Crashlytics.log("Edit workout");
  }

  @Override
  public boolean isTemplateMode()
  {
    return getParams().editable;
  }
}

/*
 * Receives the loaded exercise list for the exercise list screen, sorts it, hands it to the
 * adapter and restores the saved scroll position.
 */
package app.exercise.list;

import app.callback.DialogCallback;
import app.events.callback.Placeholder;
import app.loader.LoadListener;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;

import java.util.List;

public class ExerciseListCallback extends LoadListener<Placeholder, List<ExerciseDb>> {
  public final ExerciseListFragment activity;

  public ExerciseListCallback(ExerciseListFragment r, DialogCallback d) {
    super(d);
    this.activity = r;
  }

  @Override
  public void deliver(Placeholder f, List<ExerciseDb> v) {
    // Sorting happens in place before the adapter copies the list, so the adapter receives the
    // sorted order.
    ExerciseListFragment.applyExercises(activity, v);
    activity.adapter.setExercises(v);
    activity.layoutManager.scrollToPosition(activity.scrollPosition);
  }
}

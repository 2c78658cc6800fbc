/*
 * Base for exercise stages whose size comes from a SizeTable built on demand. A subclass supplies
 * a SequenceBuilder through createTimingProvider, and getSize returns the key of the sequence it
 * creates. The table is cached after the first build.
 */
package app.workout.plan.build;

import android.content.Context;

import app.layout.SizeTable;
import app.module.BaseModule;
import app.workout.cues.SequenceBuilder;

import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public abstract class ExerciseItemBase extends BaseModule {

  public WorkoutExerciseDb exercise;
  public SizeTable          model;
  public Context context;

  public ExerciseItemBase(WorkoutExerciseDb exercise, Context context) {
    this.context  = context;
    this.exercise = exercise;
  }

  public abstract SequenceBuilder createTimingProvider(Context context);

  @Override
  public long getSize(Context context) {
    // The context argument is not used; the model is built from the context given to the
    // constructor.
    return getModel().key;
  }

  // Lazily builds the model from the stored context
  public SizeTable getModel() {
    // Only the first call builds the table. A non-null model, including one assigned directly to
    // the public field, is returned unchanged.
    if (model == null) {
      model = createTimingProvider(context).createSequence(context);
    }
    return model;
  }
}

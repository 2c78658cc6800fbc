/*
 * Turns a Workout into the ordered stage list inherited from StageSequence, with a parallel
 * stageStarts list and a durations array. The constructor reads feature bits from the workout's
 * countdown flag. It then walks the exercises in order, placing optional start, announcement,
 * break, timer, body-data, exercise, usage and end stages. Finally it adds up every stage's
 * getSize into totalDuration. addExerciseItem creates the WlwNextExercise stage, keyed by exercise
 * type, both ahead of an exercise and ahead of a break.
 */
package app.workout.plan.build;

import android.content.Context;
import android.preference.PreferenceManager;

import app.ads.WorkoutHelper;
import app.resources.strings.StageSequence;
import app.security.SecurityChecker;
import app.workout.exercise.BreakExercise;
import app.workout.exercise.InvalidExerciseException;
import app.workout.exercise2.ExerciseFactory;
import app.workout.model.workout.Workout;
import app.workout.wlwdata.WlwBodyUsage;
import app.workout.wlwdata.WlwBodyWeight;
import app.workout.wlwdata.WlwEndOfWorkout;
import app.workout.wlwdata.WlwNextExercise;
import app.workout.wlwdata.WlwStartOfWorkout;
import app.workout.wlwdata.WlwTimer;
import app.workout.wlwdata.WlwUsage;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.exercises.settings.CrissCrossArmsSettings;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

import java.util.Collection;

public class WorkoutItemsBuilder extends StageSequence {
  public boolean speedUpEnabled, breakFirst, repeatEnabled, countdownEnabled;

  public WorkoutItemsBuilder(Workout workout, SecurityChecker securityChecker, Context context) {
    super(context);

    // Feature bits of the workout's countdown flag
    countdownEnabled = workout.getCountdownFlag().isFlag4Set();
    // Flag bits: 32 moves an announcement ahead of a break, 8 adds a timer per exercise, 16 adds a
    // usage stage, and 1 and 2 add start and end stages. For example, flag 35 = 32+2+1 sets
    // breakFirst, startOfWorkout and endOfWorkout.
    breakFirst = (workout.getCountdownFlag().workout.mCountdownFlag & 32) == 32;
    repeatEnabled = (workout.getCountdownFlag().workout.mCountdownFlag & 8) == 8;
    speedUpEnabled = (workout.getCountdownFlag().workout.mCountdownFlag & 16) == 16;
    boolean startOfWorkout = (workout.getCountdownFlag().workout.mCountdownFlag & 1) == 1;
    boolean endOfWorkout = (workout.getCountdownFlag().workout.mCountdownFlag & 2) == 2;

    if (startOfWorkout) {
      WlwStartOfWorkout element = new WlwStartOfWorkout();
      stages.add(element);
      // Start, end and body-data stages record 0 in stageStarts. Exercise-related stages record
      // the running exercise index.
      stageStarts.add(0);
    }

    Collection<WorkoutExerciseDb> exercises = workout.getWorkoutExercises();
    ExerciseFactory exerciseFactory = new ExerciseFactory();

    int idx = 0;
    // Body data stages are inserted automatically unless the wlwdata_di preference is true; a
    // missing preference counts as false.
    boolean bodyDataIndAutoAddModules = !PreferenceManager.getDefaultSharedPreferences(context).getBoolean("wlwdata_di", false);
    int bodyDataAutoCounter = 0;

    // Copying the collection to an array lets the loop look at the previous and next exercise by
    // position.
    WorkoutExerciseDb[] exercisesArray = new WorkoutExerciseDb[exercises.size()];
    exercises.toArray(exercisesArray);

    for (int i = 0; i < exercisesArray.length; i++) {
      WorkoutExerciseDb currentWorkoutExercise = exercisesArray[i];
      WorkoutExerciseDb nextWorkoutExercise = (i + 1 < exercisesArray.length) ? exercisesArray[i + 1] : null;
      WorkoutExerciseDb previousWorkoutExercise = i > 0 ? exercisesArray[i - 1] : null;

      if (WlwExerciseType.BREAK == currentWorkoutExercise.getExerciseType()) {
        // With breakFirst, the exercise after a break is announced before the break stage.
        // createExercise runs first, so an exercise that throws InvalidExerciseException gets no
        // announcement. A break at the end of the list also gets none, because there is no next
        // exercise.
        if (countdownEnabled && breakFirst && nextWorkoutExercise != null) {
          try {
            exerciseFactory.createExercise(nextWorkoutExercise, context);
            addExerciseItem(nextWorkoutExercise, idx);
          } catch (InvalidExerciseException e) {}
        }

        BreakExercise ex = new BreakExercise(currentWorkoutExercise, context);
        stages.add(ex);
        stageStarts.add(idx);
      } else {
        // Unlike the break path, an InvalidExerciseException here is not caught and leaves the
        // constructor.
        ExerciseItemBase ex = exerciseFactory.createExercise(currentWorkoutExercise, context);

        if (countdownEnabled) {
          // Skips the announcement when breakFirst already placed it ahead of the preceding break;
          // without this check the exercise would be announced twice.
          if (!breakFirst || (breakFirst && (previousWorkoutExercise == null || previousWorkoutExercise.getExerciseType() != WlwExerciseType.BREAK))) {
            addExerciseItem(currentWorkoutExercise, idx);
          }
        }

        // idx counts only non-break exercises. For example, the first exercise's announcement
        // records 0, while its timer and exercise stage record 1.
        idx++;

        if (repeatEnabled) {
          WlwTimer element = new WlwTimer();
          stages.add(element);
          stageStarts.add(idx);
        }

        // Body data modules are inserted periodically between exercises
        if (bodyDataIndAutoAddModules && securityChecker.hasTestKeys) {
          // The counter advances once per exercise. With test keys, a body weight stage comes
          // before the 3rd, 6th and 9th exercise stages (counter values 2, 5 and 8).
          if (bodyDataAutoCounter % 3 == 2) {
            stages.add(new WlwBodyWeight());
            stageStarts.add(0);
          }
          bodyDataAutoCounter++;
        } else if (bodyDataIndAutoAddModules && securityChecker.debugEnabled) {
          // In debug mode without test keys, a body usage stage comes before the 2nd, 5th and 8th
          // exercises instead.
          if (bodyDataAutoCounter % 3 == 1) {
            stages.add(new WlwBodyUsage());
            stageStarts.add(0);
          }
          bodyDataAutoCounter++;
        }

        // For each exercise the stage order is announcement, timer, body data, the exercise
        // itself, then usage.
        stages.add(ex);
        stageStarts.add(idx);

        if (speedUpEnabled) {
          WlwUsage element = new WlwUsage();
          stages.add(element);
          stageStarts.add(idx);
        }
      }
    }
    // currentIndex ends equal to the number of non-break exercises.
    currentIndex = idx;

    if (endOfWorkout) {
      WlwEndOfWorkout element = new WlwEndOfWorkout();
      stages.add(element);
      stageStarts.add(0);
    }

    totalDuration = 0;
    // durations runs parallel to stages, so durations[x] is the size of stages.get(x). For stages
    // built on ExerciseItemBase, this call triggers building their model.
    durations = new long[stages.size()];

    for (int x = 0; x < stages.size(); x++) {
      durations[x] = stages.get(x).getSize(context);
      totalDuration += durations[x];
    }
  }

  public final void addExerciseItem(WorkoutExerciseDb exercise, int idx) {
    // Criss-cross arms chooses its key from the palms position: inside gives wlwdata_ch, up gives
    // wlwdata_cg, and any other position gives wlwdata_cf.
    if (exercise.getExerciseType() == WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS) {
      CrissCrossArmsSettings settings = new CrissCrossArmsSettings(exercise.getExerciseSettings());
      if (settings.getPalmsPosition() == CrissCrossArmsSettings.PalmsPosition.PALMS_INSIDE) {
        stages.add(new WlwNextExercise(exercise, "wlwdata_ch"));
        stageStarts.add(idx);
      } else if (settings.getPalmsPosition() == CrissCrossArmsSettings.PalmsPosition.PALMS_UP) {
        stages.add(new WlwNextExercise(exercise, "wlwdata_cg"));
        stageStarts.add(idx);
      } else {
        stages.add(new WlwNextExercise(exercise, "wlwdata_cf"));
        stageStarts.add(idx);
      }
    } else {
      // Other types use the first column from getExerciseDataColumns, so that array must have at
      // least one entry or indexing it throws.
      String[] exDataFields = WorkoutHelper.getExerciseDataColumns(exercise.getExerciseType());
      stages.add(new WlwNextExercise(exercise, exDataFields[0]));
      stageStarts.add(idx);
    }
  }
}

/*
 * Turns a stored workout exercise record into the matching ExerciseItemBase subclass.
 * createExercise reads the record's exercise type and tests it against 37 type constants in turn.
 * For the first match it constructs that subclass, passing the same record and context, and each
 * subclass then supplies its own type code and cue sequence. A type with no branch ends in
 * InvalidExerciseException rather than a default item.
 */
package app.workout.exercise2;

import android.content.Context;

import app.workout.exercise.InvalidExerciseException;
import app.workout.plan.build.ExerciseItemBase;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;

public class ExerciseFactory
{
  /**
   * getExerciseType is called again for every comparison, and the test is ==, so the returned
   * value must be the very same constant object. Example: an EXERCISE_DONKEY_KICK record fails the
   * first ten checks and gets a DonkeyKickExercise from the eleventh. A null exercise fails with a
   * NullPointerException at the first check.
   */
  public ExerciseItemBase createExercise(WorkoutExerciseDb exercise, Context context)
  {
    if (WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES == exercise.getExerciseType())
    {
      return new AbdominalCrunchesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_BURPEE == exercise.getExerciseType())
    {
      return new BurpeeExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_BUTT_BRIDGE == exercise.getExerciseType())
    {
      return new ButtBridgeExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG == exercise.getExerciseType())
    {
      return new SingleLegButtBridgeExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_BUTT_KICKS == exercise.getExerciseType())
    {
      return new ButtKicksExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_CALF_RAISES == exercise.getExerciseType())
    {
      return new CalfRaisesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_CHAIR_SQUAT == exercise.getExerciseType())
    {
      return new ChairSquatExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_CHEST_EXPANSIONS == exercise.getExerciseType())
    {
      return new ChestExpansionsExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_CHEST_SQUEEZE == exercise.getExerciseType())
    {
      return new ChestSqueezeExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS == exercise.getExerciseType())
    {
      return new CrissCrossArmsExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_DONKEY_KICK == exercise.getExerciseType())
    {
      return new DonkeyKickExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_FIRE_HYDRANT == exercise.getExerciseType())
    {
      return new FireHydrantExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_HIGH_KNEES == exercise.getExerciseType())
    {
      return new HighKneesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB == exercise.getExerciseType())
    {
      return new JackPushClimbExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_JUMPING_JACKS == exercise.getExerciseType())
    {
      return new JumpingJacksExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_JUMPING_LUNGES == exercise.getExerciseType())
    {
      return new JumpingLungesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_JUMP_SQUATS == exercise.getExerciseType())
    {
      return new JumpSquatsExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS == exercise.getExerciseType())
    {
      return new KneeTuckJumpsExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_LEG_RAISES == exercise.getExerciseType())
    {
      return new LegRaisesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_LUNGES == exercise.getExerciseType())
    {
      return new LungesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES == exercise.getExerciseType())
    {
      return new LyingSideLegRaisesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER == exercise.getExerciseType())
    {
      return new MountainClimberExercise(exercise, context);
    }
    // The branches share no state and each returns at once. Their order only changes how many
    // comparisons run before a match; it does not change which class is built, as long as the
    // constants are distinct.
    if (WlwExerciseType.EXERCISE_PILATES_SWIMMING == exercise.getExerciseType())
    {
      return new PilatesSwimmingExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_PLANK == exercise.getExerciseType())
    {
      return new PlankExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_PLIE_SQUAT == exercise.getExerciseType())
    {
      return new PlieSquatExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_PUNCHES == exercise.getExerciseType())
    {
      return new PunchesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_PUSH_UPS == exercise.getExerciseType())
    {
      return new PushUpsExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION == exercise.getExerciseType())
    {
      return new PushUpsRotationExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_SIDE_LEG_RAISES == exercise.getExerciseType())
    {
      return new SideLegRaisesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_SIDE_LUNGES == exercise.getExerciseType())
    {
      return new SideLungesExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_SIDE_PLANK == exercise.getExerciseType())
    {
      return new SidePlankExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_SIT_UPS == exercise.getExerciseType())
    {
      return new SitUpsExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP == exercise.getExerciseType())
    {
      return new SquatThrustJumpExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_SQUATS == exercise.getExerciseType())
    {
      return new SquatsExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR == exercise.getExerciseType())
    {
      return new StepUpOntoChairExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR == exercise.getExerciseType())
    {
      return new TricepsDipOnChairExercise(exercise, context);
    }
    if (WlwExerciseType.EXERCISE_WALL_SIT == exercise.getExerciseType())
    {
      return new WallSitExercise(exercise, context);
    }

    // This is reached only when no branch matched, including when getExerciseType returns null, in
    // which case string concatenation puts the word null in the message. An exercise type added
    // without its own branch above also ends here.
    throw new InvalidExerciseException("Illegal exercise type: " + exercise.getExerciseType());
  }
}

/*
 * Maps an exercise type to the countdown settings fragment that edits it. Callers pass a type and
 * receive a new, unattached fragment instance, and a type without a branch is rejected with an
 * exception.
 */
package app.settings.countdown;

import app.workout.exercise.InvalidExerciseException;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class CountdownSettingsFactory {
    /**
     * The method returns a fresh fragment on each call, so two calls with the same type yield two
     * separate instances. The return type is the raw base class, which leaves the exercise model's
     * type parameter unchecked for the caller.
     */
    public CountdownSettingsFragment createFragment(WlwExerciseType exerciseType) {
        // Each branch compares by reference identity, so only the exact shared constants match.
        // For example, EXERCISE_SQUATS reaches the SquatsCountdownFragment branch.
        if (WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES == exerciseType) {
            return new AbdominalCrunchesCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_BURPEE == exerciseType) {
            return new BurpeeCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_BUTT_BRIDGE == exerciseType) {
            return new ButtBridgeCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG == exerciseType) {
            return new ButtBridgeSingleLegCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS == exerciseType) {
            return new CrissCrossArmsCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_FIRE_HYDRANT == exerciseType) {
            return new FireHydrantCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_DONKEY_KICK == exerciseType) {
            return new DonkeyKickCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB == exerciseType) {
            return new JackPushClimbCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_JUMPING_LUNGES == exerciseType) {
            return new JumpingLungesCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_LEG_RAISES == exerciseType) {
            return new LegRaisesCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_LUNGES == exerciseType) {
            return new LungesCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_PUSH_UPS == exerciseType) {
            return new PushUpsCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION == exerciseType) {
            return new PushUpsWithRotationCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_SIDE_LEG_RAISES == exerciseType) {
            return new SideLegRaisesCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_SIDE_LUNGES == exerciseType) {
            return new SideLungesCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES == exerciseType) {
            return new LyingSideLegRaisesCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_SIT_UPS == exerciseType) {
            return new SitUpsCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR == exerciseType) {
            return new StepUpOntoChairCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_SQUATS == exerciseType) {
            return new SquatsCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP == exerciseType) {
            return new SquatThrustJumpCountdownFragment();
        } else if (WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR == exerciseType) {
            return new TricepsDipOnChairCountdownFragment();
        }
        // Any type without a branch ends here, and the message includes the type's code. A null
        // type matches no branch and then throws NullPointerException from getCode() while the
        // message is being built, not InvalidExerciseException.
        throw new InvalidExerciseException(new StringBuilder("Unknown exercise tag; ").append(exerciseType.getCode()).append(" for exercise countdown settings").toString());
    }
}

/*
 * Builds the two per-exercise helpers from an Exercise inside the constructor. The first is a
 * CountdownExercise chosen by the exercise's type. The second is an optional SettingsBinder for
 * the types that have their own settings classes. Both are constructed over the PropertyProvider
 * that getExerciseSettings returns, so both read from the exercise's settings source. The
 * countdown chain runs first and throws for an unmatched type, so a holder never exists without a
 * countdown. The binder chain has no such rule and leaves settings null. HolderCallback is the
 * hook other classes use to hand a finished holder on.
 */
package app.workout.definition;

import app.exercise.countdown.settings.AlternateLegsSettings;
import app.exercise.countdown.settings.AlternateLegsSettingsV2;
import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.SettingsBinder;
import app.exercise.countdown.settings.exercises.AbdominalCrunchesExercise;
import app.exercise.countdown.settings.exercises.BurpeeExercise;
import app.exercise.countdown.settings.exercises.ButtBridgeExercise;
import app.exercise.countdown.settings.exercises.ButtBridgeSingleLegExercise;
import app.exercise.countdown.settings.exercises.ButtKicksExercise;
import app.exercise.countdown.settings.exercises.CalfRaisesExercise;
import app.exercise.countdown.settings.exercises.ChairSquatExercise;
import app.exercise.countdown.settings.exercises.ChestExpansionsExercise;
import app.exercise.countdown.settings.exercises.ChestSqueezeExercise;
import app.exercise.countdown.settings.exercises.CountdownExercise;
import app.exercise.countdown.settings.exercises.CrissCrossArmsExercise;
import app.exercise.countdown.settings.exercises.DonkeyKickExercise;
import app.exercise.countdown.settings.exercises.FireHydrantExercise;
import app.exercise.countdown.settings.exercises.HighKneesExercise;
import app.exercise.countdown.settings.exercises.JackPushClimbExercise;
import app.exercise.countdown.settings.exercises.JumpSquatsExercise;
import app.exercise.countdown.settings.exercises.JumpingJacksExercise;
import app.exercise.countdown.settings.exercises.JumpingLungesExercise;
import app.exercise.countdown.settings.exercises.KneeTuckJumpsExercise;
import app.exercise.countdown.settings.exercises.LegRaisesExercise;
import app.exercise.countdown.settings.exercises.LungesExercise;
import app.exercise.countdown.settings.exercises.LyingSideLegRaisesExercise;
import app.exercise.countdown.settings.exercises.MountainClimberExercise;
import app.exercise.countdown.settings.exercises.PilatesSwimmingExercise;
import app.exercise.countdown.settings.exercises.PlankExercise;
import app.exercise.countdown.settings.exercises.PlieSquatExercise;
import app.exercise.countdown.settings.exercises.PunchesExercise;
import app.exercise.countdown.settings.exercises.PushUpsExercise;
import app.exercise.countdown.settings.exercises.PushUpsWithRotationExercise;
import app.exercise.countdown.settings.exercises.SideLegRaisesExercise;
import app.exercise.countdown.settings.exercises.SideLungesExercise;
import app.exercise.countdown.settings.exercises.SidePlankExercise;
import app.exercise.countdown.settings.exercises.SitUpsExercise;
import app.exercise.countdown.settings.exercises.SquatThrustJumpExercise;
import app.exercise.countdown.settings.exercises.SquatsExercise;
import app.exercise.countdown.settings.exercises.StepUpOntoChairExercise;
import app.exercise.countdown.settings.exercises.TricepsDipOnChairExercise;
import app.exercise.countdown.settings.exercises.WallSitExercise;
import app.workouts.database.exercise.Exercise;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.exercises.settings.ButtBridgeSingleLegSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.CrissCrossArmsSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.FireHydrantSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.LungesSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.LyingSideLegRaisesSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.PlieSquatSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.SidePlankSettings;

/**
 * A plain carrier with public mutable fields; nothing here reassigns them after the constructor
 * fills them.
 */
public class ExerciseHolder {
    /**
     * Set in the constructor to a non-null object, because an unmatched type throws instead of
     * assigning.
     */
    public CountdownExercise countdown;
    /**
     * Null for every type outside the nine matched in the binder chain, for example
     * EXERCISE_PLANK, so callers must check it before binding settings.
     */
    public SettingsBinder    settings;

    /**
     * The exercise both helpers were built from, kept so that holders of this object can reach the
     * source record.
     */
    public Exercise exercise;

    /**
     * Runs both lookups eagerly, so building a holder fails fast on a type the countdown chain
     * does not know. A null exercise fails on the first getter call.
     */
    public ExerciseHolder(Exercise exercise) {
        this.exercise = exercise;

        // Read once and fed to whichever countdown class the chain picks; for example,
        // EXERCISE_PLANK selects PlankExercise built over this provider.
        final WlwExerciseType exerciseType = exercise.getExerciseType();
        final PropertyProvider exerciseSettings = exercise.getExerciseSettings();

        // Each branch compares with ==, so the type must be the very constant tested, and a null
        // type matches no branch and ends in the exception below. Branch order does not change the
        // result because each branch tests a different constant, which is why
        // EXERCISE_BUTT_BRIDGE_SINGLE_LEG can sit near the end.
        CountdownExercise countdownExercise;
        if (WlwExerciseType.EXERCISE_ABDOMINAL_CRUNCHES == exerciseType) {
            countdownExercise = new AbdominalCrunchesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_BURPEE == exerciseType) {
            countdownExercise = new BurpeeExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_BUTT_BRIDGE == exerciseType) {
            countdownExercise = new ButtBridgeExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_BUTT_KICKS == exerciseType) {
            countdownExercise = new ButtKicksExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_CALF_RAISES == exerciseType) {
            countdownExercise = new CalfRaisesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_CHAIR_SQUAT == exerciseType) {
            countdownExercise = new ChairSquatExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_CHEST_EXPANSIONS == exerciseType) {
            countdownExercise = new ChestExpansionsExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_CHEST_SQUEEZE == exerciseType) {
            countdownExercise = new ChestSqueezeExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS == exerciseType) {
            countdownExercise = new CrissCrossArmsExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_DONKEY_KICK == exerciseType) {
            countdownExercise = new DonkeyKickExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_FIRE_HYDRANT == exerciseType) {
            countdownExercise = new FireHydrantExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_HIGH_KNEES == exerciseType) {
            countdownExercise = new HighKneesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_JACK_PUSH_CLIMB == exerciseType) {
            countdownExercise = new JackPushClimbExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_JUMPING_JACKS == exerciseType) {
            countdownExercise = new JumpingJacksExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_JUMPING_LUNGES == exerciseType) {
            countdownExercise = new JumpingLungesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_JUMP_SQUATS == exerciseType) {
            countdownExercise = new JumpSquatsExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_KNEE_TUCK_JUMPS == exerciseType) {
            countdownExercise = new KneeTuckJumpsExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_LEG_RAISES == exerciseType) {
            countdownExercise = new LegRaisesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_LUNGES == exerciseType) {
            countdownExercise = new LungesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES == exerciseType) {
            countdownExercise = new LyingSideLegRaisesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_MOUNTAIN_CLIMBER == exerciseType) {
            countdownExercise = new MountainClimberExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_PILATES_SWIMMING == exerciseType) {
            countdownExercise = new PilatesSwimmingExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_PLANK == exerciseType) {
            countdownExercise = new PlankExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_PLIE_SQUAT == exerciseType) {
            countdownExercise = new PlieSquatExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_PUNCHES == exerciseType) {
            countdownExercise = new PunchesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_PUSH_UPS == exerciseType) {
            countdownExercise = new PushUpsExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION == exerciseType) {
            countdownExercise = new PushUpsWithRotationExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_SIDE_LEG_RAISES == exerciseType) {
            countdownExercise = new SideLegRaisesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_SIDE_LUNGES == exerciseType) {
            countdownExercise = new SideLungesExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_SIDE_PLANK == exerciseType) {
            countdownExercise = new SidePlankExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_SIT_UPS == exerciseType) {
            countdownExercise = new SitUpsExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG == exerciseType) {
            countdownExercise = new ButtBridgeSingleLegExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_SQUAT_THRUST_JUMP == exerciseType) {
            countdownExercise = new SquatThrustJumpExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_SQUATS == exerciseType) {
            countdownExercise = new SquatsExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_STEP_UP_ONTO_CHAIR == exerciseType) {
            countdownExercise = new StepUpOntoChairExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_WALL_SIT == exerciseType) {
            countdownExercise = new WallSitExercise(exerciseSettings);
        } else if (WlwExerciseType.EXERCISE_TRICEPS_DIP_ON_CHAIR == exerciseType) {
            countdownExercise = new TricepsDipOnChairExercise(exerciseSettings);
        } else {
            // Thrown before the binder chain runs, so the caller gets no holder at all. A newly
            // added exercise type needs a branch here before any holder can be built for it.
            throw new RuntimeException("Missing exercise countdown settings object");
        }

        countdown = countdownExercise;

        // Type and settings are fetched from the exercise a second time for the binder chain. Both
        // chains therefore assume the exercise reports the same type on repeated calls.
        final WlwExerciseType ex = exercise.getExerciseType();
        final PropertyProvider settingsProvider = exercise.getExerciseSettings();

        SettingsBinder settingsBinder;
        // Only the types listed here carry settings binders, and the same == matching rules apply
        // as in the chain above.
        if (WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG == ex) {
            settingsBinder = new ButtBridgeSingleLegSettings(settingsProvider);
        } else if (WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS == ex) {
            settingsBinder = new CrissCrossArmsSettings(settingsProvider);
        } else if (WlwExerciseType.EXERCISE_DONKEY_KICK == ex) {
            // Donkey kicks get the shared AlternateLegsSettings instead of an exercise-specific
            // class, and side leg raises below get AlternateLegsSettingsV2. Changes to those
            // shared classes alter how these types bind.
            settingsBinder = new AlternateLegsSettings(settingsProvider);
        } else if (WlwExerciseType.EXERCISE_FIRE_HYDRANT == ex) {
            settingsBinder = new FireHydrantSettings(settingsProvider);
        } else if (WlwExerciseType.EXERCISE_LUNGES == ex) {
            settingsBinder = new LungesSettings(settingsProvider);
        } else if (WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES == ex) {
            settingsBinder = new LyingSideLegRaisesSettings(settingsProvider);
        } else if (WlwExerciseType.EXERCISE_PLIE_SQUAT == ex) {
            settingsBinder = new PlieSquatSettings(settingsProvider);
        } else if (WlwExerciseType.EXERCISE_SIDE_LEG_RAISES == ex) {
            settingsBinder = new AlternateLegsSettingsV2(settingsProvider);
        } else if (WlwExerciseType.EXERCISE_SIDE_PLANK == ex) {
            settingsBinder = new SidePlankSettings(settingsProvider);
        } else {
            // A missing binder is a normal outcome here, not an error. For example,
            // EXERCISE_SQUATS gets a countdown but a null settings binder.
            settingsBinder = null;
        }

        // Assigned last. A holder with null settings still has a usable countdown, as with
        // EXERCISE_BURPEE.
        settings = settingsBinder;
    }

    /**
     * Notified with a fully built holder. ExerciseHolderProvider both implements this interface
     * and queues instances of it until a holder arrives.
     */
    public interface HolderCallback {
        void onHolderReady(ExerciseHolder holder);
    }
}

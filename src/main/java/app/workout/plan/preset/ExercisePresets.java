/*
 * Builds default ExerciseDb records, one per supported exercise type. Each record gets a
 * repetition count, a repetition time from WorkoutHelper.getExerciseDurationMs for its type, a
 * minimum repetition time derived from that duration, image and description string keys, and an
 * animation settings object. Every create method makes a fresh ExerciseDb, fills it in a fixed
 * order and returns it without keeping a reference, so the caller owns the result. The class has
 * no fields, so the methods share no state and may be called in any order and any number of times.
 */
package app.workout.plan.preset;

import android.content.Context;

import app.ads.WorkoutHelper;
import app.database2.AppDatabaseHelper;
import app.exercise.countdown.settings.AlternateLegsSettings;
import app.exercise.countdown.settings.AlternateLegsSettingsV2;
import app.exercise.countdown.settings.exercises.BurpeeExercise;
import app.exercise.countdown.settings.exercises.ButtBridgeExercise;
import app.exercise.countdown.settings.exercises.ButtKicksExercise;
import app.exercise.countdown.settings.exercises.CalfRaisesExercise;
import app.exercise.countdown.settings.exercises.ChairSquatExercise;
import app.exercise.countdown.settings.exercises.ChestExpansionsExercise;
import app.exercise.countdown.settings.exercises.ChestSqueezeExercise;
import app.exercise.countdown.settings.exercises.CrissCrossArmsExercise;
import app.exercise.countdown.settings.exercises.DonkeyKickExercise;
import app.exercise.countdown.settings.exercises.FireHydrantExercise;
import app.exercise.countdown.settings.exercises.JumpSquatsExercise;
import app.exercise.countdown.settings.exercises.LyingSideLegRaisesExercise;
import app.exercise.countdown.settings.exercises.PilatesSwimmingExercise;
import app.exercise.countdown.settings.exercises.PlieSquatExercise;
import app.exercise.countdown.settings.exercises.SideLegRaisesExercise;
import app.exercise.countdown.settings.exercises.SitUpsExercise;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.exercises.settings.ButtBridgeSingleLegSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.CrissCrossArmsSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.FireHydrantSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.LyingSideLegRaisesSettings;
import com.drabedex.home.workouts.database.model.exercises.settings.PlieSquatSettings;

public class ExercisePresets
{
    public ExercisePresets(AppDatabaseHelper dataHelper, Context context)
    {

    }

    /**
     * Ten repetitions using the timing rule most presets follow: the repetition time is the type's
     * duration, and the minimum is that duration less 500 ms.
     */
    public ExerciseDb createBurpee()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_BURPEE);
        exercise.setRepetitions(10);
        // The duration comes from WorkoutHelper keyed by the exercise's type, so changing a
        // preset's pace means changing the helper's value for that type, not a number here.
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        // The helper is called a second time with the same type, and 500 ms is subtracted, so a
        // 3000 ms duration gives a 2500 ms minimum. Nothing clamps the result, so a duration below
        // 500 ms would give a negative minimum.
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        // Image and description are stored as string keys only; nothing here checks that a
        // matching resource exists.
        exercise.setImageString("wlw_exercise_burpee");
        exercise.setDescriptionString("wlw_exercisedescription_burpee");
        {
            // The braces only limit the scope of the animation object. It is handed to
            // setExerciseSettings and not used again afterwards.
            BurpeeExercise exerciseAnimation = new BurpeeExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Ten repetitions with the 500 ms shorter minimum. The animation object is switched to its
     * both-legs mode instead of a single side.
     */
    public ExerciseDb createButtBridge()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_BUTT_BRIDGE);
        exercise.setRepetitions(10);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_butt_bridges_2");
        exercise.setDescriptionString("wlw_exercisedescription_buttbridge");

        {
            ButtBridgeExercise exerciseAnimation = new ButtBridgeExercise();
            // The chained assignment clears both single-side flags in one statement before
            // bothLegs is set, so of these three flags only bothLegs ends up true.
            exerciseAnimation.rightLeg = exerciseAnimation.leftLeg = false;
            exerciseAnimation.bothLegs = true;
            exercise.setExerciseSettings(exerciseAnimation);
        }

        return exercise;
    }

    /**
     * Same count and timing as createButtBridge, with its own type, image and description keys.
     * setExerciseSettings is called twice: first with a ButtBridgeSingleLegSettings, then with an
     * animation object flagged for both legs, as in createButtBridge.
     */
    public ExerciseDb createButtBridgeSingleLeg()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_BUTT_BRIDGE_SINGLE_LEG);
        exercise.setRepetitions(10);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_single_leg_bridge_2");
        exercise.setDescriptionString("wlw_exercisedescription_buttbridgesingleleg");
        exercise.setExerciseSettings(new ButtBridgeSingleLegSettings());

        {
            ButtBridgeExercise exerciseAnimation = new ButtBridgeExercise();
            exerciseAnimation.rightLeg = exerciseAnimation.leftLeg = false;
            exerciseAnimation.bothLegs = true;
            exercise.setExerciseSettings(exerciseAnimation);
        }

        return exercise;
    }

    /**
     * A single repetition whose minimum equals the full duration. Unlike most presets no 500 ms is
     * subtracted, so a 3000 ms duration gives 3000 ms for both values.
     */
    public ExerciseDb createButtKicks()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_BUTT_KICKS);
        exercise.setRepetitions(1);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setImageString("wlw_exercise_butt_kicks_1");
        exercise.setDescriptionString("wlw_exercisedescription_buttkicks");
        {
            ButtKicksExercise exerciseAnimation = new ButtKicksExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Twelve repetitions with the standard timing, for example a 2000 ms duration gives a 1500 ms
     * minimum.
     */
    public ExerciseDb createCalfRaises()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_CALF_RAISES);
        exercise.setRepetitions(12);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_calf_raises_2");
        exercise.setDescriptionString("wlw_exercisedescription_calfraises");
        {
            CalfRaisesExercise exerciseAnimation = new CalfRaisesExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Fifteen repetitions with the standard 500 ms shorter minimum and a plain animation object
     * with no flags set.
     */
    public ExerciseDb createChairSquat()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_CHAIR_SQUAT);
        exercise.setRepetitions(15);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_chair_squat_2");
        exercise.setDescriptionString("wlw_exercisedescription_chairsquat");
        {
            ChairSquatExercise exerciseAnimation = new ChairSquatExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Twenty repetitions with the standard 500 ms shorter minimum and an animation object left at
     * its defaults.
     */
    public ExerciseDb createChestExpansions()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_CHEST_EXPANSIONS);
        exercise.setRepetitions(20);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_chest_expansions_1");
        exercise.setDescriptionString("wlw_exercisedescription_chestexpansions");
        {
            ChestExpansionsExercise exerciseAnimation = new ChestExpansionsExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * One repetition, but unlike createButtKicks and createPilatesSwimming the minimum still drops
     * by 500 ms, so a 3000 ms duration gives a 2500 ms floor.
     */
    public ExerciseDb createChestSqueeze()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_CHEST_SQUEEZE);
        exercise.setRepetitions(1);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_chest_squeeze_1");
        exercise.setDescriptionString("wlw_exercisedescription_chestsqueeze");
        {
            ChestSqueezeExercise exerciseAnimation = new ChestSqueezeExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * One repetition with the 500 ms shorter minimum. setExerciseSettings receives a
     * CrissCrossArmsSettings object first and the animation object second.
     */
    public ExerciseDb createCrissCrossArms()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_CRISS_CROSS_ARMS);
        exercise.setRepetitions(1);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_criss_cross_arms_2");
        exercise.setDescriptionString("wlw_exercisedescription_crisscrossarms");
        exercise.setExerciseSettings(new CrissCrossArmsSettings());
        {
            CrissCrossArmsExercise exerciseAnimation = new CrissCrossArmsExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Eight repetitions, the lowest count among these presets, with the standard 500 ms shorter
     * minimum.
     */
    public ExerciseDb createDonkeyKick()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_DONKEY_KICK);
        exercise.setRepetitions(8);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_donkey_kick_2");
        exercise.setDescriptionString("wlw_exercisedescription_donkeykick");
        // An AlternateLegsSettings object is passed to setExerciseSettings first, and the
        // animation object in the block below is passed after it.
        exercise.setExerciseSettings(new AlternateLegsSettings());
        {
            DonkeyKickExercise exerciseAnimation = new DonkeyKickExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Ten repetitions with a wider gap between repetition time and minimum than the other presets.
     * The animation object is set to both legs, like the bridge presets.
     */
    public ExerciseDb createFireHydrant()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_FIRE_HYDRANT);
        exercise.setRepetitions(10);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        // Here 1000 ms is subtracted instead of 500, so a 3000 ms duration gives a 2000 ms
        // minimum.
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 1000);
        exercise.setImageString("wlw_exercise_fire_hydrant_left_2");
        // A FireHydrantSettings object is passed to setExerciseSettings before the animation
        // object configured below.
        exercise.setExerciseSettings(new FireHydrantSettings());

        {
            FireHydrantExercise exerciseAnimation = new FireHydrantExercise();
            // Both side flags are cleared before bothLegs is set, as in createButtBridge.
            exerciseAnimation.rightLeg = exerciseAnimation.leftLeg = false;
            exerciseAnimation.bothLegs = true;
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Seventeen repetitions with the standard 500 ms shorter minimum.
     */
    public ExerciseDb createJumpSquats()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_JUMP_SQUATS);
        exercise.setRepetitions(17);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(
                exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(
                exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_jumping_squat_1");
        exercise.setDescriptionString("wlw_exercisedescription_jumpsquats");
        {
            // Only the local variable name differs from the other presets. The object goes to
            // setExerciseSettings like every other animation object.
            JumpSquatsExercise iconObj = new JumpSquatsExercise();
            exercise.setExerciseSettings(iconObj);
        }
        return exercise;
    }

    /**
     * Sixteen repetitions with the standard 500 ms shorter minimum. The image key names a
     * left-side picture, while the animation object is flagged for both legs.
     */
    public ExerciseDb createLyingSideLegRaises()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_LYING_SIDE_LEG_RAISES);
        exercise.setRepetitions(16);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(
                exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(
                exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_side_lying_leg_lift_arm_down_left_2");
        // A LyingSideLegRaisesSettings object is passed to setExerciseSettings first, and the
        // animation object below is passed after it.
        exercise.setExerciseSettings(new LyingSideLegRaisesSettings());
        {
            LyingSideLegRaisesExercise ex = new LyingSideLegRaisesExercise();
            // Clearing both side flags before setting bothLegs keeps only the both-legs flag true,
            // the same pattern as the bridge and fire hydrant presets.
            ex.rightLeg = ex.leftLeg = false;
            ex.bothLegs = true;
            exercise.setExerciseSettings(ex);
        }

        return exercise;
    }

    /**
     * One repetition whose minimum equals the full duration, the same timing pattern as
     * createButtKicks.
     */
    public ExerciseDb createPilatesSwimming()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_PILATES_SWIMMING);
        exercise.setRepetitions(1);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setImageString("wlw_exercise_pilates_swimming_2");
        exercise.setDescriptionString("wlw_exercisedescription_pilates_swimming");

        {
            PilatesSwimmingExercise exerciseAnimation = new PilatesSwimmingExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }

        return exercise;
    }

    /**
     * Twenty repetitions with the standard 500 ms shorter minimum. A PlieSquatSettings object is
     * passed to setExerciseSettings before the animation object.
     */
    public ExerciseDb createPlieSquat()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_PLIE_SQUAT);
        exercise.setRepetitions(20);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_plie_squat_2");
        exercise.setDescriptionString("wlw_exercisedescription_pliesquat");
        exercise.setExerciseSettings(new PlieSquatSettings());
        {
            PlieSquatExercise exerciseAnimation = new PlieSquatExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Sixteen repetitions with the standard 500 ms shorter minimum. An AlternateLegsSettingsV2
     * object is passed to setExerciseSettings before the animation object.
     */
    public ExerciseDb createSideLegRaises()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_SIDE_LEG_RAISES);
        exercise.setRepetitions(16);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_side_leg_raises_2");
        exercise.setDescriptionString("wlw_exercisedescription_sidelegraises");
        exercise.setExerciseSettings(new AlternateLegsSettingsV2());
        {
            SideLegRaisesExercise exerciseAnimation = new SideLegRaisesExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }

    /**
     * Twenty repetitions with the standard 500 ms shorter minimum and a default animation object.
     */
    public ExerciseDb createSitUps()
    {
        ExerciseDb exercise = new ExerciseDb(WlwExerciseType.EXERCISE_SIT_UPS);
        exercise.setRepetitions(20);
        exercise.setRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()));
        exercise.setMinRepetitionTimeInMillis(WorkoutHelper.getExerciseDurationMs(exercise.getExerciseType()) - 500);
        exercise.setImageString("wlw_exercise_sit_ups_2");
        exercise.setDescriptionString("wlw_exercisedescription_situps");
        {
            SitUpsExercise exerciseAnimation = new SitUpsExercise();
            exercise.setExerciseSettings(exerciseAnimation);
        }
        return exercise;
    }
}

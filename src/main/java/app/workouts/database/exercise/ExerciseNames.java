/*
 * Maps each exercise type to two string resource ids: a display name and an English default name.
 * Both maps are filled once in the static initializer, when the class is first initialized and
 * before either field can be read. getNameResId reads only the display-name map and throws for a
 * type that has no entry. The English map has no lookup method, so callers read its public field
 * directly.
 */
package app.workouts.database.exercise;

import app.resources3.StringIds;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

import java.util.HashMap;
import java.util.Map;

import static com.drabedex.home.workouts.database.model.exercises.WlwExerciseType.*;

public class ExerciseNames
{
    /**
     * Maps each type to its display-name resource id. A type missing here makes getNameResId
     * throw.
     */
    public static final Map<WlwExerciseType, Integer> nameResIds;
    /**
     * Maps each type to its English default name id. Reading it directly with get gives null for
     * an unmapped type, because nothing here checks for that case.
     */
    public static final Map<WlwExerciseType, Integer> englishNames;

    /**
     * Each map is built in a local variable and assigned to its field once it is complete, because
     * a static final field must be assigned exactly once in this block.
     */
    static
    {
        // Keys are enum constants. Putting the same type twice would silently replace the earlier
        // id instead of adding a second entry, so each type appears once.
        Map<WlwExerciseType, Integer> names = new HashMap<>();
        names.put(EXERCISE_ABDOMINAL_CRUNCHES, StringIds.exercises_AbdominalCrunches);
        names.put(EXERCISE_BURPEE, StringIds.exercises_BurpeeSquatThrustPushUpJump);
        names.put(EXERCISE_BUTT_BRIDGE, StringIds.exercises_ButtBridge);
        names.put(EXERCISE_BUTT_BRIDGE_SINGLE_LEG, StringIds.exercises_ButtBridgeSingleLeg);
        names.put(EXERCISE_BUTT_KICKS, StringIds.exercises_ButtKicks);
        names.put(EXERCISE_CALF_RAISES, StringIds.exercises_CalfRaises);
        names.put(EXERCISE_CHAIR_SQUAT, StringIds.exercises_ChairSquat);
        names.put(EXERCISE_CHEST_EXPANSIONS, StringIds.exercises_ChestExpansions);
        names.put(EXERCISE_CHEST_SQUEEZE, StringIds.exercises_ChestSqueeze);
        names.put(EXERCISE_CRISS_CROSS_ARMS, StringIds.exercises_CrissCrossArms);
        names.put(EXERCISE_DONKEY_KICK, StringIds.exercises_DonkeyKick);
        names.put(EXERCISE_FIRE_HYDRANT, StringIds.exercises_FireHydrant);
        names.put(EXERCISE_HIGH_KNEES, StringIds.exercises_HighKnees);
        names.put(EXERCISE_JACK_PUSH_CLIMB, StringIds.exercises_JackPushClimb);
        names.put(EXERCISE_JUMPING_JACKS, StringIds.exercises_JumpingJacks);
        names.put(EXERCISE_JUMPING_LUNGES, StringIds.exercises_JumpingLunges);
        names.put(EXERCISE_JUMP_SQUATS, StringIds.exercises_JumpSquats);
        names.put(EXERCISE_KNEE_TUCK_JUMPS, StringIds.exercises_KneeTuckJumps);
        names.put(EXERCISE_LEG_RAISES, StringIds.exercises_LegRaises);
        names.put(EXERCISE_LUNGES, StringIds.exercises_Lunges);
        names.put(EXERCISE_LYING_SIDE_LEG_RAISES, StringIds.exercises_LyingSideLegRaises);
        names.put(EXERCISE_MOUNTAIN_CLIMBER, StringIds.exercises_MountainClimber);
        names.put(EXERCISE_PILATES_SWIMMING, StringIds.exercises_PilatesSwimming);
        // For example, this entry makes getNameResId(EXERCISE_PLANK) return
        // StringIds.exercises_Plank.
        names.put(EXERCISE_PLANK, StringIds.exercises_Plank);
        names.put(EXERCISE_PLIE_SQUAT, StringIds.exercises_PlieSquat);
        names.put(EXERCISE_PUNCHES, StringIds.exercises_Punches);
        names.put(EXERCISE_PUSH_UPS, StringIds.exercises_PushUps);
        names.put(EXERCISE_PUSH_UPS_WITH_ROTATION, StringIds.exercises_PushUpsWithRotation);
        names.put(EXERCISE_SIDE_LEG_RAISES, StringIds.exercises_SideLegRaises);
        names.put(EXERCISE_SIDE_LUNGES, StringIds.exercises_SideLunges);
        names.put(EXERCISE_SIDE_PLANK, StringIds.exercises_SidePlank);
        names.put(EXERCISE_SIT_UPS, StringIds.exercises_SitUps);
        names.put(EXERCISE_SQUATS, StringIds.exercises_Squats);
        names.put(EXERCISE_SQUAT_THRUST_JUMP, StringIds.exercises_SquatThrustJump);
        names.put(EXERCISE_STEP_UP_ONTO_CHAIR, StringIds.exercises_StepUpOntoChair);
        names.put(EXERCISE_TRICEPS_DIP_ON_CHAIR, StringIds.exercises_TricepsDipOnChair);
        names.put(EXERCISE_WALL_SIT, StringIds.exercises_WallSit);
        // This map holds 37 types. getNameResId checks only this map, so a type added only to
        // enNames below still throws there.
        nameResIds = names;

        // English default ids for the same 37 types, in the same order. Each one uses the
        // _englishDefault counterpart of the display-name field above.
        Map<WlwExerciseType, Integer> enNames = new HashMap<>();
        enNames.put(EXERCISE_ABDOMINAL_CRUNCHES, StringIds.exercises_AbdominalCrunches_englishDefault);
        enNames.put(EXERCISE_BURPEE, StringIds.exercises_BurpeeSquatThrustPushUpJump_englishDefault);
        enNames.put(EXERCISE_BUTT_BRIDGE, StringIds.exercises_ButtBridge_englishDefault);
        enNames.put(EXERCISE_BUTT_BRIDGE_SINGLE_LEG, StringIds.exercises_ButtBridgeSingleLeg_englishDefault);
        enNames.put(EXERCISE_BUTT_KICKS, StringIds.exercises_ButtKicks_englishDefault);
        enNames.put(EXERCISE_CALF_RAISES, StringIds.exercises_CalfRaises_englishDefault);
        enNames.put(EXERCISE_CHAIR_SQUAT, StringIds.exercises_ChairSquat_englishDefault);
        enNames.put(EXERCISE_CHEST_EXPANSIONS, StringIds.exercises_ChestExpansions_englishDefault);
        enNames.put(EXERCISE_CHEST_SQUEEZE, StringIds.exercises_ChestSqueeze_englishDefault);
        enNames.put(EXERCISE_CRISS_CROSS_ARMS, StringIds.exercises_CrissCrossArms_englishDefault);
        enNames.put(EXERCISE_DONKEY_KICK, StringIds.exercises_DonkeyKick_englishDefault);
        enNames.put(EXERCISE_FIRE_HYDRANT, StringIds.exercises_FireHydrant_englishDefault);
        enNames.put(EXERCISE_HIGH_KNEES, StringIds.exercises_HighKnees_englishDefault);
        enNames.put(EXERCISE_JACK_PUSH_CLIMB, StringIds.exercises_JackPushClimb_englishDefault);
        enNames.put(EXERCISE_JUMPING_JACKS, StringIds.exercises_JumpingJacks_englishDefault);
        enNames.put(EXERCISE_JUMPING_LUNGES, StringIds.exercises_JumpingLunges_englishDefault);
        enNames.put(EXERCISE_JUMP_SQUATS, StringIds.exercises_JumpSquats_englishDefault);
        enNames.put(EXERCISE_KNEE_TUCK_JUMPS, StringIds.exercises_KneeTuckJumps_englishDefault);
        enNames.put(EXERCISE_LEG_RAISES, StringIds.exercises_LegRaises_englishDefault);
        enNames.put(EXERCISE_LUNGES, StringIds.exercises_Lunges_englishDefault);
        enNames.put(EXERCISE_LYING_SIDE_LEG_RAISES, StringIds.exercises_LyingSideLegRaises_englishDefault);
        enNames.put(EXERCISE_MOUNTAIN_CLIMBER, StringIds.exercises_MountainClimber_englishDefault);
        enNames.put(EXERCISE_PILATES_SWIMMING, StringIds.exercises_PilatesSwimming_englishDefault);
        enNames.put(EXERCISE_PLANK, StringIds.exercises_Plank_englishDefault);
        enNames.put(EXERCISE_PLIE_SQUAT, StringIds.exercises_PlieSquat_englishDefault);
        enNames.put(EXERCISE_PUNCHES, StringIds.exercises_Punches_englishDefault);
        enNames.put(EXERCISE_PUSH_UPS, StringIds.exercises_PushUps_englishDefault);
        enNames.put(EXERCISE_PUSH_UPS_WITH_ROTATION, StringIds.exercises_PushUpsWithRotation_englishDefault);
        enNames.put(EXERCISE_SIDE_LEG_RAISES, StringIds.exercises_SideLegRaises_englishDefault);
        enNames.put(EXERCISE_SIDE_LUNGES, StringIds.exercises_SideLunges_englishDefault);
        enNames.put(EXERCISE_SIDE_PLANK, StringIds.exercises_SidePlank_englishDefault);
        enNames.put(EXERCISE_SIT_UPS, StringIds.exercises_SitUps_englishDefault);
        enNames.put(EXERCISE_SQUATS, StringIds.exercises_Squats_englishDefault);
        enNames.put(EXERCISE_SQUAT_THRUST_JUMP, StringIds.exercises_SquatThrustJump_englishDefault);
        enNames.put(EXERCISE_STEP_UP_ONTO_CHAIR, StringIds.exercises_StepUpOntoChair_englishDefault);
        enNames.put(EXERCISE_TRICEPS_DIP_ON_CHAIR, StringIds.exercises_TricepsDipOnChair_englishDefault);
        enNames.put(EXERCISE_WALL_SIT, StringIds.exercises_WallSit_englishDefault);
        englishNames = enNames;
    }

    /**
     * Looks up the display-name id and unboxes the Integer into an int on return.
     */
    public static int getNameResId(final WlwExerciseType exerciseType)
    {
        // A null argument and an unmapped type both come back as null from the HashMap, so both
        // end at the throw below.
        Integer name = nameResIds.get(exerciseType);
        // Throws instead of returning a sentinel, so a caller never gets 0 for an unknown type.
        if (name == null)
            throw new RuntimeException("No name for exercise = " + exerciseType + ". Add name to Exercises.EXERCISES_NAME_MAP");
        else
            return name;
    }

}

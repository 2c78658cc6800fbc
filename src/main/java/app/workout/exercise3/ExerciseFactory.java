/*
 * Turns an exercise type tag into a new fragment that runs that exercise, by comparing the tag
 * against each known constant in turn and returning a fresh instance on the first match. Each call
 * builds a new object, so callers don't share fragment state between stages. Tags with no branch
 * end in an InvalidExerciseException naming the tag's code.
 */
package app.workout.exercise3;

import static com.drabedex.home.workouts.database.model.exercises.WlwExerciseType.*;

import app.util.TextBuilder;
import app.workout.exercise.InvalidExerciseException;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;

public class ExerciseFactory
{
	/**
	 * Tags are compared by identity with ==, so only the exact constant objects match; a null tag
	 * matches none and then throws NullPointerException when its code is read for the message.
	 */
	public BaseExerciseFragment create(WlwExerciseType tag)
	{
		if(EXERCISE_ABDOMINAL_CRUNCHES == tag)
		{
			return new AbdominalCrunchesExercise();
		}
        else if(EXERCISE_BURPEE == tag)
        {
            // The burpee tag builds SquatThrustJumpExercise, not the SquatThrustJumpCues class
            // used for the squat thrust jump tag further down.
            return new SquatThrustJumpExercise();
        }
		else if(EXERCISE_BUTT_BRIDGE == tag)
		{
			return new ButtBridgesExercise();
		}
		else if(EXERCISE_BUTT_BRIDGE_SINGLE_LEG == tag)
		{
			return new SingleLegBridgeExercise();
		}
		else if(EXERCISE_BUTT_KICKS == tag)
		{
			return new ButtKicksExercise();
		}
		else if(EXERCISE_CHAIR_SQUAT == tag)
		{
			return new ChairSquatExercise();
		}
        else if(EXERCISE_CALF_RAISES == tag)
        {
            return new CalfRaisesExercise();
        }
		else if(EXERCISE_CHEST_EXPANSIONS == tag)
		{
			return new ChestExpansionsExercise();
		}
        else if(EXERCISE_CHEST_SQUEEZE == tag)
        {
            // From here several tags map to the cue classes in this package, each of which loads
            // its settings in loadStage.
            return new ChestSqueezeCues();
        }
        else if(EXERCISE_CRISS_CROSS_ARMS == tag)
        {
            return new CrissCrossArmsCues();
        }
		else if(EXERCISE_DONKEY_KICK == tag)
		{
			return new DonkeyKickCues();
		}
        else if(EXERCISE_FIRE_HYDRANT == tag)
        {
            return new FireHydrantCues();
        }
		else if(EXERCISE_HIGH_KNEES == tag)
		{
			return new HighKneesCues();
		}
		else if(EXERCISE_JACK_PUSH_CLIMB == tag)
		{
			// The jack push climb tag uses JumpingJacksFragment, while plain jumping jacks use the
			// separate JumpingJacksCountFragment.
			return new JumpingJacksFragment();
		}
		else if(EXERCISE_JUMPING_JACKS == tag)
		{
			return new JumpingJacksCountFragment();
		}
		else if(EXERCISE_JUMPING_LUNGES == tag)
		{
			return new JumpingLungesFragment();
		}
		else if(EXERCISE_JUMP_SQUATS == tag)
		{
			return new JumpingSquatFragment();
		}
		else if(EXERCISE_KNEE_TUCK_JUMPS == tag)
		{
			return new KneeTuckJumpsFragment();
		}
		else if(EXERCISE_LEG_RAISES == tag)
		{
			return new LegRaisesFragment();
		}
		else if(EXERCISE_LUNGES == tag)
		{
			return new LungesFragment();
		}
		else if(EXERCISE_LYING_SIDE_LEG_RAISES == tag)
		{
			return new SideLyingLegRaisesFragment();
		}
		else if(EXERCISE_MOUNTAIN_CLIMBER == tag)
		{
			return new ClimbersStage();
		}
		else if(EXERCISE_PILATES_SWIMMING == tag)
		{
			return new PilatesSwimmingStage();
		}
		else if(EXERCISE_PLANK == tag)
		{
			return new PlankStage();
		}
        else if(EXERCISE_PLIE_SQUAT == tag)
        {
            return new PlieSquatStage();
        }
		else if(EXERCISE_PUNCHES == tag)
		{
			return new PunchesExercise();
		}
		else if(EXERCISE_PUSH_UPS == tag)
		{
			return new PushUpsExercise();
		}
		else if(EXERCISE_PUSH_UPS_WITH_ROTATION == tag)
		{
			return new PushUpRotationExercise();
		}
		else if(EXERCISE_SIDE_LEG_RAISES == tag)
		{
			return new SideLegRaisesExercise();
		}
		else if(EXERCISE_SIDE_LUNGES == tag)
		{
			return new SideToSideLungesExercise();
		}
		else if(EXERCISE_SIDE_PLANK == tag)
		{
			return new SidePlankExercise();
		}
		else if(EXERCISE_SIT_UPS == tag)
		{
			return new SitUpsExercise();
		}
        else if(EXERCISE_SQUAT_THRUST_JUMP == tag)
        {
            return new SquatThrustJumpCues();
        }
		else if(EXERCISE_SQUATS == tag)
		{
			return new SquatsCues();
		}
		else if(EXERCISE_STEP_UP_ONTO_CHAIR == tag)
		{
			return new StepUpCues();
		}
		else if(EXERCISE_TRICEPS_DIP_ON_CHAIR == tag)
		{
			return new TricepsDipCues();
		}
		else if(EXERCISE_WALL_SIT == tag)
		{
			return new WallSitCues();
		}
		else
		{
			// Throwing instead of returning null means callers never receive an empty fragment;
			// the message carries the tag's code so the unmatched type can be identified.
			throw new InvalidExerciseException(TextBuilder.of("Unknown exercise tag; ").
					append(tag.getCode()).toString());
		}
	}
}

/*
 * Sets up squat thrust jump on ThreeStageExercise. Stage one defaults to the squat text, stage two
 * to the thrust text and stage three to the jump text, and the name comes from string resources.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of squat thrust jump exercise.
 */
public class SquatThrustJumpExercise extends ThreeStageExercise {
    public SquatThrustJumpExercise() {
    }

    public SquatThrustJumpExercise(PropertyProvider<? extends Property> source) {
        // Passes the source up through ThreeStageExercise to the two-stage base.
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_SquatThrustJump);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_squatthrustjump_SquatText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_squatthrustjump_ThrustText_defaultValue);
    }

    @Override
    public String getThirdStageText2() {
        // ThreeStageExercise.getThirdStageText returns this jump text whenever the stored
        // thirdStageText holds nothing.
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_squatthrustjump_JumpText_defaultValue);
    }
}

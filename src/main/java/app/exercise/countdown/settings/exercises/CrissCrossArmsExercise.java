/*
 * Gives criss-cross arms its name and three default stage texts from string resources, in the
 * order palms down, inside and up, for the three-stage settings.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of criss-cross arms exercise. The three stages are the palm positions, whose
 * titles are also the default texts.
 */
public class CrissCrossArmsExercise extends ThreeStageExercise {
    public CrissCrossArmsExercise() {
    }

    public CrissCrossArmsExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_CrissCrossArms);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_crissCrossArms_PalmsDown);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_crissCrossArms_PalmsInside);
    }

    /**
     * The third text is supplied through getThirdStageText2, as in BurpeeExercise.
     */
    @Override
    public String getThirdStageText2() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_crissCrossArms_PalmsUp);
    }
}

/*
 * Gives plie squats a name and default up and down stage texts from string resources, and adds
 * shouldPlayCue, which ties the up and down cues to the inherited voice mode.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Settings of plie squat exercise.
 */
public class PlieSquatExercise extends TwoStageCountdownExercise {
    public PlieSquatExercise() {
    }

    public PlieSquatExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_PlieSquat);
    }

    @Override
    public String defaultFirstStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_pliesquat_UpText_defaultValue);
    }

    @Override
    public String defaultSecondStageText() {
        return AppHelper.getDefault().getString(StringIds.exerciseCountdownSettings_pliesquat_DownText_defaultValue);
    }

    /**
     * The up and down cues play in voice mode.
     */
    public boolean shouldPlayCue() {
        // CountdownExercise declares no isVoiceMode, so this follows the voice-mode rule inherited
        // through TwoStageCountdownExercise.
        return isVoiceMode();
    }
}

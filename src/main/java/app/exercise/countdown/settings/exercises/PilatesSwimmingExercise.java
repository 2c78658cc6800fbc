/*
 * Names the Pilates swimming exercise with a localized string from AppHelper. All other countdown
 * settings and defaults come unchanged from CountdownExercise.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Pilates swimming exercise settings.
 */
public class PilatesSwimmingExercise extends CountdownExercise {
    public PilatesSwimmingExercise() {
    }

    public PilatesSwimmingExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_PilatesSwimming);
    }
}

/*
 * Names the plank exercise with a localized string. Every other countdown setting and default is
 * inherited from CountdownExercise.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Plank exercise settings.
 */
public class PlankExercise extends CountdownExercise {
    public PlankExercise() {
    }

    public PlankExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_Plank);
    }
}

/*
 * Names the mountain climber exercise with a localized string from AppHelper. All other countdown
 * settings and defaults come unchanged from CountdownExercise.
 */
package app.exercise.countdown.settings.exercises;

import app.exercise.countdown.settings.PropertyProvider;
import app.exercise.countdown.settings.Property;
import app.helper.AppHelper;
import app.resources3.StringIds;

/**
 * Mountain climber exercise settings.
 */
public class MountainClimberExercise extends CountdownExercise {

    public MountainClimberExercise() {
    }

    public MountainClimberExercise(PropertyProvider<? extends Property> source) {
        super(source);
    }

    @Override
    public String getExerciseName() {
        return AppHelper.getDefault().getString(StringIds.exercises_MountainClimber);
    }
}

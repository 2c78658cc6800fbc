package app.core.home.workouts.stats.summary;

/**
 * Statistics of a running workout. WorkoutFragment holds a field of this type and reads no member.
 */
public class WorkoutStats {
}

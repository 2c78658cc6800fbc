package app.workout.data;

/**
 * Adds no methods to PlanSource. WorkoutTasks, which DataRegistry.planSource holds, implements it.
 */
public interface WorkoutTaskSource extends PlanSource {
}

package app.main.listener;

/**
 * A listener the main activity adds to its data service queue.
 */
public interface WorkoutListener
{
}

package app.exercises;

/**
 * The type of the data store that holds the exercises' spoken texts; TtsDataStore's constructor
 * requires its instance to be one.
 */
public interface ExerciseTtsDataStore {
}

/*
 * Checked exception type with no fields or constructors of its own, so it carries no message or
 * cause.
 */
package app.workout.errors;

public class ExerciseLoadException extends Exception {}

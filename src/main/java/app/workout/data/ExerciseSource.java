/*
 * Declares no methods and extends nothing; it is a bare type.
 */
package app.workout.data;

public interface ExerciseSource {


}

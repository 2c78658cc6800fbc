/*
 * Marker type with no methods, implemented by WorkoutStageFragment.
 */
package app.resources.strings;

public interface WorkoutStageCallback {

}

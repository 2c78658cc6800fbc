/*
 * Marker type over ResultCallback; it types DataRegistry's planSource field.
 */
package app.workout.data;

import app.callback2.ResultCallback;

public interface PlanSource extends ResultCallback {
}

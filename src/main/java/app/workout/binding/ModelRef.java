/*
 * Holds one AppDatabaseHelper reference in a public field that callers may reassign.
 */
package app.workout.binding;

import app.database2.AppDatabaseHelper;

public class ModelRef {
    public AppDatabaseHelper target;

    public ModelRef(AppDatabaseHelper target) {
        this.target = target;
    }
}

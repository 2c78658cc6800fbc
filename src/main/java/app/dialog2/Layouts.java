/*
 * Re-exports the value-label view layout id from the generated R.
 */
package app.dialog2;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class Layouts {
    public static final int cx_value_label_view = R.layout.cx_value_label_view;
}

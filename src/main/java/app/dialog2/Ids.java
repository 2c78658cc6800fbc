/*
 * Re-exports the indicator label and value view ids from the generated R.
 */
package app.dialog2;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class Ids {
    public static final int indicator_label = R.id.indicator_label;
    public static final int indicator_value = R.id.indicator_value;
}

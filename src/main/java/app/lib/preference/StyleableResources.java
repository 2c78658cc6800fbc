/*
 * TogglePreference is the attribute array passed to obtainStyledAttributes; the two index fields
 * select summaryOn and summaryOff within the returned TypedArray.
 */
package app.lib.preference;

import com.drabedex.home.workouts.R;

/**
 * Styleable attribute arrays and indexes the code reads through this class, set from the generated R.
 */
public final class StyleableResources {
    public static final int[] TogglePreference = R.styleable.TogglePreference;
    public static final int TogglePreference_summaryOff = R.styleable.TogglePreference_summaryOff;
    public static final int TogglePreference_summaryOn = R.styleable.TogglePreference_summaryOn;
}

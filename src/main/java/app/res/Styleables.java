/*
 * Two attribute arrays with their indexes: ListPreference with entries and entryValues, and
 * Preference with cxPreferenceSummary. An index is valid only in the TypedArray obtained with its
 * own array.
 */
package app.res;

import com.drabedex.home.workouts.R;

/**
 * Styleable attribute arrays and indexes the code reads through this class, set from the generated R.
 */
public final class Styleables {
    public static final int[] ListPreference = R.styleable.ListPreference;
    public static final int ListPreference_entries = R.styleable.ListPreference_entries;
    public static final int ListPreference_entryValues = R.styleable.ListPreference_entryValues;
    public static final int[] Preference = R.styleable.Preference;
    public static final int Preference_cxPreferenceSummary = R.styleable.Preference_cxPreferenceSummary;
}

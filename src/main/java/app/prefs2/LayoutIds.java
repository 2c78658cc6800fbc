/*
 * Holds the rating dialog's layout id; ViewIds in this package holds ids named for its views.
 */
package app.prefs2;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutIds {
    public static final int cxrating_dialog_rateapp = R.layout.cxrating_dialog_rateapp;
}

/*
 * Copies three R.color ids under identical names; these are resource ids and must be resolved to
 * colours before use.
 */
package app.res.ids2;

import com.drabedex.home.workouts.R;

/**
 * Colour ids the code reads through this class, set from the generated R.
 */
public final class WorkoutColorKeys {
    public static final int drag_handle_tint = R.color.drag_handle_tint;
    public static final int white = R.color.white;
    public static final int wlw_statusbar = R.color.wlw_statusbar;
}

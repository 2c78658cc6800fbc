/*
 * Holds one layout id, equal to R.layout.wlw_fragment_share, and nothing else.
 */
package app.res2;

import com.drabedex.home.workouts.R;

/**
 * Layout ids the code reads through this class, set from the generated R.
 */
public final class LayoutIds {
    public static final int wlw_fragment_share = R.layout.wlw_fragment_share;
}

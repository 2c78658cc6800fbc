/*
 * Re-exports one view id from the generated R as a constant.
 */
package app.ads;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ViewIds {
    public static final int cxMainCoordinatorLayout = R.id.cxMainCoordinatorLayout;
}

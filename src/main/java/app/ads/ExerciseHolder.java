/*
 * Re-exports one string resource id from the generated R as a constant for ad code.
 */
package app.ads;

import com.drabedex.home.workouts.R;

/**
 * String ids the code reads through this class, set from the generated R.
 */
public final class ExerciseHolder {
    public static final int cxAds_fullscreenAdInfo = R.string.cxAds_fullscreenAdInfo;
}

/*
 * Two gap dimension ids, header and row, turned into pixels with getDimension or
 * getDimensionPixelSize.
 */
package app.purchase.res;

import com.drabedex.home.workouts.R;

/**
 * Dimension ids the code reads through this class, set from the generated R.
 */
public final class DimenRes {
    public static final int header_gap = R.dimen.header_gap;
    public static final int row_gap = R.dimen.row_gap;
}

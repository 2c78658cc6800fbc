/*
 * Two dialog spacing dimension ids, a material dialog padding and a title-to-message padding,
 * turned into pixels through Resources.
 */
package app.res.ids;

import com.drabedex.home.workouts.R;

/**
 * Dimension ids the code reads through this class, set from the generated R.
 */
public final class Dimen {
    public static final int drabedex_dialogPadding_material = R.dimen.drabedex_dialogPadding_material;
    public static final int drabedex_dialogTitleMessagePadding = R.dimen.drabedex_dialogTitleMessagePadding;
}

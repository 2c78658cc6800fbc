/*
 * Three icon drawable ids named done, help and warning, each a black 24dp image by its name.
 */
package app.res.ids;

import com.drabedex.home.workouts.R;

/**
 * Drawable ids the code reads through this class, set from the generated R.
 */
public final class DrawableIds {
    public static final int ic_done_black_24dp = R.drawable.ic_done_black_24dp;
    public static final int ic_help_black_24dp = R.drawable.ic_help_black_24dp;
    public static final int ic_warning_black_24dp = R.drawable.ic_warning_black_24dp;
}

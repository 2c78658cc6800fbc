/*
 * Holds one small launcher icon drawable id, copied from R.
 */
package app.prefs2;

import com.drabedex.home.workouts.R;

/**
 * Drawable ids the code reads through this class, set from the generated R.
 */
public final class DrawableIds {
    public static final int ic_launcher_play_store_small = R.drawable.ic_launcher_play_store_small;
}

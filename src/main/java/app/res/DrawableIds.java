/*
 * Holds the id of a light material list divider drawable.
 */
package app.res;

import com.drabedex.home.workouts.R;

/**
 * Drawable ids the code reads through this class, set from the generated R.
 */
public final class DrawableIds {
    public static final int list_divider_material_light = R.drawable.list_divider_material_light;
}

/*
 * Re-exports four drawable ids from the generated R: a no-image icon, a list divider, and one
 * picker foreground for each orientation.
 */
package app.dialog2;

import com.drabedex.home.workouts.R;

/**
 * Drawable ids the code reads through this class, set from the generated R.
 */
public final class Drawables {
    public static final int ic_imageloader_no_image = R.drawable.ic_imageloader_no_image;
    public static final int list_divider_material_light = R.drawable.list_divider_material_light;
    public static final int picker_horizontal_foreground = R.drawable.picker_horizontal_foreground;
    public static final int picker_vertical_foreground = R.drawable.picker_vertical_foreground;
}

/*
 * Three ripple drawable ids copied from R into final fields when the class loads, so callers
 * reference them without the app's R.
 */
package ui;

import com.drabedex.home.workouts.R;

/**
 * Drawable ids the code reads through this class, set from the generated R.
 */
public final class RippleRes {
    public static final int ripple_circle_mask = R.drawable.ripple_circle_mask;
    public static final int ripple_circle_shadow = R.drawable.ripple_circle_shadow;
    public static final int ripple_shadow_rectangle = R.drawable.ripple_shadow_rectangle;
}

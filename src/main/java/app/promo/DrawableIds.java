/*
 * Drawable ids in this package: an open-in-browser icon, eight icons under short names that are
 * used as they stand, and rating stars.
 */
package app.promo;

import com.drabedex.home.workouts.R;

/**
 * Drawable ids the code reads through this class, set from the generated R.
 */
public final class DrawableIds {
    public static final int ic_open_in_browser_white_24dp = R.drawable.ic_open_in_browser_white_24dp;
    public static final int icon_a6w = R.drawable.icon_a6w;
    public static final int icon_abs = R.drawable.icon_abs;
    public static final int icon_alarmclock = R.drawable.icon_alarmclock;
    public static final int icon_bm = R.drawable.icon_bm;
    public static final int icon_chime = R.drawable.icon_chime;
    public static final int icon_hiit = R.drawable.icon_hiit;
    public static final int icon_hw = R.drawable.icon_hw;
    public static final int icon_st = R.drawable.icon_st;
    /**
     * Stars come in on, half and off images, each as a holo light and a holo dark file, so picking
     * one needs both the star state and the theme variant.
     */
    public static final int rate_star_small_half_holo_dark = R.drawable.rate_star_small_half_holo_dark;
    public static final int rate_star_small_half_holo_light = R.drawable.rate_star_small_half_holo_light;
    public static final int rate_star_small_off_holo_dark = R.drawable.rate_star_small_off_holo_dark;
    public static final int rate_star_small_off_holo_light = R.drawable.rate_star_small_off_holo_light;
    public static final int rate_star_small_on_holo_dark = R.drawable.rate_star_small_on_holo_dark;
    public static final int rate_star_small_on_holo_light = R.drawable.rate_star_small_on_holo_light;
}

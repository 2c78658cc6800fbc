/*
 * Copies twenty R.drawable ids into static final ints named exactly like the tag_ drawables. They
 * are resource ids, so they must go through a resource-aware call such as setImageResource rather
 * than be used as drawables. There is no lookup by tag name here, so code that maps a tag to its
 * drawable must name the field itself.
 */
package app.resources3;

import com.drabedex.home.workouts.R;

/**
 * Drawable ids the code reads through this class, set from the generated R.
 */
public final class TagResources {
    /**
     * The fields are listed alphabetically; the ids themselves carry no order.
     */
    public static final int tag_abs = R.drawable.tag_abs;
    public static final int tag_advanced_users = R.drawable.tag_advanced_users;
    public static final int tag_arms = R.drawable.tag_arms;
    public static final int tag_back = R.drawable.tag_back;
    public static final int tag_beginner = R.drawable.tag_beginner;
    public static final int tag_butt = R.drawable.tag_butt;
    public static final int tag_challenges = R.drawable.tag_challenges;
    public static final int tag_chest = R.drawable.tag_chest;
    public static final int tag_endurance = R.drawable.tag_endurance;
    public static final int tag_fat_burning = R.drawable.tag_fat_burning;
    public static final int tag_high_intensity = R.drawable.tag_high_intensity;
    public static final int tag_interval = R.drawable.tag_interval;
    public static final int tag_ladies = R.drawable.tag_ladies;
    public static final int tag_legs = R.drawable.tag_legs;
    public static final int tag_office = R.drawable.tag_office;
    public static final int tag_shoulders = R.drawable.tag_shoulders;
    public static final int tag_strength = R.drawable.tag_strength;
    public static final int tag_stretching = R.drawable.tag_stretching;
    public static final int tag_thighs = R.drawable.tag_thighs;
    public static final int tag_warmup = R.drawable.tag_warmup;
}

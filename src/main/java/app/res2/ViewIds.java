/*
 * Copies six R.id values into static final ints with identical names. Lookups and id comparisons
 * made with these fields match R.id exactly; there are no methods or state.
 */
package app.res2;

import com.drabedex.home.workouts.R;

/**
 * View ids the code reads through this class, set from the generated R.
 */
public final class ViewIds {
    public static final int menu_share_file = R.id.menu_share_file;
    public static final int menu_share_instagram = R.id.menu_share_instagram;
    public static final int menu_share_twitter = R.id.menu_share_twitter;
    public static final int menu_share_vk = R.id.menu_share_vk;
    public static final int share_content = R.id.share_content;
    public static final int share_progressBar = R.id.share_progressBar;
}

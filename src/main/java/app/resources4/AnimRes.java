/*
 * Holds four R.anim ids; CommonUtils passes the open pair and the close pair, enter before exit,
 * to overridePendingTransition.
 */
package app.resources4;

import com.drabedex.home.workouts.R;

/**
 * Animation ids the code reads through this class, set from the generated R.
 */
public final class AnimRes {
    public static final int activity_close_enter = R.anim.activity_close_enter;
    public static final int activity_close_exit = R.anim.activity_close_exit;
    public static final int activity_open_enter = R.anim.activity_open_enter;
    public static final int activity_open_exit = R.anim.activity_open_exit;
}

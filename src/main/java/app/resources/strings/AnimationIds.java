/*
 * Holds two R.anim ids as static final ints with matching names; there are no methods or instance
 * state.
 */
package app.resources.strings;

import com.drabedex.home.workouts.R;

/**
 * Animation ids the code reads through this class, set from the generated R.
 */
public final class AnimationIds {
    public static final int stage_animator_exit = R.anim.stage_animator_exit;
    public static final int stage_animator_open = R.anim.stage_animator_open;
}

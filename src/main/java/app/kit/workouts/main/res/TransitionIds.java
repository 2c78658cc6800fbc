/*
 * Holds one transition resource id, which TransitionInflater turns into a Transition.
 */
package app.kit.workouts.main.res;

import com.drabedex.home.workouts.R;

/**
 * Transition ids the code reads through this class, set from the generated R.
 */
public final class TransitionIds {
    public static final int ewazem_nlkur_vbqph = R.transition.ewazem_nlkur_vbqph;
}

/*
 * Serves as the share-target listener for a share popup menu on a workout summary screen; it only
 * stores the fragment reference.
 */
package app.workout.screens;

import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;

import share.SharePopupMenu;

public class FragmentCallbackListener implements SharePopupMenu.OnShareTargetListener {
    public final WorkoutSummaryFragment fragment;

    public FragmentCallbackListener(WorkoutSummaryFragment fragment) {
        this.fragment = fragment;
    }
}

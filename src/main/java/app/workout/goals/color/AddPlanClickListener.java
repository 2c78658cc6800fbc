/*
 * Click handler that asks the owning fragment's presenter to load fragment 24 through its fragment
 * changer whenever the view is tapped.
 */
package app.workout.goals.color;

import android.view.View;

public class AddPlanClickListener implements View.OnClickListener{
    public final WorkoutsListFragment fragment;

    public AddPlanClickListener(WorkoutsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getPresenter().fragmentChanger.loadFragment(24);
    }
}

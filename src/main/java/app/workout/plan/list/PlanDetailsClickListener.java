/*
 * Click handler that opens the plan's details through the fragment's plan launcher, passing the
 * plan id. The plan is read at click time, so it must already be loaded.
 */
package app.workout.plan.list;

import android.view.View;

import com.drabedex.android.app.BaseFragmentChanger;

public class PlanDetailsClickListener implements View.OnClickListener
{
    public final WorkoutPlanFragment fragment;


    public PlanDetailsClickListener(WorkoutPlanFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view)
    {
        ((BaseFragmentChanger.Launcher) fragment.openPlanCallback).show(fragment.plan.getId());
    }
}

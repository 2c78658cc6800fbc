/*
 * Click handler for the plan screen's start button; it acts on the plan's current workout. A rest
 * day (zero exercises) shows its name in a toast, is marked completed, refreshes the list and
 * saves the plan. Any other workout is launched by its id, after the pro access check.
 */
package app.workout.plan.list;

import android.view.View;
import android.widget.Toast;

import com.drabedex.android.app.BaseFragmentChanger;

public class StartWorkoutClickListener implements View.OnClickListener
{
    public final WorkoutPlanFragment fragment;


    public StartWorkoutClickListener(WorkoutPlanFragment fragment)
    {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View view)
    {
        if (fragment.plan.getCurrentWorkout().getWorkout().getExerciseCount() == 0)
        {
            Toast.makeText(fragment.getActivity(), fragment.plan.getCurrentWorkout().getWorkout().getName(), Toast.LENGTH_SHORT).show();
            fragment.plan.getCurrentWorkout().setCompleted(true);
            fragment.adapter.notifyDataSetChanged();
            fragment.saveAndExit();
        }
        else
        {
            // checkWorkoutAccess shows its own dialog and returns true when the launch must stop.
            if (fragment.plan.getCurrentWorkout().getWorkout().isProWorkout() && fragment.checkWorkoutAccess(fragment.plan.getCurrentWorkout().getWorkout()))
                return;

            ((BaseFragmentChanger.Launcher) fragment.startWorkoutCallback).show(fragment.plan.getCurrentWorkout().getId());
        }
    }
}

/*
 * Caches the views of one workout row, found once by id when the row is inflated, so
 * WorkoutsAdapter.getView can rebind a recycled row without searching its view tree again.
 */
package app.workouts.list.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.res.ids2.ViewIds;

public class ViewHolder
{
  public TextView titleView;
  public TextView durationView;
  public TextView exerciseCountView;
  public View colorView;
  public ViewGroup exerciseCountContainer;

  public ViewHolder(View v)
  {
    titleView = (TextView)v.findViewById(ViewIds.workoutTitle);
    durationView = (TextView)v.findViewById(ViewIds.workoutDuration);
    exerciseCountView = (TextView)v.findViewById(ViewIds.workoutExerciseCount);
    colorView = v.findViewById(ViewIds.workoutColor);
    // The adapter hides this whole container for workouts without exercises.
    exerciseCountContainer = (ViewGroup)v.findViewById(ViewIds.workoutDetailsContainer);
    TextView iconView = (TextView)v.findViewById(ViewIds.workoutIcon);
  }
}

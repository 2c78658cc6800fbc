/*
 * Backs the workout list with an ArrayAdapter of workout definitions whose contents are replaced
 * each time a plan is loaded or saved. Each row shows the workout's name, duration and exercise
 * count, plus a swatch tinted in its plan's color. Recycled rows are rebound through the
 * ViewHolder stored as the view's tag.
 */
package app.workouts.list.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.core.graphics.drawable.DrawableCompat;

import app.res.ids2.Drawable2;
import app.res.ids2.LayoutIds;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

import java.util.Collection;

public class WorkoutsAdapter extends ArrayAdapter<WorkoutDefinitionDb>
{
  public Context context;
  public LayoutInflater inflater;

  public WorkoutsAdapter(Context context)
  {
    super(context, LayoutIds.workoutItemSimple);
    this.context = context;
    inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  public void replaceWorkouts(Collection<WorkoutDefinitionDb> workoutDefinitions)
  {
    // Clearing first makes this a replace rather than an append; a null collection leaves the list
    // empty.
    clear();
    if(workoutDefinitions != null)
      for(WorkoutDefinitionDb workoutDefinition : workoutDefinitions)
        add(workoutDefinition);
  }

  @Override
  public long getItemId(int position)
  {
    // Reports the workout's own id rather than the position; the list's click handler receives
    // this value.
    return getItem(position).getId();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    ViewHolder viewHolder;
    if(convertView == null)
    {
      // A holder is created only for a newly inflated row; recycled rows already carry theirs in
      // the tag.
      convertView = inflater.inflate(LayoutIds.workoutItem, parent, false);
      viewHolder = new ViewHolder(convertView);
      convertView.setTag(viewHolder);
    }
    else
      viewHolder = (ViewHolder)convertView.getTag();

    WorkoutDefinitionDb workoutDefinitionDb = getItem(position);
    viewHolder.titleView.setText(workoutDefinitionDb.getName());
    int exerciseCount = workoutDefinitionDb.getExerciseCount();
    if(exerciseCount != 0)
    {
      // formatElapsedTime takes seconds, so getTime() is treated as milliseconds: 90000 becomes 90
      // and is shown as "01:30".
      viewHolder.durationView.setText(DateUtils.formatElapsedTime(workoutDefinitionDb.getTime() / 1000));
      viewHolder.exerciseCountView.setText(String.valueOf(exerciseCount));
      viewHolder.exerciseCountContainer.setVisibility(View.VISIBLE);
    }
    else
    {
      // Rows with no exercises hide both the duration and the count.
      viewHolder.exerciseCountContainer.setVisibility(View.GONE);
    }

    Drawable d = context.getResources().getDrawable(Drawable2.workoutColorBackground);
    // mutate gives this row its own drawable state, so tinting it does not change other rows drawn
    // from the same resource.
    d = DrawableCompat.wrap(d).mutate();
    DrawableCompat.setTint(d, workoutDefinitionDb.getWorkoutPlan().getColor().getPrimaryColor());
    viewHolder.colorView.setBackgroundDrawable(d);

    return convertView;
  }
}

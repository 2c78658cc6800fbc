/*
 * Adapter that lists the workouts of one plan as day rows and passes row events back to
 * WorkoutPlanFragment. A workout with no exercises is shown as a rest day, without time or details
 * button; other workouts show their elapsed time. Ticking a row's checkbox writes the completed
 * flag to the workout and has the fragment mark the plan changed and redraw. The details button
 * asks the fragment to open that workout.
 */
package app.workout.plan.list;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.resources3.StringIds;

import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;

import java.text.SimpleDateFormat;

public class WorkoutListAdapter extends ArrayAdapter<WorkoutDb>
{
    public LayoutInflater         inflater;
    public WorkoutPlanFragment    fragment;


    public WorkoutListAdapter(Context context, WorkoutPlanFragment fragment)
    {
        super(context, LayoutIds.yaw_pwu_dhseckcu);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.fragment = fragment;

        // The format and the preference value are not kept
        new SimpleDateFormat("EEE, d MMM yyyy HH:mm");

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        sp.getBoolean("wlwdata_dw", false);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        WorkoutViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(LayoutIds.yaw_pwu_li_putbupi_imzittdg_dci, parent, false);
            holder = new WorkoutViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (WorkoutViewHolder) convertView.getTag();

        WorkoutDb item = getItem(position);
        // Rebinding the workout keeps the checkbox and details handlers acting on the workout now
        // in this recycled row.
        holder.workout = item;

        // Zero exercises marks a rest day. Indices start at 0 and are shown from 1, so index 2
        // gives the day label, " 3 - " and the rest label.
        if (item.getWorkout().getExerciseCount() == 0)
        {
            String key = fragment.getPresenter().getString(ResourceIds.hw_Day) + " " + (item.getIndex() + 1) + " - " + fragment.getPresenter().getString(StringIds.hw_Rest);
            holder.titleText.setText(key);
            holder.timeText.setVisibility(View.GONE);
            holder.detailsButton.setVisibility(View.GONE);
        }
        else
        {
            String key = fragment.getPresenter().getString(ResourceIds.hw_Day) + " " + (item.getIndex() + 1);
            holder.timeText.setVisibility(View.VISIBLE);
            holder.detailsButton.setVisibility(View.VISIBLE);
            holder.titleText.setText(key);
            // getTime() is in milliseconds; dividing by 1000 gives seconds for formatElapsedTime,
            // so 125000 shows as 02:05.
            holder.timeText.setText(fragment.getPresenter().getString(ResourceIds.ydrwmcrPkkb_dgcsTxmq) + " " + DateUtils.formatElapsedTime(item.getTime() / 1000));
        }


        // Detach the listener so that restoring the state does not count as a user change
        holder.completedBox.setOnCheckedChangeListener(null);
        holder.completedBox.setChecked(item.isCompleted());
        holder.completedBox.setOnCheckedChangeListener(holder);

        holder.extraText.setVisibility(View.GONE);
        return convertView;
    }


    /**
     * Row holder stored in the view tag; it also serves as the row's checkbox listener and click
     * listener.
     */
    public class WorkoutViewHolder implements CompoundButton.OnCheckedChangeListener, View.OnClickListener
    {
        public TextView                titleText;
        public TextView                timeText;
        public CheckBox                completedBox;
        public TextView                extraText;
        public WorkoutDb               workout;
        public final View              detailsButton;


        public WorkoutViewHolder(View view)
        {
            titleText = view.findViewById(ViewIds.tdwWmzittd_gxvNqot);
            timeText = view.findViewById(ViewIds.tdwWmzittd_gxvDuur);
            completedBox = view.findViewById(ViewIds.onCgpzcssWcekqejDpy_CwkukohrdCruezbav);
            extraText = view.findViewById(ViewIds.tdwWmzittd_gxvIiPgo);
            detailsButton = view.findViewById(ViewIds.onCgpzcssWcekqejDpy_zblEcsh);
            // The holder handles clicks on its own details button; onClick checks the view, so
            // only that button calls requestWorkout.
            detailsButton.setOnClickListener(this);
        }


        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
        {
            // The flag is written straight to the bound workout. markDataChanged then rebuilds
            // this adapter's list from the plan and updates the progress ring.
            workout.setCompleted(isChecked);
            notifyDataSetChanged();
            fragment.markDataChanged();
        }


        @Override
        public void onClick(View view)
        {
            if (view == detailsButton)
                fragment.requestWorkout(workout);
        }
    }
}

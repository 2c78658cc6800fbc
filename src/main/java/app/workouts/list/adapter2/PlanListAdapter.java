/*
 * Binds WorkoutPlanDefinitionDb entries into PlanViewHolder rows. Each row shows the plan's name,
 * a tinted colour bar, count and duration, tags, and an author line for two plans matched by name.
 * setPlans swaps the list and redraws every row. onBindViewHolder also attaches a
 * PlanClickListener that forwards taps to the ViewLongClickListener given to the constructor.
 */
package app.workouts.list.adapter2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.WorkoutHelper;
import app.ui.navigation.ChangerDelegate;
import app.ui.drag.ViewLongClickListener;
import app.res.ids2.Drawable2;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.helper.AppHelper;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;

import java.util.ArrayList;
import java.util.List;

public class PlanListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setPlans. setPlans replaces it by reference, and
     * it must not be null since getItemCount calls size().
     */
    public List<WorkoutPlanDefinitionDb> plans = new ArrayList<>();

    public ChangerDelegate resources;
    public Context context;
    public ViewLongClickListener itemClickListener;
    public LayoutInflater inflater;

    /**
     * Stable ids are turned on here and come from each plan's id, so plans in one list need
     * distinct ids.
     */
    public PlanListAdapter(ViewLongClickListener itemClickListener, ChangerDelegate resources, Context context) {
        this.context = context;
        this.resources = resources;
        this.itemClickListener = itemClickListener;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        setHasStableIds(true);
    }

    /**
     * notifyDataSetChanged rebinds every row, since the old and new lists are not compared.
     */
    public void setPlans(List<WorkoutPlanDefinitionDb> plans) {
        this.plans = plans;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    @Override
    public long getItemId(int position) {
        return plans.get(position).getId();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WorkoutPlanDefinitionDb plan = plans.get(position);
        PlanViewHolder castedHolder = (PlanViewHolder) holder;

        castedHolder.nameText.setText(WorkoutHelper.getPlanDisplayName(resources, plan));
        // Both author views are reset first because holders are recycled; the divider stays hidden
        // in every case.
        castedHolder.authorText.setVisibility(View.VISIBLE);
        castedHolder.authorDivider.setVisibility(View.GONE);

        // Only two plan names, compared exactly, get an author line; every other plan hides it.
        if("Burn Fat Fast".equals(plan.getName())) {
            castedHolder.authorText.setText(AppHelper.getString2(ResourceIds.jl_fpigsdb_nuvret, context)+": Alex Example");
        }
        else if("10's Beginner Workout".equals(plan.getName())) {
            castedHolder.authorText.setText(AppHelper.getString2(ResourceIds.jl_fpigsdb_nuvret, context)+": Sam Sample");
        }
        else {
            castedHolder.authorText.setVisibility(View.GONE);
            castedHolder.authorDivider.setVisibility(View.GONE);
        }

        // mutate() gives this row its own drawable state, so the tint does not spread to other
        // users of the same drawable.
        Drawable colorWrap = DrawableCompat.wrap(ContextCompat.getDrawable(context, Drawable2.yaw_gk_wng_jotuewi_bjil)).mutate();
        DrawableCompat.setTint(colorWrap, plan.getColor().getPrimaryColor());
        castedHolder.colorBar.setBackgroundDrawable(colorWrap);

        List<WorkoutDefinitionDb> workouts = plan.getWorkoutList();

        // When the workout list is null or empty, the count and duration views are cleared on
        // this bind.
        if (workouts != null && !workouts.isEmpty())
        {
            // Times are in milliseconds and are divided down to seconds for formatElapsedTime; for
            // example, 125000 becomes 125 s and shows as "02:05".
            if (plan.isSingleWorkoutPlan())
            {
                WorkoutDefinitionDb single = workouts.get(0);
                int workoutExercisesCount = single.getExerciseCount();
                String time = DateUtils.formatElapsedTime(single.getTime() / 1000);
                castedHolder.countLabel.setText(resources.getString(ResourceIds.ydrwmcrPkkb_dgcsEmedaqqj));
                castedHolder.countValue.setText(String.valueOf(workoutExercisesCount));
                castedHolder.durationLabel.setText(resources.getString(ResourceIds.ydrwmcrPkkb_dgcsTxmq));
                castedHolder.durationValue.setText(time);

            } else {
                // Multi-workout plans show their workout count and a time range, which collapses
                // to one value when min and max are equal; for example, 300000 and 600000 show
                // "05:00 - 10:00".
                long maxTime = plan.getMaxTime();
                long minTime = plan.getMinTime();

                int workoutsCount = workouts.size();

                String minTimeString = DateUtils.formatElapsedTime(minTime / 1000);
                String maxTimeStirng = DateUtils.formatElapsedTime(maxTime / 1000);

                castedHolder.durationLabel.setText(resources.getString(ResourceIds.ydrwmcrPkkb_dgcsTxmq));

                if (minTime != maxTime) {
                    castedHolder.durationValue.setText(minTimeString + " - " + maxTimeStirng);
                }
                 else {
                    castedHolder.durationValue.setText(minTimeString);
                }

                castedHolder.countLabel.setText(resources.getString(ResourceIds.ydrwmcrPkkb_dgcsWdrwmcr));
                castedHolder.countValue.setText(String.valueOf(workoutsCount));
            }
        } else {
            castedHolder.countLabel.setText("");
            castedHolder.countValue.setText("");
            castedHolder.durationLabel.setText("");
            castedHolder.durationValue.setText("");
        }


        castedHolder.tagsText.setText(plan.getTagsAsString(context));

        // The listener is copied into the holder on every bind, and a new PlanClickListener is set
        // or the old one cleared, so a recycled row never keeps a stale handler.
        castedHolder.itemClickListener = itemClickListener;

        if(castedHolder.itemClickListener != null)
            castedHolder.itemView.setOnClickListener(new PlanClickListener(castedHolder));
        else
            castedHolder.itemView.setOnClickListener(null);

    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutIds.yaw_pwu_vyfxowdfnpn, parent, false);
        return new PlanViewHolder(view);
    }

}

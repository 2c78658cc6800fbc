/*
 * List adapter that shows workout plans for a plan list fragment, one recycled row per plan. When
 * a row's action view is tapped, it asks for confirmation through a message dialog. Each row keeps
 * a PlanItemViewHolder in its view tag. getView rebinds that holder to the plan now shown, and the
 * holder's click handler reads the bound plan to build the dialog parameters.
 */
package app.workout.plan.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.ads.WorkoutHelper;
import app.helper.AppHelper;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.ui.navigation.ChangerDelegate;
import app.security.CommonUtils;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import com.github.lzyzsd.circleprogress.ArcProgress;

public class PlanListAdapter extends ArrayAdapter<WorkoutPlanDb>
{
    public LayoutInflater      inflater;
    public WorkoutPlanListFragment      fragment;
    /**
     * Presenter taken from the fragment and passed to WorkoutHelper to resolve plan display names.
     */
    public final ChangerDelegate serviceContainer;


    public PlanListAdapter(WorkoutPlanListFragment fragment)
    {
        super(fragment.getActivity(), LayoutIds.yaw_pwu_dhseckcu);
        this.fragment = fragment;
        serviceContainer = fragment.getPresenter();
        fragment.getActivity();
        inflater = LayoutInflater.from(fragment.getActivity());
    }


    /**
     * The plan's database id is used as the row id, so an item click's id argument is the plan id
     * rather than the position.
     */
    @Override
    public long getItemId(int position)
    {
        return getItem(position).getId();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PlanItemViewHolder holder;
        if (convertView == null)
        {
            convertView = inflater.inflate(LayoutIds.yaw_pwu_li_putbupi_imzittdg_lkcj, parent, false);
            holder = new PlanItemViewHolder(convertView);

            // This runs only when a row is inflated; recycled rows keep the typeface already set.
            CommonUtils.applyTypeface(holder.nameText, CommonUtils.getLightTypeface(getContext()));

            convertView.setTag(holder);
        }
        else
            holder = ((PlanItemViewHolder)convertView.getTag());

        WorkoutPlanDb item = getItem(position);
        // Rebinding the plan on every call keeps the holder's click handler pointing at the plan
        // now shown in a recycled row.
        holder.plan = item;

        holder.nameText.setText(WorkoutHelper.getPlanDisplayName(serviceContainer, item.getWorkoutPlan()));
        // The detail line is the localized label, then ": ", then the plan's workout day count.
        holder.detailText.setText(AppHelper.getString2(ResourceIds.ydrwmcrPkkb_dcii, getContext()) + ": " +item.getWorkoutDays());
        holder.actionView.setOnClickListener(holder);
        holder.progressRing.setFinishedStrokeColor(item.getWorkoutPlan().getColor().getPrimaryColor());
        // The cast to int drops any fraction, so 66.7 percent shows as 66.
        holder.progressRing.setProgress((int)item.getCompletedPercentage());

        return convertView;
    }



    public class PlanItemViewHolder implements View.OnClickListener
    {
        public WorkoutPlanDb plan;
        public TextView nameText;
        public TextView detailText;
        public View     actionView;
        public ArcProgress progressRing;

        public PlanItemViewHolder(View v)
        {
            nameText = (TextView) v.findViewById(ViewIds.tdwWmzittd_gxvNqot);
            detailText = (TextView) v.findViewById(ViewIds.tdwWmzittd_gxvDuur);
            actionView = v.findViewById(ViewIds.tdwWmzittd_yaaDunttq);
            progressRing = (ArcProgress) v.findViewById(ViewIds.tdwWmzittd_crqqhghs);
        }
        @Override
        public void onClick(View v)
        {
            WorkoutPlanListFragment listFragment = fragment;
            WorkoutPlanDb selectedPlan = plan;
            // The confirmation text is one localized string with its {0} placeholder replaced by
            // another localized string.
            String message = listFragment.getStringById(ResourceIds.ttmatmFwnwMlWqbaqjte).replace("{0}", listFragment.getStringById(ResourceIds.ppvueirnnxTnb_MoCjrdcvrWnbybuvc));
            MessageDialog.Params params = new MessageDialog.Params(listFragment.getStringById(ResourceIds.em_nsbrtm_rrlgdu), message);
            // The row's plan is attached to the parameters before they go to the fragment's
            // message dialog.
            params.a(selectedPlan);
            ((DialogManagerImpl.a_2) listFragment.messageDialog).a(params);
        }
    }
}

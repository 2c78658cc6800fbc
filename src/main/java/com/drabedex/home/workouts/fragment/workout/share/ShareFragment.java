/*
 * Builds and shares a workout summary card. While the inherited shared flag is false,
 * onActivityCreated takes the ShareTarget from Params, inflates the card, fills its four text
 * views through ShareViews and adds it to the base class's content layout. It then posts a
 * PermissionCheckTask for the same target. getFileName builds the saved file name from the same
 * summary params. Both Params fields are read without null checks, so both must be set before the
 * fragment starts.
 */
package com.drabedex.home.workouts.fragment.workout.share;

import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.ads.WorkoutHelper;
import app.parcelable.ParcelField;
import app.fragment.BaseActivity;
import app.fragment.BaseHelper;
import share.BaseShareFragment;
import share.PermissionCheckTask;
import share.ShareTarget;
import app.main.MainActivityBase;
import app.res.ids2.LayoutIds;
import app.res.ids2.ViewIds;
import app.ui.navigation.ChangerDelegate;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.fragment.workout.WorkoutSummaryFragment;
import com.drabedex.utils.system.android.parcelable.BaseParcelable;
import com.drabedex.view.text.TextViewExtended;

public class ShareFragment extends BaseShareFragment<ShareFragment.Params> {

    public ShareViews views2;

    /**
     * Binds the navigation helper to this fragment, its lifecycle, the host activity and the saved
     * state.
     */
    @Override
    public BaseHelper createHelper(Bundle savedInstanceState) {
        return new ChangerDelegate(this, lifecycle, getShareActivity(), savedInstanceState);
    }

    /**
     * Both activity getters cast the host to MainActivityBase, so a host of any other type throws
     * ClassCastException.
     */
    @Override
    public BaseActivity getBaseActivity() {
        return (MainActivityBase) getActivity();
    }

    public MainActivityBase getShareActivity() {
        return (MainActivityBase) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Params params = getParams();

        // Card setup and the permission check run only while the shared flag is false.
        if (!shared) {
            target = params.workoutRef;

            // The layout is inflated with no parent, so its width and height come from the
            // LayoutParams given to addView below.
            View inflate = LayoutInflater.from(getContext()).inflate(LayoutIds.yaw_dzyllobg_urqtt_imzittd, null);
            views2 = new ShareViews(inflate);

            Params currentParams = getParams();
            WorkoutDefinitionDb workoutDefinitionDb = currentParams.summaryParams.getDefinition();
            views2.title.setText(WorkoutHelper.getPlanDisplayName(getHelper(), currentParams.summaryParams.getPlanDefinition()));
            // formatElapsedTime takes seconds, so the millisecond time is divided by 1000; for
            // example 754000 ms becomes 754 s, shown as "12:34".
            views2.duration.setText(DateUtils.formatElapsedTime(currentParams.summaryParams.getTime() / 1000L));
            // A user's own workout shows a one-based day out of the plan's workout days: index 2
            // in a 7-day plan gives "3/7". A single-workout plan shows "1/1", and any other plan
            // shows the workout definition's name.
            if (currentParams.summaryParams.isMyWorkout()) {
                WorkoutDb workoutDb = currentParams.summaryParams.getWorkout();
                WorkoutPlanDb workoutPlanDb = workoutDb.getMyWorkoutPlan();
                views2.workoutLabel.setText((workoutDb.getIndex() + 1) + "/" + workoutPlanDb.getWorkoutDays());
            }
            else if (workoutDefinitionDb.getWorkoutPlan().isSingleWorkoutPlan()) {
                views2.workoutLabel.setText("1/1");
            }
            else {
                views2.workoutLabel.setText(workoutDefinitionDb.getName());
            }

            // Concatenating with an empty string turns the count into text before it is set.
            views2.exerciseCount.setText("" + workoutDefinitionDb.getExerciseCount());
            // The card fills the content layout's width and takes only the height it needs.
            views.contentLayout.addView(inflate, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The task is posted to the helper's handler rather than run here, so it executes
            // after this callback returns.
            getHelper().handler.post(new PermissionCheckTask(this, params.workoutRef));
        }
    }

    @Override
    public String getFileName() {
        // The name is the plan name, then "_-_", then either "day_" plus the one-based index for a
        // user's own workout or the definition name. Spaces are then replaced throughout, so plan
        // "Full Body" with index 0 gives "Full_Body_-_day_1".
        WorkoutSummaryFragment.Params params = getParams().summaryParams;
        WorkoutPlanDefinitionDb statsDbExtended = params.getPlanDefinition();

        StringBuilder sb = new StringBuilder();
        sb.append(statsDbExtended.getName()).append("_-_");

        if (params.isMyWorkout()) {
            sb.append("day").append("_").append(params.getWorkout().getIndex() + 1);
        }
        else {
            sb.append(params.getDefinition().getName());
        }

        return sb.toString().replace(" ", "_");
    }

    /**
     * Holds the four text views of the inflated card that onActivityCreated fills.
     */
    public class ShareViews {

        public TextViewExtended duration;
        public TextViewExtended exerciseCount;
        public TextViewExtended title;
        public TextViewExtended workoutLabel;

        public ShareViews(View view) {
            LinearLayout linearLayout = view.findViewById(ViewIds.uwadc_rnsvs_lci);
            LinearLayout linearLayout2 = view.findViewById(ViewIds.uwadc_jjedLny);
            ImageView imageView = view.findViewById(ViewIds.uwadc_ghnx);
            TextViewExtended textViewExtended = view.findViewById(ViewIds.uwadc_utquchtCycraefcl);
            LinearLayout linearLayout3 = view.findViewById(ViewIds.uwadc_pnfrhLaa);
            this.title = (TextViewExtended) view.findViewById(ViewIds.uwadc_lflo);
            this.workoutLabel = (TextViewExtended) view.findViewById(ViewIds.uwadc_utqucht);
            this.exerciseCount = (TextViewExtended) view.findViewById(ViewIds.uwadc_ccdbqvsg);
            this.duration = (TextViewExtended) view.findViewById(ViewIds.uwadc_rnlo);
        }
    }

    /**
     * Parcelable arguments for this fragment, with both fields marked for parcelling. The empty
     * constructor leaves both fields null until they are assigned.
     */
    public static class Params extends BaseParcelable {

        @ParcelField
        public WorkoutSummaryFragment.Params summaryParams;
        @ParcelField
        public ShareTarget workoutRef;

        public Params() {

        }

        public Params(ShareTarget workoutId, WorkoutSummaryFragment.Params params) {
            workoutRef = workoutId;
            summaryParams = params;
        }
    }
}

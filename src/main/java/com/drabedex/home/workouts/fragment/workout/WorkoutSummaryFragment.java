/*
 * Shows the end-of-workout summary: elapsed time, the workout's place in its plan, a percentage
 * and the exercise count, with an animated icon and a share button. Params carries the figures,
 * built either from a live workout definition or from a history record, plus Google Fit session
 * fields. Leaving the screen goes through handleBackPressed, which uses per-plan counters in the
 * default SharedPreferences to choose between a reminder dialog and a rating dialog. Both dialogs
 * and the share launcher are created in onActivityCreated and must exist before a back press or a
 * share result arrives. A fitness client is built and used across onResume, onActivityResult and
 * onStop, with two flags kept across recreation.
 */
package com.drabedex.home.workouts.fragment.workout;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ads.WorkoutHelper;
import app.fragment.FragmentId;
import app.fragment.TypedMarker;
import share.BaseShareFragment;
import share.SharePopupMenu;
import share.ShareTarget;
import app.lifecycle.Resettable;
import app.events.callback.Placeholder;
import app.dialog.DialogButton;
import app.dialog.DialogCallback;
import app.dialog.DialogTag;
import app.dialog.ResultListener;
import app.parcelable.ParcelField;
import app.workouts.googlefit.SessionData;
import app.workouts.googlefit.SessionSync;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.about.BaseFragment;
import app.plan.reminder.PlanLookup;
import app.plan.reminder.ReminderOnlyFragment;
import app.workout.screens.ConnectionConnectedListener;
import app.workout.screens.ConnectionFailedListener;
import app.workout.screens.FragmentCallbackListener;
import app.helper.AppHelper;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutHistoryDb;
import com.drabedex.home.workouts.fragment.workout.share.ShareFragment;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import com.drabedex.utils.system.android.parcelable.BaseParcelable;
import com.drabedex.view.ValueLabelView;
import com.drabedex.view.text.TextViewExtended;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.api.Scope;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.text.DecimalFormat;
import java.text.NumberFormat;

/**
 * Reads its arguments through getParams and caches them in the params field when the content view
 * is created.
 */
@FragmentId(36)
public class WorkoutSummaryFragment extends BaseFragment<WorkoutSummaryFragment.Params, Placeholder> {
    /**
     * Holds the summary's views, looked up once per inflated layout by createContentView.
     */
    public class Views {
        public ImageView icon;
        public FloatingActionButton fab;
        public TextViewExtended titleView;
        public ValueLabelView durationView, workoutView, percentView, exercisesView;

        /**
         * Each cast requires the layout to give that id a view of the matching type, or a
         * ClassCastException is thrown here.
         */
        public Views(View containerView) {
            icon        = (ImageView)containerView.findViewById(ViewIds.yaw_uwppneh_swwccgy_gkms);
            titleView   = (TextViewExtended)containerView.findViewById(ViewIds.yaw_uwppneh_swwccgy_uwppnehNaoo);
            durationView = (ValueLabelView)containerView.findViewById(ViewIds.yaw_uwppneh_swwccgy_tijzd_1);
            workoutView = (ValueLabelView)containerView.findViewById(ViewIds.yaw_uwppneh_swwccgy_tijzd_2);
            percentView = (ValueLabelView)containerView.findViewById(ViewIds.yaw_uwppneh_swwccgy_tijzd_3);
            exercisesView = (ValueLabelView)containerView.findViewById(ViewIds.yaw_uwppneh_swwccgy_tijzd_4);
            fab         = (FloatingActionButton)containerView.findViewById(ViewIds.yaw_uwppneh_swwccgy_qpywdBha);
        }
    }

    public Views                                                                views;
    public Params                                                               params;
    /**
     * Reminder prompt shown on back press; the listener set in onActivityCreated handles its
     * answer.
     */
    public DialogCallback<MessageDialog.Params, DialogButton>                   exitDialog;
    /**
     * Offers to open a saved share image; its dialog data carries the ShareParams that produced
     * it.
     */
    public DialogCallback<MessageDialog.Params, DialogButton>                   shareDialog;
    /**
     * Launcher for the share screen; the result it delivers decides between shareDialog and a
     * snackbar.
     */
    public TypedMarker<ShareFragment.Params, BaseShareFragment.ShareParams>     shareFragment;
    /**
     * resolvingError and sentToFit are saved and restored under fixed bundle keys;
     * googleFitEnabled is read from preferences in onCreate.
     */
    public boolean                                                              googleFitEnabled, resolvingError = false, sentToFit = false;
    /**
     * Stays null until onResume runs with googleFitEnabled set, and is then reused.
     */
    public b.e.b.b.e.k.e_2                                                      fitnessClient = null;
    public SessionSync                                                          sessionSync;

    /**
     * Times are in milliseconds, since createContentView divides time by 1000 before formatting it
     * as elapsed seconds.
     */
    public static class Params extends BaseParcelable {
        @ParcelField
        public long                time, workoutTotalTime, startTime, endTime;
        @ParcelField
        public WorkoutDb           workout;
        @ParcelField
        public WorkoutDefinitionDb definition;
        @ParcelField
        public String              name, identifier, description;

        /**
         * Leaves every field at its default, so workout is null and isMyWorkout returns false.
         */
        public Params() {

        }

        /**
         * Leaves workout null, so the summary takes the definition path; fitSessionData must not
         * be null, since its fields are read directly.
         */
        public Params(WorkoutDefinitionDb definition, long exercisesTotalTime, long totalBreakTime, long totalTime, long workoutTotalTime,
                      SessionData fitSessionData) {
            this.time           = totalBreakTime;
            this.definition     = definition;
            this.workoutTotalTime   = workoutTotalTime;

            name        = fitSessionData.name;
            identifier  = fitSessionData.identifier;
            description = fitSessionData.description;
            startTime   = fitSessionData.startTime;
            endTime     = fitSessionData.endTime;
        }

        /**
         * workout is copied from the history record, so isMyWorkout depends on whether that record
         * has one; fitSessionData must not be null.
         */
        public Params(WorkoutHistoryDb historyDb, SessionData fitSessionData) {
            historyDb.getDate();
            this.workout = historyDb.getMyWorkout();
            this.definition     = historyDb.getWorkout();
            this.time           = historyDb.getTotalTime();
            historyDb.getExercisesTime();
            workoutTotalTime    = historyDb.getWorkoutTotalTime();

            name        = fitSessionData.name;
            identifier  = fitSessionData.identifier;
            description = fitSessionData.description;
            startTime   = fitSessionData.startTime;
            endTime     = fitSessionData.endTime;
        }

        public WorkoutDb getWorkout() {
            return workout;
        }

        public long getTime() {
            return time;
        }

        /**
         * Float division, so a zero workoutTotalTime yields Infinity, or NaN when time is also
         * zero, rather than an exception; for example 90000 over 120000 gives 75.0.
         */
        public float getPercent() {
            return (((float) time) / workoutTotalTime) * 100;
        }

        public WorkoutDefinitionDb getDefinition() {
            return definition;
        }

        /**
         * Throws NullPointerException when definition is null, as after the no-argument
         * constructor.
         */
        public WorkoutPlanDefinitionDb getPlanDefinition() {
            return definition.getWorkoutPlan();
        }

        public boolean isMyWorkout() {
            return workout != null;
        }

        /**
         * Copies the same five session fields the constructors read, into a new SessionData.
         */
        public SessionData toSessionData() {
            SessionData data = new SessionData();
            data.name = name;
            data.identifier = identifier;
            data.description = description;
            data.startTime = startTime;
            data.endTime = endTime;
            return data;
        }
    }

    @Override
    public View createContentView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching, leaving attachment to the caller of createContentView.
        ViewGroup containerView = (ViewGroup)inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmduf_asrlkfl, container, false);
        params = getParams();
        views = new Views(containerView);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // reset runs only when the "wlwdata_di" flag is unset, the host is a Resettable and the
        // definition id is outside the cooldown WorkoutHelper checks.
        if (!preferences.getBoolean("wlwdata_di", false) && getActivity() instanceof Resettable) {
            boolean withinCooldown = WorkoutHelper.isWithinCooldown(params.getDefinition().getId(), getActivity());
            if (!withinCooldown) {
                ((Resettable) getActivity()).reset();
            }
        }

        // At most two fraction digits, so a percentage of 33.333 shows as 33.33 with the locale's
        // separator.
        NumberFormat decimalFormat = DecimalFormat.getInstance();
        decimalFormat.setMaximumFractionDigits(2);

        views.titleView.setText(WorkoutHelper.getPlanDisplayName(getPresenter(), params.getPlanDefinition()));

        Crashlytics.log("Completed workout: " + params.getPlanDefinition());

        views.durationView.setLabel(getStringById(ResourceIds.ydrwmcrPkkb_dgcsTxmq));
        // For example, 125000 ms becomes 125 seconds, shown as minutes and seconds.
        views.durationView.setValueText(DateUtils.formatElapsedTime(params.getTime() / 1000));

        views.workoutView.setLabel(getStringById(ResourceIds.Wdrwmcr));
        if (params.isMyWorkout()) {
            WorkoutDb workout = params.getWorkout();
            WorkoutPlanDb workoutPlan = workout.getMyWorkoutPlan();
            // The index is zero-based, so index 2 in a five-day plan shows "3/5".
            views.workoutView.setValueText((workout.getIndex() + 1) + "/" + workoutPlan.getWorkoutDays());
        } else {
            WorkoutDefinitionDb workout = params.getDefinition();
            // Single-workout plans always show "1/1"; other plans show the definition's name,
            // since there is no user plan to count days in.
            if (workout.getWorkoutPlan().isSingleWorkoutPlan()) {
                views.workoutView.setValueText("1/1");
            } else {
                views.workoutView.setValueText(workout.getName());
            }
        }

        views.percentView.setLabel(getPresenter().getString(ResourceIds.jl_imzittd_fuowqtn_pmvc_ukzhe));
        views.percentView.setValueText(decimalFormat.format(params.getPercent()) + "%");

        views.exercisesView.setLabel(getStringById(ResourceIds.ydrwmcrPkkb_dgcsEmedaqqj));
        views.exercisesView.setValueText(String.valueOf(params.getDefinition().getExerciseCount()));

        // The icon starts at zero scale and grows to full size over 400 ms each time the view is
        // created.
        views.icon.setScaleX(0);
        views.icon.setScaleY(0);
        views.icon.animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(400)
                .start();

        views.fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSharePopup(WorkoutSummaryFragment.this, v);
            }
        });

        return containerView;
    }

    /**
     * Static so it can be called with any instance; the popup is anchored to the clicked view.
     */
    public static void showSharePopup(WorkoutSummaryFragment F, View v) {
        new SharePopupMenu(F.getContext(), v, new FragmentCallbackListener(F)).show();
    }

    /**
     * Returns true, consuming the back press, only when the reminder dialog is shown; otherwise it
     * runs checkReady and the default back handling, even after showing the rating dialog.
     */
    @Override
    public boolean handleBackPressed() {
        Params params = getParams();

        int count = 0;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());

        // The reminder prompt is offered at most twice per plan
        boolean shouldShowRatePrompt = false;
        if (getParams().isMyWorkout()) {
            WorkoutDb workout = getParams().getWorkout();
            WorkoutPlanDb workoutPlan = workout.getMyWorkoutPlan();

            // Counters are keyed "as_" plus the user plan id for user workouts, or "at_" plus the
            // plan definition id otherwise; any count below 2 allows the prompt.
            shouldShowRatePrompt = preferences.getInt("as_" + workoutPlan.getId(), 0) >= 2 ? false : true;
        } else {
            WorkoutPlanDefinitionDb definitionDb = getParams().getPlanDefinition();
            shouldShowRatePrompt = preferences.getInt("at_" + definitionDb.getId(), 0) >= 2 ? false : true;
        }

        // True only for user workouts whose plan already has reminders enabled.
        boolean alreadyReminding = params.isMyWorkout() && params.getWorkout().getMyWorkoutPlan().isReminderEnabled() ? true : false;

        // Example: a counter of 0 shows the dialog and stores 1, then 1 shows it and stores 2, and
        // from 2 on the rating dialog shows instead; when a reminder is already on and the counter
        // is below 2, neither dialog appears.
        if (shouldShowRatePrompt) {
            if (!alreadyReminding) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());

                if (getParams().isMyWorkout()) {
                    count = prefs.getInt("as_" + getParams().getWorkout().getMyWorkoutPlan().getId(), 0);
                    // The counter is raised before the dialog shows, so a cancelled dialog still
                    // uses up one of the two offers.
                    prefs.edit().putInt("as_" + getParams().getWorkout().getMyWorkoutPlan().getId(), count + 1).apply();
                } else {
                    count = prefs.getInt("at_" + getParams().getPlanDefinition().getId(), 0);
                    prefs.edit().putInt("at_" + getParams().getPlanDefinition().getId(), count + 1).apply();
                }

                MessageDialog.Params dialogParams = new MessageDialog.Params();
                dialogParams.setMessage(getPresenter().getString(ResourceIds.jl_csmqyhyb_WqebfYogLqijTyEaadvuWdrwmcrRdwwadgb));
                dialogParams.setPositiveButton(getPresenter().getString(ResourceIds.jl_csmqyhyb_WqebfYogLqijTyEaadvuWdrwmcrRdwwadgb_Stt));
                dialogParams.setCancelable(true);
                ((DialogManagerImpl.DialogHandle)exitDialog).show(dialogParams);
                return true;
            }
        } else {
            WorkoutHelper.buildRatingDialog((AppCompatActivity) getActivity()).show();
        }
        checkReady();

        return super.handleBackPressed();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Positive opens a reminder screen for the plan; negative or cancel leaves the screen.
        exitDialog = ((DialogManagerImpl) getPresenter().dialogManager).createDialog(MessageDialog.class);
        ((DialogManagerImpl.DialogHandle) exitDialog).setResultListener(new ResultListener<MessageDialog.Params, DialogButton>() {
            @Override
            public void onResult(MessageDialog.Params params, DialogButton button) {
                if (button.isPositive()) {
                    Params s = getParams();

                    if (s.isMyWorkout()) {
                        BaseFragmentChanger.Launcher reminderFragment = (BaseFragmentChanger.Launcher) getPresenter().fragmentChanger.createLauncher(ReminderOnlyFragment.class);
                        // Not put on the back stack, so going back from the reminder screen skips
                        // this summary.
                        reminderFragment.options.setPutOnStack(false);
                        // User workouts go to ReminderOnlyFragment with the user plan id; others
                        // go to PlanLookup with the plan definition id.
                        reminderFragment.show(s.getWorkout().getMyWorkoutPlan().getId());
                    } else {
                        BaseFragmentChanger.Launcher reminderFragment = (BaseFragmentChanger.Launcher) getPresenter().fragmentChanger.createLauncher(PlanLookup.class);
                        reminderFragment.options.setPutOnStack(false);
                        reminderFragment.show(s.getPlanDefinition().getId());
                    }
                } else if (button.isNegative() || button == DialogButton.CANCEL) {
                    // Matches the default back path, running checkReady before this fragment is
                    // popped.
                    checkReady();

                    getPresenter().fragmentChanger.popFragment();
                }
            }
        });

        // A null result is ignored; a file result with a path opens shareDialog, and any other
        // result with a message shows a snackbar.
        shareFragment = getPresenter().fragmentChanger.createLauncher(ShareFragment.class);
        shareFragment.attach(new app.fragment.ResultListener<BaseShareFragment.ShareParams>() {
            @Override
            public void deliverResult(DialogTag tag, BaseShareFragment.ShareParams shareParams) {
                if (shareParams != null) {
                    if (shareParams.target == ShareTarget.FILE && !TextUtils.isEmpty(shareParams.filePath)) {
                        MessageDialog.Params dialogParams = new MessageDialog.Params();
                        dialogParams.setMessage(shareParams.message);
                        dialogParams.setCancelable(true);
                        dialogParams.setPositiveButton(getPresenter().getString(ResourceIds.c6w_qpywd_tvlg_tkplae_mudx));
                        dialogParams.setNegativeButton(getPresenter().getString(ResourceIds.em_nsbrtm_qyouo));
                        // Stored on the dialog so its listener can read the file path back.
                        dialogParams.setData(shareParams);
                        ((DialogManagerImpl.DialogHandle)shareDialog).show(dialogParams);
                    } else if (!TextUtils.isEmpty(shareParams.message)) {
                        String errorMessage = shareParams.message;
                        // The snackbar is skipped when the fragment is no longer attached to an
                        // activity.
                        if (getActivity() != null) {
                            Snackbar.make(toolbarContentLayout.getRootView(), errorMessage, 0).show();
                        }
                    }
                }
            }
        });

        // Only a positive answer with data acts; a file that no longer exists is skipped without
        // notice.
        shareDialog = ((DialogManagerImpl) getPresenter().dialogManager).createDialog(MessageDialog.class);
        ((DialogManagerImpl.DialogHandle) shareDialog).setResultListener(new ResultListener<MessageDialog.Params, DialogButton>() {
            @Override
            public void onResult(MessageDialog.Params params, DialogButton button) {
                if (button.isPositive()) {
                    if (params.getData() != null) {
                        BaseShareFragment.ShareParams shareParams = (BaseShareFragment.ShareParams) params.getData();
                        File file = new File(shareParams.filePath);
                        if (file.exists()) {
                            Intent intent = new Intent();
                            // Lets the receiving viewer read the content URI without holding
                            // storage permission.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri uri;
                            // From Android N on, file URIs passed to other apps throw
                            // FileUriExposedException, so a content URI is made with the package
                            // name plus ".fileprovider" as authority.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                uri = FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".fileprovider", file);
                            } else {
                                uri = Uri.fromFile(file);
                            }
                            // The file is always typed as PNG, whatever its actual contents.
                            intent.setDataAndType(uri, "image/png");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle2(getPresenter().getString(ResourceIds.jl_imzittdCbmrvuvtd));
        setSubtitle2((String)null);

        // Both flags default to false on a fresh start and are restored from the keys written in
        // onSaveInstanceState.
        resolvingError = savedInstanceState != null && savedInstanceState.getBoolean("resolving_error", false);
        sentToFit = savedInstanceState != null && savedInstanceState.getBoolean("was_sent_to_fit", false);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Read once per creation, so a change to the "am" preference takes effect only when the
        // fragment is created again.
        googleFitEnabled = preferences.getBoolean("am", false);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (googleFitEnabled) {
            // Built once with two fitness write scopes and this fragment as connection and failure
            // listener.
            if (fitnessClient == null) {
                b.e.b.b.e.k.e_2.a_2 builder = new b.e.b.b.e.k.e_2.a_2(getActivity());
                builder.a(b.e.b.b.h.b_2.a);
                builder.a(b.e.b.b.h.b_2.c);
                builder.a(new Scope(1, "https://www.googleapis.com/auth/fitness.body.write"));
                builder.a(new Scope(1, "https://www.googleapis.com/auth/fitness.activity.write"));
                builder.a(new ConnectionConnectedListener(this));
                builder.a(new ConnectionFailedListener(this));
                fitnessClient = builder.a();
            }

            // Called on every resume, not only right after the client is built.
            fitnessClient.a();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean("resolving_error", resolvingError);
        outState.putBoolean("was_sent_to_fit", sentToFit);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of resolving a failed Google Fit connection
        if (requestCode == 6234) {
            // Cleared for any result code, so a failed or cancelled resolution is not retried from
            // here.
            resolvingError = false;

            if (resultCode == Activity.RESULT_OK) {
                // Called again only when the client exists and both of its checks return false.
                if (fitnessClient != null && !fitnessClient.e() && !fitnessClient.d()) {
                    fitnessClient.a();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Skipped when the client was never built or its check returns false.
        if (googleFitEnabled && fitnessClient != null && fitnessClient.d()) {
            fitnessClient.b();
        }
    }

    /**
     * Does nothing when "wlwdata_di" is set or the host is not a Resettable. Called on leaving,
     * either by the default back path or by a negative or cancel answer to the reminder dialog.
     */
    public final void checkReady() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
        if (!preferences.getBoolean("wlwdata_di", false)) {
            if (getActivity() instanceof Resettable) {
                Resettable ready = (Resettable)getActivity();
                ready.isReady();
            }
        }
    }

    /**
     * The message reads the resource text, the code in parentheses, then the header if not empty,
     * e.g. code 4 with header "x" gives "text (4) x"; any exception while building or showing it
     * is swallowed.
     */
    public final void showError(String header, int errorCode) {
        try {
            resolvingError = false;
            String message = AppHelper.getString2(ResourceIds.jl_smweqdFwg_GyeiaeFgbEwqyf, getActivity()) + " (" + Integer.toString(errorCode) + ") ";

            if (!TextUtils.isEmpty(header)) {
                message += header;
            }

            Snackbar.make(toolbarContentLayout.getRootView(), message, 0).show();
        } catch (Exception e) {

        }
    }
}

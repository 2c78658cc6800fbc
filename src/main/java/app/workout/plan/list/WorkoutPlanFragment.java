/*
 * Screen for one workout plan. It loads the plan by the id given as its parameter, then shows the
 * plan's progress, total time, day count and a list of its workouts. Loading and saving run
 * through managed tasks from the workout plan source: the load listener stores plan and calls
 * refreshContent, and the save listener clears the changed state. Workouts launch through a
 * launcher to the workout history screen. Pro workouts are gated by checkWorkoutAccess and by a
 * cooldown timestamp that the rewarded video callbacks record. navigateBack sets confirmed, so a
 * successful save then pops the screen.
 */
package app.workout.plan.list;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;

import app.ads.WorkoutHelper;
import app.task.TaskFuture;
import app.task.TaskManager;
import app.fragment.FragmentId;
import app.fragment.ResultListener;
import app.fragment.TypedMarker;
import app.workout.data.WorkoutPlanSource;
import app.helper.AppHelper;
import app.res.ids2.Drawable2;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.about.ExitConfirmFragment;
import app.about.Refreshable;
import app.about.BaseFragment;
import app.workout.dialog.TitledDialogFragment;
import app.ui.navigation.NavigationState;
import app.plan.reminder.ReminderOnlyFragment;
import app.workout.screens.WorkoutHistoryFragment;
import app.workouts.plan.MyWorkoutFragment;
import app.workouts.plan.EditWorkoutFragment;
import app.events.callback.Callbacks;
import app.events.callback.Placeholder;
import app.loader.LoadListener;
import app.lifecycle.Controllable;
import app.dialog.DialogTag;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.view.progressable.ProgressableLayout;
import com.drabedex.view.ripple.RippleButton;
import com.drabedex.view.text.TextViewExtended;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.util.Collection;
import java.util.Set;

@FragmentId(22)
public class WorkoutPlanFragment
extends ExitConfirmFragment<Long, Boolean>
implements AdapterView.OnItemClickListener, MoPubRewardedVideoListener, Refreshable
{
    public WorkoutPlanViews                views;
    /**
     * Plan id from getParams, set in onActivityCreated and passed to the load task.
     */
    public Long                            planId;
    /**
     * Loaded plan; it stays null until the load task delivers, and refreshContent and updateTitle
     * check for that.
     */
    public WorkoutPlanDb                   plan;
    public WorkoutListAdapter              adapter;

    /**
     * Launcher to WorkoutHistoryFragment, shown with the id of the WorkoutDb to start.
     */
    public TypedMarker<Integer, Placeholder> startWorkoutCallback;
    /**
     * Launcher to ReminderOnlyFragment, shown with the plan id by PlanDetailsClickListener.
     */
    public TypedMarker<Long, Placeholder>    openPlanCallback;
    /**
     * Save task; its listener clears the changed state when a save succeeds.
     */
    public TaskFuture<WorkoutPlanDb, Boolean>      planUpdater;


    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup dView;
        // TV and large screens get their own layout, with the same set of views.
        if (WorkoutHelper.isTvOrLargeScreen(getActivity()))
            dView = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_oi_ejrdcvr_vyfxowd_fttmgtq_skpyev, container, false);
        else
            dView = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_oi_ejrdcvr_vyfxowd_fttmgtq, container, false);

        views = new WorkoutPlanViews(dView, null);
        adapter = new WorkoutListAdapter(getActivity(), this);
        views.getListView().setAdapter(adapter);
        views.getListView().setOnItemClickListener(this);

        if (isMultiWindow())
            views.getProgressRing().setVisibility(View.GONE);

        // Both listeners read plan when clicked, so they depend on the plan having loaded.
        views.startLayout.setOnClickListener(new PlanDetailsClickListener(this));
        views.getActionButton().setOnClickListener(new StartWorkoutClickListener(this));


        return dView;
    }


    /**
     * After the inherited changed state is set, the screen is redrawn, so list ticks update the
     * ring and counts at once.
     */
    @Override
    public void markDataChanged()
    {
        super.markDataChanged();
        refreshContent();
    }


    /**
     * Starts the rewarded video flow: it shows the progress overlay with a two-line message,
     * registers this fragment as the MoPub rewarded video listener, and calls resume on the
     * Controllable activity. Later video callbacks close the overlay and clear the listener.
     */
    @Override
    public void refresh()
    {
        views.progressLayout.setHideContentOnProgress(true);
        views.progressLayout.onOpenWithTag(this, getStringById(ResourceIds.jl_LmibnmqAq) + "\n" + getStringById(ResourceIds.jl_LmibnmqAqIppe2));
        MoPubRewardedVideos.setRewardedVideoListener(this);
        ((Controllable)getActivity()).resume();
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        openPlanCallback = getPresenter().fragmentChanger.createLauncher(ReminderOnlyFragment.class);
        BaseFragmentChanger.Launcher planLauncher = (BaseFragmentChanger.Launcher) openPlanCallback;
        planLauncher.attach(new ResultListener()
        {
            @Override
            public void deliverResult(DialogTag tag, Object result)
            {
            }
        });

        // getParams gives the Long plan id this screen was opened with.
        planId = getParams();
        {
            TaskFuture task = ((WorkoutPlanSource) getPresenter().navigator.workoutPlanSource).getTask(WorkoutPlanSource.LoadPlanTask.class);
            TaskManager.ManagedTask loadTask = (TaskManager.ManagedTask) task;
            // views must already exist here, because the listener is built with its progress
            // layout. On delivery, the plan is stored and the screen redrawn.
            loadTask.attach(new LoadListener<Long, WorkoutPlanDb>(views.progressLayout)
            {
                @Override
                public void deliver(Long params, WorkoutPlanDb data)
                {
                    plan = data;
                    refreshContent();
                }
            });
            // The task takes its parameters as an array; here the array holds just the plan id.
            loadTask.start(new Long[]{planId});
        }


        startWorkoutCallback = getPresenter().fragmentChanger.createLauncher(WorkoutHistoryFragment.class);
        BaseFragmentChanger.Launcher workoutLauncher = (BaseFragmentChanger.Launcher) startWorkoutCallback;
        workoutLauncher.attach(new ResultListener()
        {
            @Override
            public void deliverResult(DialogTag tag, Object result)
            {
            }
        });

        {
            // Save task from the same plan source; saveAndExit starts it.
            planUpdater = ((WorkoutPlanSource) getPresenter().navigator.workoutPlanSource).getTask(WorkoutPlanSource.SavePlanTask.class);
            ((TaskManager.ManagedTask) planUpdater).attach(new Callbacks.BiAction<WorkoutPlanDb, Boolean>()
            {
                @Override
                public void perform(WorkoutPlanDb workoutPlanDb, Boolean aBoolean)
                {
                    // On success, the inherited changed flag is cleared and exit confirmation is
                    // disabled. The screen pops only if navigateBack set confirmed. saveAndExit
                    // alone, as after a rest day, keeps the screen open unless navigateBack ran
                    // earlier.
                    if (aBoolean)
                    {
                        dataChanged = false;
                        setExitEnabled(false);
                        if (confirmed)
                        {
                            getPresenter().fragmentChanger.popFragment();
                        }
                    }
                }
            });
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        setPendingVisible(true);
        getPresenter().getAppConfig().logFragmentName(getStringById(ResourceIds.ppvueirnnxTnb_MoCjrdcvrWnbybuvcEpv));
        setVisibleTypes(new BaseFragment.ScreenType[]{BaseFragment.ScreenType.GONE});
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        WorkoutDb workout = adapter.getItem(position);

        // Tapping a rest day only shows its name; unlike the start button, it does not mark the
        // day completed or save.
        if (workout.getWorkout().getExerciseCount() == 0)
        {
            Toast.makeText(getActivity(), workout.getWorkout().getName(), Toast.LENGTH_SHORT).show();
        }
        else
        {
            // The access check runs only for pro workouts, and when it returns true it has already
            // shown its dialog.
            if (workout.getWorkout().isProWorkout() && checkWorkoutAccess(workout.getWorkout()))
                return;

            // Logs the start event with the workout's name before launching the workout by its
            // WorkoutDb id.
            getPresenter().getAppConfig().logEventWithParam(getPresenter().getString(ResourceIds.Srrqcv_GnTcWotuewi), getPresenter().getString(ResourceIds.Srrqcv_GnTcWotuewi_MwWmwjyigs), workout.getWorkout().getName());
            ((BaseFragmentChanger.Launcher) startWorkoutCallback).show(workout.getId());
        }
    }


    @Override
    public void onResume()
    {
        super.onResume();
        // Resets the title, which depends on plan, and clears the subtitle.
        updateTitle();
        setSubtitle2((String) null);

    }


    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId)
    {

    }


    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId)
    {

    }


    /**
     * Records the cooldown timestamp under the current workout's definition id, the same id
     * isWithinCooldown reads, then closes the overlay. Nothing happens while plan is null or the
     * fragment is detached.
     */
    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward)
    {
        if (plan != null && isAttached())
        {
            WorkoutHelper.saveCooldownTimestamp(plan.getCurrentWorkout().getWorkout().getId(), getActivity());
            views.progressLayout.onClose(this);
        }
    }


    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId)
    {
        // The current workout starts only if isWithinCooldown accepts the stored timestamp, which
        // onRewardedVideoCompleted saves. The overlay closes and the listener is cleared either
        // way.
        if (isAttached() && WorkoutHelper.isWithinCooldown(plan.getCurrentWorkout().getWorkout().getId(), getActivity()))
            ((BaseFragmentChanger.Launcher) startWorkoutCallback).show(plan.getCurrentWorkout().getId());

        views.progressLayout.onClose(this);
        MoPubRewardedVideos.setRewardedVideoListener(null);
    }


    @Override
    public void onRewardedVideoLoadFailure(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode)
    {
        // 22 is the id this fragment is registered with
        if (isAttached() && NavigationState.currentIndex == 22)
        {
            // The load failure is shown as a long toast. The listener is cleared even when this
            // screen is not current.
            Toast.makeText(getActivity(), AppHelper.getString2(ResourceIds.yaw_FigqdnLbafsdiVipcwAi, getActivity()), Toast.LENGTH_LONG).show();
            String msg = AppHelper.getString2(ResourceIds.yaw_FigqdnLbafsdiVipcwAi, getActivity()) + " Error: " + errorCode;
            views.progressLayout.onClose(this);
        }

        MoPubRewardedVideos.setRewardedVideoListener(null);
    }


    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId)
    {
        // Only while attached and current, release is called on the Controllable activity that
        // refresh called resume on.
        if (isAttached() && NavigationState.currentIndex == 22)
        {
            ((Controllable)getActivity()).release();
        }
    }


    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode)
    {

    }


    @Override
    public void navigateBack()
    {
        // Setting confirmed before the inherited back handling lets the save listener pop the
        // screen once a save succeeds.
        confirmed = true;
        super.navigateBack();
    }


    @Override
    public void saveAndExit()
    {
        // Content stays visible during the save; the save task gets the whole plan as its only
        // parameter.
        views.progressLayout.setHideContentOnProgress(false);
        ((TaskManager.ManagedTask) planUpdater).start(new WorkoutPlanDb[]{plan});
    }


    public final void refreshContent()
    {
        // With no plan, or when detached, the list is emptied and nothing else is touched.
        if (plan == null || !isAttached())
        {
            adapter.clear();
            return;
        }

        updateTitle();

        ArrayAdapter<WorkoutDb> aa = adapter;
        {
            // The list is rebuilt from the plan on each call; a null workout collection leaves it
            // empty.
            Collection<WorkoutDb> workouts = plan.getWorkouts();
            aa.clear();
            if (workouts != null)
                aa.addAll(workouts);
        }

        // Header values are the completion ring, the total time converted from milliseconds (for
        // example 3725000 shows as 1:02:05), and the workout day count.
        views.progressRing.setProgress((int) plan.getCompletedPercentage());
        views.titleText.setText(DateUtils.formatElapsedTime(plan.getTotalTime() / 1000));
        views.countText.setText(String.valueOf(plan.getWorkoutDays()));
        // INVISIBLE keeps the button's space. StartWorkoutClickListener relies on the button being
        // visible only when a current workout exists.
        views.actionButton.setVisibility(plan.getCurrentWorkout() != null ? View.VISIBLE : View.INVISIBLE);

        // mutate gives this drawable its own state, so the white tint does not spread to other
        // users of the same resource.
        Drawable backgroundDrawable = DrawableCompat.wrap(getResources().getDrawable(Drawable2.kr_zmbgkhmogiqxi_lhurm_36nd)).mutate();
        DrawableCompat.setTint(backgroundDrawable, Color.WHITE);
        ViewCompat.setBackground(views.backgroundView, backgroundDrawable);

        views.emptyText.setText(getPresenter().getString(ResourceIds.em_ecbrnmqg_Rgwypsed));
    }


    public final void updateTitle()
    {
        // getActivity is needed below, so nothing happens while detached.
        if (!isAttached())
            return;

        if(plan != null)
        {
            // Large screens prefix the plan name with the screen heading and " - "; without a
            // plan, only the heading is shown.
            if (WorkoutHelper.isTvOrLargeScreen(getActivity()))
                getActivity().setTitle(getStringById(ResourceIds.ppvueirnnxTnb_MoCjrdcvrWnbybuvc) + " - " + WorkoutHelper.getPlanDisplayName(getPresenter(), plan.getWorkoutPlan()));
            else
                getActivity().setTitle(WorkoutHelper.getPlanDisplayName(getPresenter(), plan.getWorkoutPlan()));
        }
        else
            getActivity().setTitle(getStringById(ResourceIds.ppvueirnnxTnb_MoCjrdcvrWnbybuvc));
    }


    /**
     * Shows a dialog and returns true when the workout may not be started right away.
     */
    public final boolean checkWorkoutAccess(final WorkoutDefinitionDb workout)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // With the full-version flag set, no dialog is shown and the result is false.
        boolean isFullVersion = sp.getBoolean("wlwdata_dw", false);

        if (!isFullVersion)
        {
            sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            boolean isProAccessUnlocked = sp.getBoolean(AppHelper.getString2(ResourceIds.jl_wcg_IrPfbVgbikdn, getActivity()), false);

            // The first dialog, with only a positive button, is shown unless all three hold: pro
            // access not unlocked, a pro workout, and a Controllable activity.
            if (!(!isProAccessUnlocked && workout.isProWorkout() && getActivity() instanceof Controllable))
            {
                TitledDialogFragment dialog = TitledDialogFragment.newInstance(getStringById(ResourceIds.em_bpw_fukwyadvuIcPdmVcwrsca), getStringById(ResourceIds.em_bpw_uqyOalaIdhd));
                dialog.positiveText = AppHelper.getString2(ResourceIds.em_bpw_hgoqxDkpvggezamq, getActivity());
                dialog.show(getFragmentManager(), "am");
                return true;
            }
            else if (!WorkoutHelper.isWithinCooldown(workout.getId(), getActivity()))
            {
                // When all three hold and no cooldown timestamp is current, a dialog with
                // positive, negative and neutral buttons is shown instead. Within the cooldown,
                // the result is false.
                TitledDialogFragment dialog = TitledDialogFragment.newInstance(getStringById(ResourceIds.em_bpw_fukwyadvuIcPdmVcwrsca), getStringById(ResourceIds.yaw_PzmOmvmInhy_TtmbmzywxUbyoeu) + "\n\n" + getStringById(ResourceIds.yaw_PzmOmvmInhy_TtmbmzywxUbyoeu2));
                dialog.positiveText = AppHelper.getString2(ResourceIds.yaw_WirhgAr, getActivity());
                dialog.setNegativeText(AppHelper.getString2(ResourceIds.em_bpw_hgoqxDkpvggezamq, getActivity()));
                dialog.setShowNeutralButton(true);
                dialog.show(getFragmentManager(), "al");
                return true;
            }
        }

        return false;
    }


    public void requestWorkout(WorkoutDb workout)
    {
        // Opens MyWorkoutFragment with edit arguments built from the WorkoutDb id; each call
        // creates a new launcher.
        EditWorkoutFragment.EditWorkoutArgs args = new EditWorkoutFragment.EditWorkoutArgs(workout.getId(), true);
        ((BaseFragmentChanger.Launcher) getPresenter().fragmentChanger.createLauncher(MyWorkoutFragment.class)).show(args);
    }


    /**
     * Holds the views found in the content layout; both layout variants are looked up with the
     * same ids.
     */
    public class WorkoutPlanViews
    {
        public ProgressableLayout progressLayout;
        public ArcProgress        progressRing;
        public RippleButton       actionButton;
        public TextViewExtended   titleText;
        public TextViewExtended   countText;
        public LinearLayout       startLayout;
        public ImageView          backgroundView;
        public ListView           listView;
        public TextViewExtended   emptyText;

        // The listener argument is not used
        public WorkoutPlanViews(View dView, PlanDetailsClickListener listener)
        {
            progressLayout = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_tydPbctrgcicqlq);

            ViewGroup viewGroup = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_lcyzszf_eydvpizcz);
            progressRing = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_emwjyigPtywttseBip);
            actionButton = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_jrsSdoet);
            titleText = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_bmyzvTvmgVygl);
            countText = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_lydrVwrw);
            startLayout = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_jrsRoavnfoh);
            backgroundView = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_jrsRoavnfohIroz);
            listView = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_tgxs);
            emptyText = dView.findViewById(ViewIds.yaw_kgCzqbsatWyhmduf_jrsRoavnfohNpmq);
        }


        public ListView getListView()
        {
            return listView;
        }


        public RippleButton getActionButton()
        {
            return actionButton;
        }


        public ArcProgress getProgressRing()
        {
            return progressRing;
        }
    }
}

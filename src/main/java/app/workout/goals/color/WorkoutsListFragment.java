/*
 * Shows a vertical list of workout plans: either the plans matching a WorkoutsFilter from the
 * arguments, or all plans when no filter is given. onCreate reads the arguments and builds the
 * PlanListAdapter. createContentView picks one of three layouts from filter and showGoalImage,
 * then wires up the list, the goal image and the add button. onActivityCreated starts a load task
 * whose listener attaches the adapter and hands it the plans. The add button's listener is set in
 * onResume and cleared in onPause, and row taps arrive through itemClickListener, ending either in
 * a snackbar or in openPlan.
 */
package app.workout.goals.color;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.fragment.FragmentId;
import app.events.callback.Placeholder;
import app.loader.LoadListener;
import app.task.TaskFuture;
import app.ads.WorkoutHelper;
import ui.decoration.DividerItemDecoration;
import app.workout.data.WorkoutPlanFilterSource;
import app.about.BaseFragment;
import app.workouts.list.adapter2.PlanListAdapter;
import app.workouts.plan.CreateWorkoutFragment;
import app.workouts.plan.EditWorkoutFragment;
import app.ui.drag.ViewLongClickListener;
import app.res.ids2.Drawable2;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.helper.AppHelper;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutsFilter;
import com.drabedex.view.progressable.ProgressableLayout;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

@FragmentId(17)
public class WorkoutsListFragment extends BaseFragment {
    /**
     * Keys for the fragment arguments read in onCreate; ARG_WORKOUT_PLAN_ID is instead written by
     * openPlan into the bundle it passes on.
     */
    public static final String ARG_ALLOW_ADD = "EXTRA_AllowAdd";
    public static final String ARG_SHOW_GOAL = "EXTRA_ShowGoalImage";
    public static final String EXTRA_WORKOUT_BEAN = "EXTRA_WorkoutsFilter";
    public static final String ARG_WORKOUT_PLAN_ID = "WorkoutsListFragment.ARG_WORKOUT_PLAN_ID";

    /**
     * Created in onCreate but set on recyclerView only when a load task delivers, so the list has
     * no adapter until then.
     */
    public PlanListAdapter adapter;

    public LinearLayoutManager layoutManager;
    public RecyclerView recyclerView;
    public ProgressableLayout progressLayout;
    public FloatingActionButton addButton;

    /**
     * Null when the inflated layout has no view with that id, so every use checks it first.
     */
    public ImageView goalImage;

    /**
     * Null selects the load-all task and the plain layout; it is set only when the arguments
     * contain EXTRA_WORKOUT_BEAN.
     */
    public WorkoutsFilter filter;
    /**
     * When false, the add button is hidden and no FabScrollListener is added.
     */
    public boolean allowAdd = true;
    public boolean showGoalImage = false;

    /**
     * A boolean preference, keyed by a resource string and false when missing, decides what the
     * add button does. True opens CreateWorkoutFragment with null arguments; false shows an
     * indefinite snackbar whose action loads fragment 24.
     */
    public View.OnClickListener addClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getActivity());
            boolean betaTestAgree = sp.getBoolean(AppHelper.getString2(ResourceIds.jl_wcg_IrPfbVgbikdn, v.getContext()), false);

            if(betaTestAgree) {
                getPresenter().fragmentChanger
                        .createLauncher(CreateWorkoutFragment.class)
                        .show(null);
            } else {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(ViewIds.yaw_uwppnehclcxi_aakCwmwcsbntqb),
                        getText(WorkoutsListFragment.this, ResourceIds.em_bpw_fukwyadvuIcPdmVcwrsca), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getText(WorkoutsListFragment.this, ResourceIds.em_zydglzdwbn_GuvPra), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getPresenter().fragmentChanger.loadFragment(24);
                            }
                        });
                snackbar.show();
            }
        }
    };

    /**
     * PlanClickListener calls this on an ordinary row tap, despite the method name. A user plan,
     * while the "wlwdata_dw" preference is false or missing, gets an indefinite snackbar whose
     * action is an AddPlanClickListener. Every other plan goes to openPlan. The position indexes
     * adapter.plans directly.
     */
    public ViewLongClickListener itemClickListener = new ViewLongClickListener() {
        @Override
        public void onItemLongPress(View v, int position, long aLong) {
            WorkoutPlanDefinitionDb item = adapter.plans.get(position);

            if(item.isUserPlan() && !PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean("wlwdata_dw", false)) {
                Snackbar snackbar = Snackbar.make(getActivity().findViewById(ViewIds.yaw_uwppnehclcxi_aakCwmwcsbntqb),
                        getStringById(ResourceIds.em_bpw_fukwyadvuIcPdmVcwrsca) + " - " + getStringById(ResourceIds.rgoSsjqhqsdgiqxEzeidcl), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(getStringById(ResourceIds.em_zydglzdwbn_GuvPra), new AddPlanClickListener(WorkoutsListFragment.this));
                snackbar.show();
            } else {
                openPlan(item);
            }

        }
    };

    /**
     * Static accessor used by the anonymous load listeners to reach recyclerView.
     */
    public static RecyclerView getRecyclerView(WorkoutsListFragment fragment) {
        return fragment.recyclerView;
    }

    /**
     * Uses progressLayout and recyclerView stored by createContentView and filter from onCreate.
     * Each branch takes a task from the navigator's workoutSource, casts it to LoaderTask,
     * attaches a listener first and only then starts it. Both listeners set the adapter on the
     * list before passing it the plans.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WorkoutPlanFilterSource wFiltersBusiness = (WorkoutPlanFilterSource) getPresenter().navigator.workoutSource;

        if (filter != null)
        {
            TaskFuture.LoaderTask filterTask = (TaskFuture.LoaderTask) wFiltersBusiness.getTask(WorkoutPlanFilterSource.FilterPlansTask.class);
            filterTask.attach(new LoadListener<WorkoutsFilter, List<WorkoutPlanDefinitionDb>>(progressLayout) {

                    @Override
                    public void deliver(WorkoutsFilter args, List<WorkoutPlanDefinitionDb> ts) {
                        getRecyclerView(WorkoutsListFragment.this).setAdapter(adapter);
                        adapter.setPlans(ts);
                    }
                });
            // The filter is passed as the task's single argument.
            filterTask.start(new WorkoutsFilter[]{filter});

            // All four conditions are needed to show the goal image. For example, tags holding one
            // tag with showGoalImage true show that tag's image and label as subtitle; two tags,
            // or none, only clear the subtitle and leave the image as inflated.
            if (showGoalImage && filter.tags != null && filter.tags.size() == 1 && goalImage != null)
            {
                goalImage.setVisibility(View.VISIBLE);

                String tag = filter.tags.iterator().next();
                goalImage.setImageResource(WorkoutHelper.getTagResId(tag));
                setSubtitle2(WorkoutHelper.getTagLabel(tag, getActivity()));
            } else {
                setSubtitle2(null);
            }
        }
        else 
        {
            // Without a filter every plan is loaded; the task starts with an empty Placeholder
            // array and the subtitle is cleared.
            TaskFuture.LoaderTask loadAllTask = (TaskFuture.LoaderTask) wFiltersBusiness.getTask(WorkoutPlanFilterSource.LoadAllPlanTimesTask.class);
            loadAllTask.attach(new LoadListener<Placeholder, List<WorkoutPlanDefinitionDb>>(progressLayout){
                @Override
                public void deliver(Placeholder args, List<WorkoutPlanDefinitionDb> ts) {
                    getRecyclerView(WorkoutsListFragment.this).setAdapter(adapter);
                    adapter.setPlans(ts);
                }
            });
            loadAllTask.start(new Placeholder[0]);
            setSubtitle2(null);
        }
    }

    /**
     * Reads the arguments that onActivityCreated and the layout choice depend on. Missing
     * arguments keep the defaults: add allowed, no goal image and a null filter.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            allowAdd = getArguments().getBoolean(ARG_ALLOW_ADD, true);
            showGoalImage = getArguments().getBoolean(ARG_SHOW_GOAL, false);

            if (getArguments().containsKey(EXTRA_WORKOUT_BEAN))
                filter = (WorkoutsFilter)getArguments().getSerializable(EXTRA_WORKOUT_BEAN);
        }

        // The activity serves as the adapter's Context for its inflater and resources, and
        // itemClickListener is handed over so row taps reach this fragment.
        adapter = new PlanListAdapter(itemClickListener, getPresenter(), getActivity());
		setHasOptionsMenu(true);
        setPendingVisible(false);
        getPresenter().getAppConfig().logFragmentName(getStringById(ResourceIds.ppvueirnnxTnb_WetzogrPjfmcEag));
        Crashlytics.log(AppHelper.getString2(ResourceIds.ppvueirnnxTnb_WetzogrPjfmcEag, getActivity()));

        setVisibleTypes(new ScreenType[]{ScreenType.PHONE});
    }

    /**
     * Clearing the listener pairs with onResume, so the add button reacts only while the fragment
     * is resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        addButton.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();

        updateLayout();
        addButton.setOnClickListener(addClickListener);

        setTitle2(getStringById(ResourceIds.ppvueirnnxTnb_WetzogrPjfmc));

    }

    /**
     * Resolves a string resource through AppHelper with the fragment's activity; used inside the
     * anonymous listener, where this refers to the listener.
     */
    public static String getText(WorkoutsListFragment fragment, int resId) {
        return AppHelper.getString2(resId, fragment.getActivity());
    }

    /**
     * A filter with showGoalImage, a filter without it, and no filter each inflate a different
     * layout. The views found here are kept in fields for onActivityCreated and the listeners.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup fragmentRoot;

        if (filter != null)
        {
            if (showGoalImage)
            {
                fragmentRoot = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufntysrvwft_qecas, container, false);
            } else {
                fragmentRoot = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufntysrvwft_sdnpy, container, false);
            }
        } else {
            fragmentRoot = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_yyhmdufntysrvwft, container, false);
        }

        progressLayout = (ProgressableLayout) fragmentRoot.findViewById(ViewIds.yaw_uwppnehclcxi_aakPzmlqogfadvu);
        // The list is found under android.R.id.list and gets a divider and a vertical
        // LinearLayoutManager; its adapter comes later from the load listener.
        recyclerView = (RecyclerView) fragmentRoot.findViewById(android.R.id.list);
		recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), Drawable2.list_divider_material_light_inset));
        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        goalImage = (ImageView) fragmentRoot.findViewById(ViewIds.yaw_WwppnehGocv_kbgTyo);

        // setTransitionName exists only from API 21, and the name is also skipped on TV or large
        // screens.
        if (goalImage != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !WorkoutHelper.isTvOrLargeScreen(getActivity()))
            goalImage.setTransitionName("imageTag");

        addButton = (FloatingActionButton) fragmentRoot.findViewById(ViewIds.hpbAblWtquchtPvqp);

        // The scroll listener is added only when the button is allowed, since FabScrollListener
        // would call show() on a hidden button when the list scrolls up.
        if(!allowAdd){
            addButton.setVisibility(View.GONE);
        } else  {
           recyclerView.addOnScrollListener(new FabScrollListener(this));
        }

        return fragmentRoot;
    }

    /**
     * A plan with a single workout opens EditWorkoutFragment for its first workout's id, with true
     * as the second argument. Any other plan is passed on by id, in a one-entry bundle, to
     * createFragment with 3.
     */
    public final void openPlan(WorkoutPlanDefinitionDb dbItem) {
        if (dbItem.isSingleWorkoutPlan()) {
            try {
                int workoutId = dbItem.getWorkoutList().get(0).getId();

                getPresenter().fragmentChanger
                        .createLauncher(EditWorkoutFragment.class)
                        .show(new EditWorkoutFragment.EditWorkoutArgs(workoutId,true));

            } catch (IndexOutOfBoundsException e){
                // An empty workout list on a single-workout plan is logged with the plan name, and
                // the exception is rethrown so the failure still surfaces.
                Crashlytics.log("Failed getting workout for workout plan: "+dbItem.getName());
                throw e;
            }
        }
        else {
            Bundle data = new Bundle(1);
            data.putLong(ARG_WORKOUT_PLAN_ID, dbItem.getId());

            getPresenter().fragmentChanger.createFragment(3, data);
        }
    }
}

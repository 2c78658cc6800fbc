package app.workout.plan.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import app.about.BaseFragment;
import app.database2.AppDatabaseHelper;
import app.dialog.DialogButton;
import app.dialog.DialogCallback;
import app.dialog.DialogResultListener;
import app.dialog.DialogTag;
import app.events.callback.Placeholder;
import app.fragment.FragmentId;
import app.fragment.ResultListener;
import app.fragment.TypedMarker;
import app.helper.AppHelper;
import app.loader.LoadListener;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.task.TaskFuture;
import app.workout.data.WorkoutPlanSource;

import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDb;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import com.drabedex.view.progressable.ProgressableLayout;

import java.util.ArrayList;
import java.util.List;

@FragmentId(21)
public class WorkoutPlanListFragment extends BaseFragment<Placeholder, Placeholder> implements AdapterView.OnItemClickListener
{

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // The saved list is reused only while its size still equals the row count of the plan
        // table. Example: 4 saved plans and 5 rows means the table changed, so everything is
        // loaded again.
        if (savedInstanceState != null && savedInstanceState.containsKey(ARG_SCHEDULE_WORKOUT_PLANS))
        {
            plans = (ArrayList<WorkoutPlanDb>) savedInstanceState.getSerializable(ARG_SCHEDULE_WORKOUT_PLANS);
            long countOfPlans = AppDatabaseHelper.getHelper(getPresenter().context)
                    .getMyWorkoutPlanDao().countOf();
            if (plans.size() != countOfPlans)
                fetchWorkoutPlans();
            else
                setPlans(plans);
        } else
            fetchWorkoutPlans();

        // The adapter is created in onCreate and listView in createContentView, and both run
        // before this callback.
        listView.setAdapter(adapter);

        pendingSelection = getPresenter().fragmentChanger.createLauncher(WorkoutPlanFragment.class);
        // A true result from the plan screen means the plan changed, so the list is reloaded.
        pendingSelection.attach(new ResultListener<Boolean>()
        {
            @Override
            public void deliverResult(DialogTag dialogTag, Boolean planUpdated)
            {
                if(planUpdated)
                {
                    reloadPlans(WorkoutPlanListFragment.this);
                }
            }});

        messageDialog = ((DialogManagerImpl) getPresenter().dialogManager).createCallback(MessageDialog.class);

        // Only the positive button acts. It passes the plan carried as the dialog payload to
        // scheduleWorkoutPlan.
        messageDialog.setResultListener(new DialogResultListener() {
            @Override
            public void onResult(Object params, Object button) {
                MessageDialog.Params dialogParams = (MessageDialog.Params) params;
                if(((DialogButton) button).isPositive()) {
                    scheduleWorkoutPlan(WorkoutPlanListFragment.this, (WorkoutPlanDb) dialogParams.getPayload());
                }
            }
        });

        // The initial screen is shown only on a fresh start, not after state restore.
        if (savedInstanceState == null)
            getBaseActivity().handleCurrentIntent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        adapter = new PlanListAdapter(this);

        setMenuEnabled(false);
        getPresenter().getToolbarHelper()
                .setHeader(getResString(ResourceIds.workout_plans_header));

        setVisibleTypes(new ScreenType[]{ScreenType.PHONE});
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long id)
    {
        // Position i indexes the adapter, which holds the plans in the order setPlans received
        // them.
        WorkoutPlanDb planDb = adapter.getItem(i);
        // Opens the plan screen for this id. Its result reaches the listener set in
        // onActivityCreated.
        pendingSelection.show(planDb.getId());
    }

    @Override
    public void onResume()
    {
        super.onResume();
        updateLayout();

        // apply title and SubTitle
        getActivity().setTitle(getResString(ResourceIds.workout_plans_title));
        setSubtitle((String) null);
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState)
    {
        super.onSaveInstanceState(savedInstanceState);
        if (plans != null)
        {
            // The plans are copied into an ArrayList because putSerializable needs a Serializable
            // value and a List is not guaranteed to be one.
            savedInstanceState.putSerializable(ARG_SCHEDULE_WORKOUT_PLANS, new ArrayList<>(plans));
        }
    }

    public static void reloadPlans(WorkoutPlanListFragment fragment)
    {
        fragment.fetchWorkoutPlans();
    }

    /**
     * All three helpers resolve the string through the fragment's activity.
     */
    public static String getStringRes(WorkoutPlanListFragment fragment, int resId)
    {
        return AppHelper.getString(resId, fragment.getActivity());
    }

    public static String getTextRes(WorkoutPlanListFragment fragment, int resId)
    {
        return AppHelper.getString(resId, fragment.getActivity());
    }

    public static String getTextResAlt(WorkoutPlanListFragment fragment, int resId)
    {
        return AppHelper.getString(resId, fragment.getActivity());
    }

    /**
     * Loads every plan asynchronously, with progress shown in progressLayout. The result replaces
     * the current list through setPlans.
     */
    public final void fetchWorkoutPlans()
    {
        TaskFuture task = ((WorkoutPlanSource) getPresenter().navigator.workoutPlanSource)
                .getTask(WorkoutPlanSource.LoadAllPlansTask.class);
        task.onSuccess(new LoadListener<Placeholder, List<WorkoutPlanDb>>(progressLayout)
                {
                    @Override
                    public void deliver(Placeholder placeholder, List<WorkoutPlanDb> plans)
                    {
                        deliverPlans(WorkoutPlanListFragment.this, plans);
                    }
                });
        // The task takes no input, so it is started with an empty array.
        task.start(new Placeholder[0]);
    }

    public static void deliverPlans(WorkoutPlanListFragment fragment, List plans)
    {
        fragment.setPlans(plans);
    }

    /**
     * A non-empty list replaces the adapter contents and leaves emptyView's visibility as it was.
     * An empty list clears the adapter and shows emptyView.
     */
    public final void setPlans(List<WorkoutPlanDb> plans)
    {
        this.plans = plans;
        if(!plans.isEmpty()) {
            adapter.clear();
            adapter.addAll(plans);
        } else {
            adapter.clear();
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts DeletePlanTask with this one plan. ScheduleResultCallback then reports the outcome
     * and reloads the list.
     */
    public static void scheduleWorkoutPlan(WorkoutPlanListFragment fragment, WorkoutPlanDb planDb)
    {
        TaskFuture task = ((WorkoutPlanSource) fragment.getPresenter().navigator.workoutPlanSource)
                .getTask(WorkoutPlanSource.DeletePlanTask.class);
        task.onSuccess(new ScheduleResultCallback(fragment, fragment.progressLayout));
        task.start(new WorkoutPlanDb[]{planDb});
    }

    public TypedMarker<Long, Boolean> pendingSelection;
    public List<WorkoutPlanDb> plans;
    private static final String ARG_SCHEDULE_WORKOUT_PLANS = "ARG_SCHEDULE_WORKOUT_PLANS";
    public PlanListAdapter adapter;

    public ProgressableLayout progressLayout;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup rootView = (ViewGroup) inflater
                .inflate(LayoutIds.fragment_workout_plan_list, container, false);

        // These view fields stay null until createContentView has run.
        progressLayout = (ProgressableLayout) rootView
                .findViewById(ViewIds.progressable_layout);
        listView = (ListView) rootView.findViewById(android.R.id.list);
        listView.setOnItemClickListener(this);
        emptyView = rootView.findViewById(ViewIds.empty_view);
        return rootView;
    }

    public DialogCallback<MessageDialog.Params, DialogButton> messageDialog;
    public ListView listView;
    public View emptyView;
}

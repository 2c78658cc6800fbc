/*
 * Shows the workouts of one plan in a list and lets the user edit the plan, recolor it, open a
 * workout or use the floating button. onCreate reads the plan id argument and builds the adapter,
 * createContentView inflates the toolbar, list and button, and onActivityCreated binds the
 * adapter, starts loading the plan and wires up the color dialog and the plan launcher. The fields
 * these steps fill are what the click handlers later use. The loaded plan is kept in workoutPlan,
 * which controls whether the menu items are shown and is the object the color dialog edits and
 * saveWorkoutPlan stores.
 */
package app.workout.screens;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.view.progressable.ProgressableLayout;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.fragment.FragmentId;
import app.fragment.TypedMarker;
import app.events.callback.Callbacks;
import app.events.callback.Placeholder;
import app.loader.LoadListener;
import app.dialog.DialogCallback;
import app.dialog.ResultListener;
import app.task.TaskFuture;
import app.task.PendingTask;
import app.ads.WorkoutHelper;
import app.workout.data.WorkoutPlanFilterSource;
import app.res.ids2.LayoutIds;
import app.res.ids2.MenuIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.about.BaseFragment;
import app.workout.goals.color.ColorPickerDialog;
import app.plan.reminder.PlanLookup;
import app.workouts.list.adapter.WorkoutsAdapter;
import app.workouts.plan.EditWorkoutFragment;
import app.helper.AppHelper;

@FragmentId(3)
public class WorkoutsListFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
  public ListView                      listView;
  public WorkoutsAdapter               adapter;
  /**
   * Starts at 1 but is replaced from the fragment arguments in onCreate, before the load in
   * onActivityCreated reads it.
   */
  public long                          workoutPlanId = 1;
  public MenuItem                      editMenuItem;
  public MenuItem                      colorMenuItem;
  public TypedMarker<Long, Placeholder> fragmentChanger;
  public ProgressableLayout            progressLayout;
  public WorkoutPlanDefinitionDb       workoutPlan;
  public Toolbar                       toolbar;
  /**
   * Shared by the phone toolbar and by onOptionsItemSelected, so both menu paths run the same
   * actions; any other item returns false and is left to the caller.
   */
  public Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener()
  {
    @Override
    public boolean onMenuItemClick(MenuItem item)
    {
      if(item.getItemId() == ViewIds.editPlanMenuItem)
      {
        ((BaseFragmentChanger.Launcher)fragmentChanger).options.setPutOnStack(false);
        ((BaseFragmentChanger.Launcher)fragmentChanger).show(workoutPlanId);
        return (true);
      }
      else if(item.getItemId() == ViewIds.changeColorMenuItem)
      {
        ((DialogManagerImpl.DialogController)planPresenter).show(workoutPlan);
        return true;
      }
      return false;
    }
  };

  public DialogCallback<WorkoutPlanDefinitionDb, ColorPickerDialog.ColorChoice> planPresenter;

  public FloatingActionButton fab;

  public View.OnClickListener fabClickListener = new View.OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      getPresenter().fragmentChanger.loadFragment(12);
    }
  };

  /**
   * Keeps the edit and color items hidden while workoutPlan is null, since both actions need the
   * loaded plan. It runs again when the plan arrives and whenever a menu is built, and the null
   * checks cover a menu that has not been created yet.
   */
  public void updateMenuItemsVisibility()
  {
    boolean b = workoutPlan != null;
    if(editMenuItem != null)
      editMenuItem.setVisible(b);
    if(colorMenuItem != null)
      colorMenuItem.setVisible(b);
  }

  public static WorkoutPlanDefinitionDb getWorkoutPlan(WorkoutsListFragment fragment)
  {
    return fragment.workoutPlan;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);

    listView.setAdapter(adapter);
    // The plan detail task is taken from the shared workout source and then given a listener that
    // updates the screen when a result is delivered.
    final TaskFuture future = ((WorkoutPlanFilterSource)getPresenter().navigator.workoutSource).getTask(WorkoutPlanFilterSource.LoadPlanDetailTask.class);
    final LoadListener listener = new LoadListener(progressLayout)
    {
      @Override
      public void deliver(Object id, Object result)
      {
        WorkoutPlanDefinitionDb r = (WorkoutPlanDefinitionDb)result;
        // The result can arrive after the fragment has been detached, in which case nothing on
        // screen is touched.
        if(!isAttached())
          return;

        workoutPlan = r;

        // A title of the form "subtitle - title" is shown split in two parts
        String title = WorkoutHelper.getPlanDisplayName(getPresenter(), r);
        if(title.contains(" - "))
        {
          // For "Beginner - Full body", " - " starts at 8, so index is 11: the title becomes "Full
          // body" and the subtitle "Beginner".
          int index = title.indexOf(" - ") + 3;
          getActivity().setTitle(title.substring(index));
          setSubtitle2(title.substring(0, index - 3));
        }
        else
        {
          getActivity().setTitle(title);
          // Clears any subtitle set by an earlier result.
          setSubtitle2(null);
        }


        adapter.replaceWorkouts(WorkoutsListFragment.getWorkoutPlan(WorkoutsListFragment.this).getWorkouts());
        updateMenuItemsVisibility();
      }
    };
    {
      final PendingTask task = (PendingTask)future;
      task.attach(listener);
      // The listener is attached before the task starts so the delivery reaches it; the plan id is
      // the only task argument.
      task.start(new Long[]{workoutPlanId});
    }

    planPresenter = ((DialogManagerImpl)getPresenter().dialogManager).getDialog(ColorPickerDialog.class);
    ((DialogManagerImpl.DialogController)planPresenter).setResultListener(new ResultListener()
    {
      @Override
      public void onResult(Object plan, Object colorChoice)
      {
        ((WorkoutPlanDefinitionDb)plan).setColor(((ColorPickerDialog.ColorChoice)colorChoice).getColor());
        // The chosen color is written onto the plan object itself, so saveWorkoutPlan stores and
        // redraws the new color.
        saveWorkoutPlan(WorkoutsListFragment.this);
      }
    });

    fragmentChanger = getPresenter().fragmentChanger.createLauncher(PlanLookup.class);
  }

  /**
   * Starts the filter source's task with the current plan as its only argument and refreshes the
   * list from the plan's workouts right away, without waiting for the task. workoutPlan must
   * already be loaded.
   */
  public static void saveWorkoutPlan(WorkoutsListFragment fragment)
  {
    Callbacks<WorkoutPlanDefinitionDb, Boolean> plansCallback = ((WorkoutPlanFilterSource)fragment.getPresenter().navigator.workoutSource).queryPlanFilters();
    final PendingTask task = (PendingTask)plansCallback;
    task.start(new WorkoutPlanDefinitionDb[]{fragment.workoutPlan});
    fragment.adapter.replaceWorkouts(fragment.workoutPlan.getWorkouts());
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // The caller must supply this key in the arguments; the arguments bundle must not be null.
    workoutPlanId = getArguments().getLong("WorkoutsListFragment.ARG_WORKOUT_PLAN_ID");
    adapter = new WorkoutsAdapter(getActivity());

    setHasOptionsMenu(true);
    setPendingVisible(true);

    getPresenter().getAppConfig().logFragmentName(getStringById(ResourceIds.workoutsListScreenName));
    Crashlytics.log(AppHelper.getString2(ResourceIds.workoutsListScreenName, getActivity()));
    // Limits this screen to the phone screen type.
    setVisibleTypes(new ScreenType[]{ScreenType.PHONE});
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {
    // On TV or large screens the toolbar is hidden, so the menu goes into the activity's options
    // menu instead. On other screens createContentView fills the toolbar and nothing is added
    // here.
    if(WorkoutHelper.isTvOrLargeScreen(getActivity()))
    {
      inflater.inflate(MenuIds.workoutsListMenu, menu);
      editMenuItem = menu.findItem(ViewIds.editPlanMenuItem);
      colorMenuItem = menu.findItem(ViewIds.changeColorMenuItem);
      updateMenuItemsVisibility();
    }
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id)
  {
    WorkoutDefinitionDb workoutDefinition = adapter.getItem(position);
    // Only workouts with at least one exercise open the editor; empty ones just show their name in
    // a toast.
    if(workoutDefinition.getExerciseCount() > 0)
    {
      final TypedMarker d = getPresenter().fragmentChanger.createLauncher(EditWorkoutFragment.class);
      ((BaseFragmentChanger.Launcher)d).show(new EditWorkoutFragment.EditWorkoutArgs((int)id, true));
    }
    else
      Toast.makeText(getActivity(), workoutDefinition.getName(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    return menuItemClickListener.onMenuItemClick(item);
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // The button listener is removed on pause and set again in onResume, so taps are handled only
    // while the screen is resumed.
    fab.setOnClickListener(null);
  }

  @Override
  public void onPrepareOptionsMenu(Menu menu)
  {
    super.onPrepareOptionsMenu(menu);
    final MenuItem menuItem = menu.findItem(ViewIds.editPlanMenuItem);
    // The items exist in this menu only when onCreateOptionsMenu inflated them, which happens on
    // TV or large screens.
    if(menuItem == null)
      return;
    menuItem.setTitle(getStringById(ResourceIds.editPlanTitle));
    menu.findItem(ViewIds.changeColorMenuItem).setTitle(getStringById(ResourceIds.changeColorTitle));
  }

  @Override
  public void onResume()
  {
    super.onResume();
    fab.setOnClickListener(fabClickListener);
  }

  @Override
  public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    final View contentView = inflater.inflate(LayoutIds.workoutsListFragment, container, false);
    progressLayout = (ProgressableLayout)contentView.findViewById(ViewIds.progressLayout);

    toolbar = (Toolbar)contentView.findViewById(ViewIds.workoutsToolbar);
    if(WorkoutHelper.isTvOrLargeScreen(getActivity()))
    {
      // On these screens onCreateOptionsMenu puts the same menu into the options menu instead.
      toolbar.setVisibility(View.GONE);
    }
    else
    {
      toolbar.setOnMenuItemClickListener(menuItemClickListener);
      toolbar.inflateMenu(MenuIds.workoutsListMenu);
      // The item references are kept so updateMenuItemsVisibility can show them once the plan has
      // loaded.
      editMenuItem = toolbar.getMenu().findItem(ViewIds.editPlanMenuItem);
      colorMenuItem = toolbar.getMenu().findItem(ViewIds.changeColorMenuItem);
      toolbar.getMenu();
      editMenuItem.setTitle(getStringById(ResourceIds.editPlanTitle));
      colorMenuItem.setTitle(getStringById(ResourceIds.changeColorTitle));
      updateMenuItemsVisibility();
    }

    listView = (ListView)contentView.findViewById(android.R.id.list);
    listView.setOnItemClickListener(this);

    fab = (FloatingActionButton)contentView.findViewById(ViewIds.fab);

    return contentView;
  }
}

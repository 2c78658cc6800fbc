/*
 * Edits one workout definition. It shows the workout's exercises in a list, lets the user rename
 * the workout, add exercises and timed breaks, change repetition times and pick a plan color, and
 * offers copy, delete and start. The edited workout lives in the shared field workout. loadWorkout
 * renumbers its exercises and builds a fresh ExerciseListAdapter over them. Each edit then goes
 * through markDataChanged, which sets dataChanged and rebuilds the options menu so the save item
 * appears. Dialogs, launchers and background tasks are registered in onActivityCreated and answer
 * through result listeners, so that method must run before any of them is shown.
 */
package app.workouts.plan;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.WorkoutHelper;
import app.task.TaskFuture;
import app.fragment.FragmentId;
import app.fragment.TypedMarker;
import app.events.callback.Callbacks;
import app.events.callback.Placeholder;
import app.lifecycle.Controllable;
import app.security.SecurityChecker;
import app.dialog.DialogButton;
import app.dialog.DialogCallback;
import app.dialog.DialogTag;
import app.dialog.ResultListener;
import ui.decoration.DividerItemDecoration;
import app.imageloader.DefaultImageLoader;
import app.imageloader.ImageLoader;
import app.core.workouts.main.R;
import app.workouts.database.exercise.ExerciseSettingsSaver;
import app.workout.data.ExerciseDataProvider;
import app.workout.data.WorkoutPlanFilterSource;
import app.workout.data.WorkoutTasks;
import app.database2.AppDatabaseHelper;
import app.helper.AppHelper;
import app.ui.drag.ViewLongClickListener;
import app.ui.drag.touch.SwipeMarker;
import app.ui.drag.touch.TouchCallback;
import app.resources2.ResourceProvider;
import app.workout.plan.build.WorkoutItemsBuilder;
import app.about.BaseFragment;
import app.about.Refreshable;
import app.workout.dialog.ConfirmDialogFragment;
import app.workout.dialog.DurationPickerDialogFragment;
import app.workout.dialog.ExercisePickerDialogFragment;
import app.workout.dialog.TitledDialogFragment;
import app.ui.navigation.NavigationState;
import app.plan.reminder.PlanLookup;
import app.workout.goals.color.ColorPickerDialog;
import app.workout.screens.WorkoutDefinitionFragment;
import app.workout.screens.WorkoutResultFragment;
import app.ui.reorder.ExerciseListAdapter;
import app.workout.view.exercise.ExerciseRowView;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseBreakDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.preference.EditTextPreference;
import com.drabedex.preference.Separator;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import com.drabedex.view.progressable.ProgressableLayout;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.mopub.common.MoPubReward;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubRewardedVideoListener;
import com.mopub.mobileads.MoPubRewardedVideos;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Param and Result are passed through to BaseFragment. Subclasses supply loadInitialData and
 * isTemplateMode. The fragment itself serves as the name editor's preference listener, the
 * adapter's item listener, the rewarded video listener and the Refreshable target.
 */
@FragmentId(12)
public abstract class WorkoutEditorFragment<Param, Result> extends BaseFragment<Param, Result> implements SharedPreferences.OnSharedPreferenceChangeListener, SwipeMarker, ExerciseListAdapter.ExerciseItemListener, MoPubRewardedVideoListener, Refreshable
{
    public RecyclerView recyclerView;
    public TextView emptyView;
    public Separator separator;
    public EditTextPreference nameEditor;
    /**
     * Exercise catalog delivered by exercisesLoader. It stays null until that task reports, and
     * the fab is enabled only then.
     */
    public List<ExerciseDb>   exercises;
    /**
     * Replaced by each loadWorkout call. Its exercises list is the working copy that addExercise
     * and the repetition dialog change, and syncExercisesOrder copies it back into workout.
     */
    public ExerciseListAdapter adapter;
    public LinearLayoutManager layoutManager;
    public Button              actionButton;
    public FloatingActionButton fab;
    /**
     * Saved to and restored from the instance state under ARG_WORKOUT. Most methods dereference it
     * and its plan without a null check, so they assume a workout has been set or restored.
     */
    public WorkoutDefinitionDb workout;
    public ProgressableLayout      progressLayout;
    /**
     * Started at the end of its registration in onActivityCreated and cancelled in onDestroy.
     */
    public TaskFuture<Placeholder, List<ExerciseDb>> exercisesLoader;
    /**
     * Image loader obtained in onCreate and handed to every adapter built by loadWorkout. It is
     * destroyed in onDestroy.
     */
    public DefaultImageLoader                        audioController;

    public DialogCallback<MessageDialog.Params, DialogButton> confirmDialog;
    /**
     * Holds the DeleteWorkoutTask from the plan source. confirmDialog starts it, and on completion
     * it clears dataChanged and leaves the screen.
     */
    public TaskFuture<WorkoutDefinitionDb, Boolean> workoutUpdater;
    public DialogCallback<WorkoutPlanDefinitionDb, ColorPickerDialog.ColorChoice> planColorDialog;

    public DialogCallback<List<ExerciseDb>, WorkoutExerciseDb> exerciseAddDialog;
    public DialogCallback<WorkoutExerciseDb, DurationPickerDialogFragment.DurationResult> exerciseEditDialog;
    public DialogCallback<WorkoutExerciseDb, DurationPickerDialogFragment.DurationResult> repetitionEditDialog;
    public TypedMarker<Long, Placeholder> workoutPlanSelector;
    public TypedMarker<WorkoutDefinitionDb, WorkoutDefinitionDb> copyRequest;
    public ItemTouchHelper      itemTouchHelper;
    /**
     * Workout handed to applyPendingWorkout while workout was still null. setWorkout applies it
     * once a workout is set and the fragment is attached.
     */
    public WorkoutDefinitionDb pendingWorkout;
    /**
     * Unsaved-edits flag. It controls the visibility of the save menu item and the back-press
     * warning, and it survives recreation under ARG_DATA_CHANGED.
     */
    public boolean                                                dataChanged    = false;
    public DialogCallback<MessageDialog.Params, DialogButton> unsavedChangesDialog;
    /**
     * Set when the unsaved-changes dialog has been shown, so the next back press leaves instead.
     * markDataChanged clears it, so any new edit arms the warning again.
     */
    public boolean                                                warningShown   = false;

    /**
     * Installed on the fab in onResume and removed in onPause. User plans get a confirmation
     * dialog, and any other plan gets a snackbar.
     */
    public View.OnClickListener fabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            if (workout.getWorkoutPlan().isUserPlan())
            {
                new ConfirmDialogFragment().show(getFragmentManager(), "h");
            }
            else
            {
                final View content = getActivity().findViewById(R.id.yawCpmyydWcekqej_aakCwmwcsbntqb);
                Snackbar snackbar  = Snackbar.make(content, AppHelper.getString2(R.string.kcfa_YmzCkbgEfsjDtfmstrWnbybuvc, getActivity()), Snackbar.LENGTH_LONG);

                // While the boolean preference under this resource key is false, the snackbar
                // stays until dismissed and carries an action that opens the pro dialog. Otherwise
                // it is a plain long snackbar.
                if (!PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(AppHelper.getString2(R.string.jl_wcg_IrPfbVgbikdn, getActivity()), false))
                {
                    snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
                    snackbar.setAction(AppHelper.getString2(R.string.kcfa_CpjzdsNeyWetzogr, getActivity()), new View.OnClickListener() {
                        @Override
                        public void onClick(View v)
                        {
                            onProRequested(WorkoutEditorFragment.this);
                        }
                    });
                }

                snackbar.show();
            }
        }
    };
    /**
     * Forwards a long press to the row view itself. loadWorkout passes this listener to the
     * adapter only when editing of the plan is not blocked, and passes null otherwise.
     */
    public ViewLongClickListener itemClickListener = new ViewLongClickListener() {
        @Override
        public void onItemLongPress(View view, int position, long id)
        {
            ((ExerciseRowView) view).handleClick(view);
        }
    };
    /**
     * Installed on the start button in onResume. A non-pro workout, or a pro workout while the
     * preference is true, goes straight to startWorkout.
     */
    public View.OnClickListener actionClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            // Pro workouts go through the pro dialog or the rewarded video offer before they start
            if (workout.isProWorkout())
            {
                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getActivity());
                String preferenceKey = AppHelper.getString2(R.string.jl_wcg_IrPfbVgbikdn, getActivity());
                if (!preferences.getBoolean(preferenceKey, false))
                {
                    // The preference is already known to be false and the workout to be pro, so
                    // this reduces to whether the hosting activity implements Controllable.
                    // Without that, only the pro dialog is shown.
                    boolean rewardAvailable = !PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .getBoolean(AppHelper.getString2(R.string.jl_wcg_IrPfbVgbikdn, getActivity()), false) && workout.isProWorkout()
                            && getActivity() instanceof Controllable;
                    if (!rewardAvailable)
                    {
                        showProRequiredDialog();
                        return;
                    }

                    // Outside the cooldown window for this workout id, a dialog with an extra
                    // neutral button is shown and the workout does not start. Inside the window,
                    // execution falls through to startWorkout.
                    if (!WorkoutHelper.isWithinCooldown(workout.getId(), getActivity()))
                    {
                        final TitledDialogFragment titledDialogFragment = TitledDialogFragment.newInstance(getStringById(R.string.em_bpw_fukwyadvuIcPdmVcwrsca), getStringById(R.string.yaw_PzmOmvmInhy_TtmbmzywxUbyoeu) + "\n\n" + getStringById(R.string.yaw_PzmOmvmInhy_TtmbmzywxUbyoeu2));
                        titledDialogFragment.neutralText = AppHelper.getString2(R.string.yaw_WirhgAr, getActivity());
                        titledDialogFragment.setNegativeText(AppHelper.getString2(R.string.em_bpw_hgoqxDkpvggezamq, getActivity()));
                        titledDialogFragment.setShowNeutralButton(true);
                        titledDialogFragment.show(getFragmentManager(), "al");
                        return;
                    }
                }
            }

            startWorkout();
        }
    };

    /**
     * Called from onActivityCreated only when the saved state holds no workout under ARG_WORKOUT.
     */
    public abstract void loadInitialData();

    /**
     * Template mode changes the save item's label, and it hides the name editor unless the plan is
     * a user plan.
     */
    public abstract boolean isTemplateMode();

    /**
     * Marks the fragment as phone-only, pending-visible and menu-bearing. It logs the fragment
     * name to the app config and to Crashlytics, then prepares the image loader with loading and
     * caching turned on.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setVisibleTypes(new ScreenType[]{ScreenType.PHONE});
        setPendingVisible(true);
        setHasOptionsMenu(true);
        getPresenter().getAppConfig().logFragmentName(getStringById(R.string.Srrqcv_WnbybuvDuhxnurqms));
        Crashlytics.log(AppHelper.getString2(R.string.Srrqcv_WnbybuvDuhxnurqms, getActivity()));

        audioController = ImageLoader.getProvider(getContext());
        audioController.loadingEnabled = true;
        audioController.cacheEnabled = true;
    }

    /**
     * Runs again on each invalidateOptionsMenu, which markDataChanged and setWorkout trigger, so
     * item visibility follows the current workout and dataChanged. While workout is null, the
     * delete item and the guide item are hidden, and plan selection keeps the value from
     * isEditable.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        inflater.inflate(R.menu.yaw_kmlz_mfravomqgkasb, menu);
        MenuItem planSelect = menu.findItem(R.id.yawMcvs_bbsntgWetzogr_yicTcScjotwae);
        planSelect.setVisible(isEditable());
        planSelect.setTitle(getStringById(R.string.urhqbcjj_krqTqSsjtdgjm));

        MenuItem planColor = menu.findItem(R.id.yawMcvs_bbsntgWetzogr_atkyf);
        planColor.setTitle(getStringById(R.string.WdrwmcrPkkbConyh));
        // Plan selection and plan color apply only to single-workout plans. For other plans both
        // items are hidden regardless of isEditable.
        if (workout != null && !workout.getWorkoutPlan().isSingleWorkoutPlan())
        {
            planSelect.setVisible(false);
            planColor.setVisible(false);
        }

        final MenuItem guide = menu.findItem(R.id.yawMcvs_bbsntgWetzogr_ezhns);
        guide.setTitle(getStringById(R.string.ppvueirnnxTnb_Gkksee));
        guide.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // The guide item is shown only for one fixed workout name or one fixed plan name, and each
        // gets its own click listener. If both match, the workout-name branch wins because it is
        // checked first.
        boolean guideActive = workout != null && workout.getWorkoutPlan() != null &&
                ("Burn Fat Fast".equals(workout.getName()) || ("10's Beginner Workout".equals(workout.getWorkoutPlan().getName())));
        if (guideActive)
        {
            guide.setVisible(true);
            if (workout != null)
            {
                if ("Burn Fat Fast".equals(workout.getName()))
                {
                    guide.setVisible(true);
                    guide.setOnMenuItemClickListener(new GuideMenuItemListenerPl(this));
                }
                else if (workout.getWorkoutPlan() != null && "10's Beginner Workout".equals(workout.getWorkoutPlan().getName()))
                {
                    guide.setVisible(true);
                    guide.setOnMenuItemClickListener(new GuideMenuItemListenerEn(this));
                }
            }
        }
        else
        {
            guide.setVisible(false);
        }

        String name     = isTemplateMode() ? getPresenter().getString(R.string.em_nsbrtm_icdcdu) : getPresenter().getString(R.string.em_nsbrtm_gnvg);
        // The save item is added in code and is visible only while dataChanged is true. Its click
        // first writes the adapter order back into workout, then runs the plan task from the
        // workout source on the plan, with PlanDefinitionCallback reporting into progressLayout.
        MenuItem action = menu.add(name);
        action.setIcon(R.drawable.kr_pmvc_vrwge_24fe);
        action.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                syncExercisesOrder();

                Callbacks<WorkoutPlanDefinitionDb, Boolean> action = ((WorkoutPlanFilterSource) getPresenter().navigator.workoutSource).queryPlanFilters();
                action.attach(new PlanDefinitionCallback(WorkoutEditorFragment.this, progressLayout));
                action.start(workout.getWorkoutPlan());
                return true;
            }
        });
        action.setVisible(dataChanged);
        action.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        MenuItem deletePlanItem = menu.add(getPresenter().getString(R.string.jl_pctcydWcekqej));
        deletePlanItem.setIcon(R.drawable.kr_pctcyd_kuivo_24db);
        deletePlanItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                showDeleteDialog();
                return true;
            }
        });

        if (workout != null)
        {
            // Deletion is offered only for a user plan whose workout has a positive id. A workout
            // with id 0 or below gets no delete item.
            deletePlanItem.setVisible(workout.getWorkoutPlan().isUserPlan() && workout.getId() > 0);
        }
        else
        {
            deletePlanItem.setVisible(false);
        }

        deletePlanItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_NEVER);

        MenuItem copy = menu.findItem(R.id.yawMcvs_bbsntgWetzogr_attxhqoyx);
        copy.setTitle(getStringById(R.string.gmedaqqj_Cchnvymp));
    }

    /**
     * Stops the catalog load and releases the image loader after the base class has torn down.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        WorkoutHelper.cancelTask(exercisesLoader);
        if (audioController != null)
        {
            audioController.destroy();
        }
    }

    /**
     * Handles the three items inflated from the menu resource. The save and delete items have
     * their own OnMenuItemClickListener that returns true, so Android never routes them here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.yawMcvs_bbsntgWetzogr_attxhqoyx)
        {
            // The copy screen's result arrives in the listener registered in onActivityCreated. A
            // non-null result is passed to applyPendingWorkout and marks the data changed.
            copyRequest.show(workout);
            return true;
        }

        if (item.getItemId() == R.id.yawMcvs_bbsntgWetzogr_yicTcScjotwae)
        {
            ((BaseFragmentChanger.Launcher) workoutPlanSelector).options.setPutOnStack(false);
            workoutPlanSelector.show(workout.getWorkoutPlan().getId());
            return true;
        }

        if (item.getItemId() == R.id.yawMcvs_bbsntgWetzogr_atkyf)
        {
            planColorDialog.show(workout.getWorkoutPlan());
            return true;
        }

        return false;
    }

    /**
     * Detaches the click and preference listeners so no start, add or rename is handled while the
     * fragment is paused. onResume attaches them again.
     */
    @Override
    public void onPause()
    {
        super.onPause();
        fab.setOnClickListener(null);
        actionButton.setOnClickListener(null);
        nameEditor.setOnPreferenceChangedListener(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        fab.setOnClickListener(fabClickListener);
        actionButton.setOnClickListener(actionClickListener);
        nameEditor.setOnPreferenceChangedListener(this);
        updateLayout();
        updateTitle();
    }

    /**
     * Single-workout plans show the translated workout name with no subtitle. Other plans show the
     * plan's display name with the workout name as subtitle. Does nothing while workout is null.
     */
    public final void updateTitle()
    {
        if (workout != null)
        {
            if (workout.getWorkoutPlan().isSingleWorkoutPlan())
            {
                setTitle2(WorkoutHelper.translatePlanName(getPresenter(), workout.getName()));
                setSubtitle2(null);
            }
            else
            {
                setTitle2(WorkoutHelper.getPlanDisplayName(getPresenter(), workout.getWorkoutPlan()));
                setSubtitle2(workout.getName());
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        // Only the workout and the dirty flag are kept. The adapter, the dialogs and the catalog
        // are rebuilt in onActivityCreated.
        super.onSaveInstanceState(outState);

        outState.putParcelable("ARG_WORKOUT", workout);
        outState.putBoolean("ARG_DATA_CHANGED", dataChanged);
    }

    /**
     * Reacts only to key "x", the key set on nameEditor in createContentView. For a single-workout
     * plan the plan name is kept equal to the workout name, and in every case the title is
     * refreshed and the data is marked changed.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        if (nameEditor.getKey().equals(key))
        {
            if (workout.getWorkoutPlan().isSingleWorkoutPlan())
            {
                workout.getWorkoutPlan().setName(nameEditor.getText());
                workout.setName(nameEditor.getText());
            }
            else
            {
                workout.setName(nameEditor.getText());
            }

            updateTitle();
            markDataChanged();
        }
    }

    /**
     * Always consumes the back press. With unsaved changes, the first press only shows the dialog
     * that DialogResultListener answers. A second press with no edit in between pops the fragment
     * and drops the changes.
     */
    @Override
    public boolean handleBackPressed()
    {
        if (dataChanged && !warningShown)
        {
            warningShown = true;
            final MessageDialog.Params params = new MessageDialog.Params("", getPresenter().getString(R.string.ydrwmcr_csoyoi_icke_kmqxzqs));
            unsavedChangesDialog.show(params);
        }
        else
        {
            getPresenter().fragmentChanger.popFragment();
        }

        return true;
    }

    /**
     * Controls whether the plan selection item is shown. It returns true here, and subclasses may
     * override it since it is not final.
     */
    public boolean isEditable()
    {
        return true;
    }

    /**
     * Sets the navigation index first. A workout with a negative id is passed as an object to
     * WorkoutDefinitionFragment. Otherwise an event carrying the workout name is logged, and
     * WorkoutResultFragment opens with the id.
     */
    public void startWorkout()
    {
        NavigationState.setIndex(10);
        if (workout != null && workout.getId() < 0)
        {
            TypedMarker<WorkoutDefinitionDb, Placeholder> workout1 = getPresenter().fragmentChanger.createLauncher(WorkoutDefinitionFragment.class);
            workout1.show(workout);
        }
        else
        {
            getPresenter().getAppConfig().logEventWithParam(AppHelper.getString2(R.string.Srrqcv_GnTcWotuewi, getContext()), AppHelper.getString2(R.string.Srrqcv_GnTcWotuewi_Dgzchsvm, getContext()), workout.getName());
            getPresenter().fragmentChanger.createLauncher(WorkoutResultFragment.class).show(workout.getId());
        }
    }

    public boolean isUserPlan2()
    {
        return workout.getWorkoutPlan().isUserPlan();
    }

    /**
     * Needs adapter, so loadWorkout must already have run. The new item's order is the current
     * exercise count: after three exercises were loaded with orders 0, 1 and 2, the new one gets
     * 3.
     */
    public final void addExercise(WorkoutExerciseDb exercise)
    {
        exercise.setOrder(workout.getWorkoutExercises().size());


        ExerciseSettingsSaver wrapper = AppDatabaseHelper.getHelper(getActivity()).getExerciseProvider();
        try
        {

            WlwExerciseType type = exercise.getExerciseType();
            getActivity();
            ExerciseDb exerciseDb;

            // Links the new item to the first catalog row whose type column equals its exercise
            // type. If no row matches, the item is added without a linked catalog entry.
            QueryBuilder<ExerciseDb, Long> queryBuilder = wrapper.database.getExerciseDao().queryBuilder();
            queryBuilder.where().eq("type", type);
            PreparedQuery<ExerciseDb> preparedQuery = queryBuilder.prepare();
            exerciseDb = wrapper.database.getExerciseDao().queryForFirst(preparedQuery);

            if (exerciseDb != null)
            {
                exercise.setExerciseDb(exerciseDb);
            }

            // Appended to both the workout and the adapter's list. notifyDataSetChanged does not
            // reach the moved and removed hooks in loadWorkout, so markDataChanged is called here
            // directly.
            workout.addWorkoutExercise(exercise);
            adapter.exercises.add(exercise);

            adapter.notifyDataSetChanged();
            markDataChanged();
        }
        catch (SQLException e)
        {
            e.getMessage();
            e.printStackTrace();
        }
    }

    /**
     * A positive answer starts workoutUpdater, the delete task, through the listener registered in
     * onActivityCreated.
     */
    public void showDeleteDialog()
    {
        MessageDialog.Params params = new MessageDialog.Params(getPresenter().getString(R.string.jl_pctcydWcekqej), getPresenter().getString(R.string.em_ycaqffo_nrgYewSudc));
        confirmDialog.show(params);
    }

    /**
     * Finds and themes the views. The separator stays hidden until loadWorkout shows it, and the
     * fab stays disabled until the catalog load delivers.
     */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.yaw_dzyllobg_ebucieimzittd, container, false);
        emptyView = (TextView) view.findViewById(R.id.yawCpmyydWcekqej_ixfAlbEwofpiuoi);
        separator = (Separator) view.findViewById(R.id.ydrwmcrDdpwaivsep_sqnEvjqmwfeu);
        nameEditor = (EditTextPreference) view.findViewById(R.id.ydrwmcrDdpwaivsep_eprWmwjyigNcwu);
        nameEditor.setTheme(ResourceProvider.getInstance(getActivity()));
        // The key that onSharedPreferenceChanged matches to recognise a name edit.
        nameEditor.setKey("x");
        nameEditor.setTitle(getStringById(R.string.WdrwmcrNzws));

        separator.setTheme(ResourceProvider.getInstance(getActivity()));
        separator.setTitle(AppHelper.getString2(R.string.ppvueirnnxTnb_Enggcuqmq, getActivity()));
        separator.setVisibility(View.GONE);

        progressLayout = (ProgressableLayout) view.findViewById(R.id.yawCpmyydWcekqej_aakPzmlqogfadvu);

        recyclerView = (RecyclerView) view.findViewById(R.id.yawCpmyydWcekqej_asfWwppnehExgbskhee);
        fab = (FloatingActionButton) view.findViewById(R.id.hpbAbWmwjyigEzohexsq);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), R.drawable.list_divider_material_light_inset));
        actionButton = (Button) view.findViewById(R.id.yawCpmyydWcekqej_qadSbywsWcekqej);
        actionButton.setText(getStringById(R.string.Siadr));

        emptyView.setText(getStringById(R.string.AsdEvmphhcsfIppe));

        layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        recyclerView.addOnScrollListener(new FabScrollListener(this));

        fab.setEnabled(false);
        return view;
    }

    /**
     * Restores or loads the workout, then registers every dialog and launcher and starts the
     * catalog load. On restore, loadWorkout runs before any dialog is registered, because it shows
     * none.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        boolean dataExists = false;
        if (savedInstanceState != null)
        {
            if (savedInstanceState.containsKey("ARG_WORKOUT"))
            {
                workout = savedInstanceState.getParcelable("ARG_WORKOUT");
                dataChanged = savedInstanceState.getBoolean("ARG_DATA_CHANGED");
                loadWorkout(workout);
                dataExists = true;
            }
        }
        if (!dataExists)
        {
            loadInitialData();
        }

        // The result of this duration dialog is treated as a break length. A zero duration adds
        // nothing, and any other value appends a break of that length.
        exerciseEditDialog = getPresenter().dialogManager.registerDialog(DurationPickerDialogFragment.class);
        exerciseEditDialog.setResultListener(new ResultListener<WorkoutExerciseDb, DurationPickerDialogFragment.DurationResult>() {
            @Override
            public void onResult(WorkoutExerciseDb param1, DurationPickerDialogFragment.DurationResult param2)
            {
                onBreakSelected(param2.getDuration());
                markDataChanged();
            }
        });

        planColorDialog = getPresenter().dialogManager.registerDialog(ColorPickerDialog.class);
        planColorDialog.setResultListener(new ResultListener<WorkoutPlanDefinitionDb, ColorPickerDialog.ColorChoice>() {
            @Override
            public void onResult(WorkoutPlanDefinitionDb param1, ColorPickerDialog.ColorChoice param2)
            {
                WorkoutPlanColor color = param2.getColor();
                workout.getWorkoutPlan().setColor(color);
                markDataChanged();
            }
        });

        // The copy launcher opens CountdownSettingsFragment. A null result is ignored.
        copyRequest = getPresenter().fragmentChanger.createLauncher(CountdownSettingsFragment.class);
        copyRequest.attach(new app.fragment.ResultListener<WorkoutDefinitionDb>() {
            @Override
            public void deliverResult(DialogTag tag, WorkoutDefinitionDb result)
            {
                if (result != null)
                {
                    onWorkoutReloaded(WorkoutEditorFragment.this, result);
                    markDataChanged();
                }
            }
        });

        unsavedChangesDialog = getPresenter().dialogManager.registerDialog(MessageDialog.class);
        unsavedChangesDialog.setResultListener(new DialogResultListener());

        workoutPlanSelector = getPresenter().fragmentChanger.createLauncher(PlanLookup.class);

        // The same dialog class is registered a second time. This instance changes the repetition
        // time of an existing row instead of adding a break.
        repetitionEditDialog = getPresenter().dialogManager.registerDialog(DurationPickerDialogFragment.class);
        repetitionEditDialog.setResultListener(new ResultListener<WorkoutExerciseDb, DurationPickerDialogFragment.DurationResult>() {
            @Override
            public void onResult(WorkoutExerciseDb param1, DurationPickerDialogFragment.DurationResult param2)
            {
                // A null result is ignored. The edited exercise is found in the adapter by its id
                // and its order, the adapter's row id: unsaved rows all have id 0.
                if (param2 != null)
                {
                    for (WorkoutExerciseDb exercise : adapter.exercises)
                    {
                        if (exercise.getId() == param1.getId() && exercise.getOrder() == param1.getOrder())
                            exercise.setRepetitionTimeInMillis(param2.getDuration());
                    }
                    adapter.notifyDataSetChanged();
                    markDataChanged();
                }
            }
        });

        // Loads the exercise catalog. Its result enables the fab, whose dialog needs the catalog.
        exercisesLoader = ((ExerciseDataProvider) getPresenter().navigator.exerciseSource).getTask(ExerciseDataProvider.LoadExercisesTask.class);
        exercisesLoader.attach(new Callbacks.ResultCallback<Placeholder, List<ExerciseDb>>() {
            @Override
            public void onResult(Placeholder param, List<ExerciseDb> result)
            {
                exercises = result;
                fab.setEnabled(true);
            }
        });
        exercisesLoader.start();

        // The picked exercise is appended through addExercise.
        exerciseAddDialog = getPresenter().dialogManager.registerDialog(ExercisePickerDialogFragment.class);
        exerciseAddDialog.setResultListener(new ResultListener<List<ExerciseDb>, WorkoutExerciseDb>() {
            @Override
            public void onResult(List<ExerciseDb> param1, WorkoutExerciseDb param2)
            {
                addExercise(param2);
            }
        });

        // On completion, dataChanged is cleared before handleBackPressed, so the screen pops at
        // once instead of warning about unsaved changes.
        workoutUpdater = ((WorkoutTasks) getPresenter().navigator.planSource).getTask(WorkoutTasks.DeleteWorkoutTask.class);
        workoutUpdater.attach(new Callbacks.ResultCallback<WorkoutDefinitionDb, Boolean>() {
            @Override
            public void onResult(WorkoutDefinitionDb param1, Boolean param2)
            {
                dataChanged = false;
                handleBackPressed();
            }
        });

        confirmDialog = getPresenter().dialogManager.registerDialog(MessageDialog.class);
        // Only a positive answer deletes. Any other button leaves the workout untouched.
        confirmDialog.setResultListener(new ResultListener<MessageDialog.Params, DialogButton>() {
            @Override
            public void onResult(MessageDialog.Params param1, DialogButton param2)
            {
                if (param2.isPositive())
                {
                    workoutUpdater.start(workout);
                }
            }
        });
    }

    /**
     * Always stores the workout, but view work runs only while the fragment is attached. If it is
     * not attached, only the field changes.
     */
    public void setWorkout(WorkoutDefinitionDb workout)
    {
        this.workout = workout;

        if (isAttached())
        {
            if (workout.getWorkoutPlan().isSingleWorkoutPlan())
            {
                Crashlytics.log(WorkoutHelper.translatePlanName(getPresenter(), workout.getName()));
            }
            else
            {
                Crashlytics.log(WorkoutHelper.getPlanDisplayName(getPresenter(), workout.getWorkoutPlan()) + " - " + workout.getName());
            }


            // The add button is offered only for user plans.
            fab.setVisibility(this.workout.getWorkoutPlan().isUserPlan() ? View.VISIBLE : View.GONE);
            if (pendingWorkout != null)
            {
                // this.workout is already set at this point, so applyPendingWorkout copies the
                // pending values and clears pendingWorkout.
                applyPendingWorkout(pendingWorkout);
            }
            loadWorkout(this.workout);
            if (getActivity() != null) getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Hides the empty-list text even for a zero duration. A zero duration then returns without
     * adding a break.
     */
    public void onBreakSelected(long duration)
    {

        emptyView.setVisibility(View.GONE);
        if (duration == 0)
        {
            return;
        }

        addExercise(new WorkoutExerciseBreakDb(duration));
    }

    /**
     * Shows the titled pro-required dialog with one extra neutral button.
     */
    public final void showProRequiredDialog()
    {
        final TitledDialogFragment titledDialogFragment = TitledDialogFragment.newInstance(getStringById(R.string.em_bpw_fukwyadvuIcPdmVcwrsca), getStringById(R.string.em_bpw_uqyOalaIdhd));
        titledDialogFragment.neutralText = AppHelper.getString2(R.string.em_bpw_hgoqxDkpvggezamq, getActivity());
        titledDialogFragment.show(getFragmentManager(), "am");
    }

    /**
     * Sets the title, renumbers the exercises from 0 in list order (three exercises become 0, 1,
     * 2), and builds a new adapter over them. Long press works only when editing is not blocked,
     * and drag and swipe work only for user plans.
     */
    public final void loadWorkout(WorkoutDefinitionDb workout)
    {
        if (workout.getWorkoutPlan().isSingleWorkoutPlan())
        {
            setTitle2(WorkoutHelper.translatePlanName(getPresenter(), this.workout.getName()));
        }
        else
        {
            setTitle2(WorkoutHelper.getPlanDisplayName(getPresenter(), workout.getWorkoutPlan()));
            setSubtitle2(workout.getName());
        }

        List<WorkoutExerciseDb> workoutExercises = new ArrayList<WorkoutExerciseDb>();
        int                     i                = 0;
        for (WorkoutExerciseDb exercise : workout.getWorkoutExercises())
        {
            exercise.setOrder(i);
            workoutExercises.add(exercise);
            i++;
        }

        if (this.workout.getWorkoutPlan().isEditionBlocked())
        {
            adapter = new ExerciseListAdapter(getPresenter(), audioController, this, null, this, workoutExercises, isUserPlan2());
        }
        else
        {
            adapter = new ExerciseListAdapter(getPresenter(), audioController, this, itemClickListener, this, workoutExercises, isUserPlan2());
        }

        // Drags and swipes report moves and removals, which mark the data changed. Additions call
        // markDataChanged themselves.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount)
            {
                super.onItemRangeMoved(fromPosition, toPosition, itemCount);
                markDataChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount)
            {
                super.onItemRangeRemoved(positionStart, itemCount);
                markDataChanged();
            }
        });
        recyclerView.setAdapter(adapter);

        if (isUserPlan2())
        {
            TouchCallback touchCallback = new TouchCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(touchCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        }

        // The empty text is shown for an empty list but is not hidden here otherwise.
        // onBreakSelected hides it.
        if (workoutExercises.size() == 0)
        {
            emptyView.setVisibility(View.VISIBLE);
        }


        // The name editor and separator appear unless template mode is on for a plan that is not a
        // user plan.
        if (!isTemplateMode() || this.workout.getWorkoutPlan().isUserPlan())
        {
            nameEditor.setText(this.workout.getName());
            nameEditor.setVisibility(View.VISIBLE);
            separator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rebuilds workout's exercise list from the adapter in row order, numbering from 1: rows A, B
     * and C get orders 1, 2 and 3. This differs from loadWorkout, which numbers from 0. It runs
     * before the plan task so that the task sees the current row order.
     */
    public void syncExercisesOrder()
    {
        workout.getWorkoutExercises().clear();
        for (int i = 0; i < adapter.getItemCount(); i++)
        {
            adapter.getItem(i).setOrder(i + 1);
            workout.getWorkoutExercises().add(adapter.getItem(i));
        }
    }

    /**
     * Sets the dirty flag and re-arms the back-press warning. It then rebuilds the menu so the
     * save item appears, skipping the rebuild when the fragment has no activity.
     */
    public void markDataChanged()
    {
        dataChanged = true;
        warningShown = false;
        Activity activity = getActivity();

        if (activity != null)
        {
            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onRewardedVideoStarted(@NonNull String adUnitId)
    {
    }

    /**
     * Shows a toast and closes the progress layout only while attached and while the navigation
     * index equals 12, this class's FragmentId value. The listener is unregistered either way.
     */
    @Override
    public void onRewardedVideoLoadFailure(@NonNull final String adUnitId, @NonNull final MoPubErrorCode errorCode)
    {
        if (isAttached() && NavigationState.currentIndex == 12)
        {
            Toast.makeText(getActivity(), AppHelper.getString2(R.string.yaw_FigqdnLbafsdiVipcwAi, getActivity()), Toast.LENGTH_LONG).show();
            String message = AppHelper.getString2(R.string.yaw_FigqdnLbafsdiVipcwAi, getActivity()) + " Error: " + errorCode;
            progressLayout.onClose(this);
        }
        MoPubRewardedVideos.setRewardedVideoListener(null);
    }

    /**
     * Starts the workout if isWithinCooldown now holds for it, then closes the progress layout and
     * unregisters the listener.
     */
    @Override
    public void onRewardedVideoClosed(@NonNull String adUnitId)
    {
        if (isAttached() && WorkoutHelper.isWithinCooldown(workout.getId(), getActivity()))
        {
            startWorkout();
        }

        progressLayout.onClose(this);
        MoPubRewardedVideos.setRewardedVideoListener(null);
    }

    /**
     * Stores the cooldown timestamp for this workout id, which onRewardedVideoClosed and the start
     * button check through isWithinCooldown.
     */
    @Override
    public void onRewardedVideoCompleted(@NonNull Set<String> adUnitIds, @NonNull MoPubReward reward)
    {
        WorkoutHelper.saveCooldownTimestamp(workout.getId(), getActivity());
        progressLayout.onClose(this);
    }

    @Override
    public void onRewardedVideoClicked(@NonNull String adUnitId)
    {
    }

    @Override
    public void onRewardedVideoPlaybackError(@NonNull String adUnitId, @NonNull MoPubErrorCode errorCode)
    {
    }

    /**
     * Calls release on the host activity only while attached and while the navigation index equals
     * 12. The cast assumes that activity implements Controllable.
     */
    @Override
    public void onRewardedVideoLoadSuccess(@NonNull String adUnitId)
    {
        if (isAttached())
        {
            if (NavigationState.currentIndex == 12)
            {
                ((Controllable) getActivity()).release();
            }
        }
    }

    /**
     * Opens the progress layout with a two-line message and registers this fragment as the
     * rewarded video listener. It then calls resume on the host activity, which must implement
     * Controllable or the cast throws.
     */
    @Override
    public void refresh()
    {
        progressLayout.onOpenWithTag(this, getStringById(R.string.jl_LmibnmqAq) + "\n" + getStringById(R.string.jl_LmibnmqAqIppe2));
        MoPubRewardedVideos.setRewardedVideoListener(this);
        ((Controllable) getActivity()).resume();
    }

    public void refreshAdapter()
    {
        adapter.notifyDataSetChanged();
    }

    /**
     * Static entry points that take the fragment as their argument. They forward to its instance
     * methods or return its fields.
     */
    public static void onProRequested(WorkoutEditorFragment e)
    {
        e.showProRequiredDialog();
    }

    /**
     * This syncs the exercise order and saves the plan. WorkoutPlanLoadCallback handles the
     * outcome.
     */
    public static void openPlanColorPicker(final WorkoutEditorFragment e)
    {
        e.syncExercisesOrder();
        Callbacks<WorkoutPlanDefinitionDb, Boolean> action = ((WorkoutPlanFilterSource) e.getPresenter().navigator.workoutSource).queryPlanFilters();
        action.attach(new WorkoutPlanLoadCallback(e, e.progressLayout));
        action.start(e.workout.getWorkoutPlan());
    }

    public static ProgressableLayout getProgressLayout(WorkoutEditorFragment e)
    {
        return e.progressLayout;
    }

    public static ExerciseListAdapter getAdapter(WorkoutEditorFragment e)
    {
        return e.adapter;
    }

    public static void onWorkoutReloaded(WorkoutEditorFragment e, WorkoutDefinitionDb workout)
    {
        e.applyPendingWorkout(workout);
    }

    public static void onExerciseAdded(WorkoutEditorFragment e, WorkoutExerciseDb workoutExerciseDb)
    {
        e.addExercise(workoutExerciseDb);
    }

    /**
     * With a workout present, it copies the countdown flag from the argument and recomputes the
     * stored time as WorkoutItemsBuilder's totalDuration for the current workout. Without one, the
     * argument is kept in pendingWorkout until setWorkout applies it.
     */
    public final void applyPendingWorkout(WorkoutDefinitionDb workout)
    {
        WorkoutDefinitionDb workoutDefinitionDb = this.workout;
        if (workoutDefinitionDb != null)
        {
            workoutDefinitionDb.setCountdownFlag(workout.getCountdownFlag().workout.mCountdownFlag);
            workoutDefinitionDb.setTime(new WorkoutItemsBuilder(workoutDefinitionDb, new SecurityChecker(false), getActivity()).totalDuration);
            pendingWorkout = null;
        }
        else
        {
            pendingWorkout = workout;
        }
    }

    /**
     * Answers the unsaved-changes dialog. Positive runs openPlanColorPicker and negative pops the
     * fragment. Any other button leaves the screen open with warningShown still true, so the next
     * back press pops.
     */
    public class DialogResultListener implements ResultListener<MessageDialog.Params, DialogButton>
    {
        public DialogResultListener()
        {
        }

        @Override
        public void onResult(MessageDialog.Params param1, DialogButton param2)
        {
            if (param2.isPositive())
            {
                openPlanColorPicker(WorkoutEditorFragment.this);
            }
            else if (param2.isNegative())
            {
                getPresenter().fragmentChanger.popFragment();
            }
        }
    }
}

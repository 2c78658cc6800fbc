/*
 * Base screen for viewing and editing one exercise. onCreate restores the exercise from saved
 * state or asks the subclass's loadExercise for it, and pops the screen when none is found. Edits
 * reported through onSettingsChanged set dataChanged, which shows the save menu item, and saveData
 * runs the subclass's validate and clears the flag. Back presses and the confirmation dialog
 * decide whether the current exercise or null is handed back before the screen is popped. Child
 * settings screens get the exercise through provideSettings, which answers at once or queues them
 * on exerciseSource, which receives the ExerciseHolder in onActivityCreated.
 */
package app.workout.definition;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import app.about.BaseFragment;
import app.ads.WorkoutHelper;
import app.dialog.DialogButton;
import app.dialog.DialogCallback;
import app.dialog.ResultListener;
import app.dialog.DialogTag;
import app.fragment.TypedMarker;
import app.main.AnalyticsTracker;
import app.res.ids2.Drawable2;
import app.res.ids2.LayoutIds;
import app.res.ids2.MenuIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.speech.SpeechEngine;
import app.tts.prefs.SoundPathStore;
import app.ui.guide.ExerciseGuideFragment;
import app.ui.navigation.NavigationState;
import app.workout.dialog.ResourceDialogFragment;
import app.workout.exercise.countdown.ExerciseDetailFragment;
import app.workout.exercise.countdown.CountdownSettingsFragment;
import app.workout.exercise.countdown.SettingsParent;
import app.workouts.database.exercise.Exercise;

import app.util.TextBuilder;

import com.drabedex.android.app.BaseFragmentChanger;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.utils.system.android.fragment.dialog.DialogManagerImpl;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;
import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class ExerciseDefinitionBaseFragment<Param, T extends Exercise> extends BaseFragment<Param, T>
        implements SharedPreferences.OnSharedPreferenceChangeListener,
        SettingsParent
{
    /**
     * Created in the constructor so provideSettings can queue listeners before the holder exists.
     * It is handed the holder in onActivityCreated.
     */
    public ExerciseHolderProvider exerciseSource;

    /**
     * Bundle keys for the exercise and the unsaved-changes flag across recreation.
     */
    protected static final String ARG_EXERCISE = "ExerciseDefinitionBaseFragment.ARG_EXERCISE";
    protected static final String ARG_DATA_CHANGED = "ExerciseDefinitionBaseFragment.ARG_DATA_CHANGED";

    /**
     * True once a setting changed since the last save or load. Set by onSettingsChanged, cleared
     * by saveData, restored from saved state; it controls the save item's visibility and whether
     * back asks for confirmation.
     */
    public boolean dataChanged = false;
    /**
     * Set once the unsaved-changes dialog has been shown, so the next back press leaves instead of
     * asking again. onSettingsChanged resets it so new edits ask once more.
     */
    public boolean exitConfirmShown = false;

    /**
     * Created at the end of onCreate, and its results go to DialogResultListener. It stays null
     * when onCreate returns early.
     */
    public DialogCallback<MessageDialog.Params, DialogButton> dialogManager;

    /**
     * Replaced whenever the detail screen delivers a non-null selection.
     */
    public T exercise;
    /**
     * Launcher for ExerciseDetailFragment, set in onCreate; its result replaces exercise and
     * counts as a change.
     */
    public TypedMarker<Exercise, Exercise> fragmentChanger;
    /**
     * Built in onActivityCreated and null before that; ExerciseDefinitionFragment.validate reads
     * it.
     */
    public ExerciseHolder exerciseHolder;
    /**
     * Looked up in createContentView even when the rest of the layout setup is skipped;
     * onActivityCreated uses it to hide the description item.
     */
    public Toolbar toolbar;

    /**
     * Handles the four toolbar items inflated in setupToolbar. Only the description, edit and
     * ViewIds.yawMcvs_dhseckcu_roglbbtvx branches return true; every other path, including the
     * ExerciseGuideFragment launch, reaches the final return false.
     */
    public Toolbar.OnMenuItemClickListener menuClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Instructions (description) clicked
            if(item.getItemId() == ViewIds.yawMcvs_dhseckcu_seeazgussca) {
                // A resId of 0 means there is no description; onActivityCreated hides this item in
                // that case. Resource id and name go to the dialog under keys "y" and "z".
                int resId = exercise.getDescriptionResId(getActivity());
                String name = exercise.getName();

                ResourceDialogFragment dialog=new ResourceDialogFragment();
                Bundle args=new Bundle(2);
                args.putInt("y", resId);
                args.putString("z", name);
                dialog.setArguments(args);
                dialog.show(getFragmentManager(),"l");
                return true;
            }
            // Edit action clicked
            else if(item.getItemId() == ViewIds.yawMcvs_dhseckcu_seym) {
                openExerciseEditor(exercise);
                return true;
            }
            else if(item.getItemId() == ViewIds.yawMcvs_dhseckcu_roglbbtvx) {
                ((BaseFragmentChanger.Launcher)fragmentChanger).show(exercise);
                return true;
            }
            else if(item.getItemId() == ViewIds.yawMcvs_dhseckcu_vuubmq) {
                // A new launcher for ExerciseGuideFragment is made on each click and given the
                // exercise type rather than the exercise itself.
                TypedMarker guideLauncher = getPresenter().fragmentChanger.createLauncher(ExerciseGuideFragment.class);
                WlwExerciseType exerciseType = exercise.getExerciseType();
                ((BaseFragmentChanger.Launcher)guideLauncher).show(exerciseType);
            }

            return false;
        }
    };

    /**
     * Static, so it is shared by all instances, and each onCreate replaces it with an empty list.
     * Entries are keys that deleteTempFiles turns into file paths through
     * SoundPathStore.getSoundPath.
     */
    public static List<String> tempFiles;

    public ExerciseDefinitionBaseFragment() {
        this.exerciseSource = new ExerciseHolderProvider();
    }

    @Override
    public void onResume() {
        super.onResume();
        updateLayout();

        // Schimb titlul si subtitlul pentru a afisa planul de antrenamente daca exista si apoi antrenament
        if(exercise instanceof WorkoutExerciseDb)
        {
            WorkoutExerciseDb exerciseDb = (WorkoutExerciseDb) exercise;
            // Stabilim titlul
            if(exerciseDb.getWorkout().getWorkoutPlan().isSingleWorkoutPlan())
                // Afisez antrenament pentru planul cu 1 antrenament
                setTitle2(exerciseDb.getWorkout().getName());
            else {
                // Afisez plan + antrenament pentru planuri cu mai multe antrenamente
                String trainingName= WorkoutHelper.getPlanDisplayName(getPresenter(), exerciseDb.getWorkout().getWorkoutPlan()) + " - " + exerciseDb.getWorkout().getName();
                setTitle2(trainingName);

            }
            // Stabilim subtitlul
            setSubtitle2(exercise.getName());
        }
        else {
            // exercise can be null here when onCreate popped the screen early; the title is then
            // left alone but the subtitle is still cleared.
            if(exercise!=null)
                setTitle2(exercise.getName());
            setSubtitle2((String)null);
        }
    }

    /* Load the actual exercise to be edited, in onCreate */
    public abstract T loadExercise();

    /**
     * Runs validate and shows an error message when it returns false. dataChanged is cleared
     * whether or not the save worked, and the options menu is rebuilt so the save item hides. When
     * detached, validate still runs but the flag stays set and no message is shown.
     */
    public void saveData()
    {
        boolean saved = validate(exercise);

        if(isAttached()) {
            if (!saved) {
                showMessage(ResourceIds.vdaer_EcdbqvsgWquctUnlyydn, 1);
            }

            dataChanged = false;

            if (isAttached())
                getActivity().invalidateOptionsMenu();
        }
    }

    /* Saves exercise to internal DB */
    public abstract boolean validate(T exercise);
    /**
     * Called from the toolbar's edit item and from the extra options-menu item that only
     * ExerciseDefinitionFragment gets.
     */
    public abstract void openExerciseEditor(T exercise);

    /**
     * Subclasses can return false to keep the save item hidden even while there are unsaved
     * changes.
     */
    public boolean canEdit() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Reset on every creation, so files listed by an earlier instance are no longer reachable
        // through tempFiles.
        tempFiles = new ArrayList<>(); // for deleting temp files at exit

        boolean exercisePreviouslySaved = false;
        // Saved state wins over loadExercise. dataChanged is restored with it, so unsaved edits
        // survive recreation.
        if(savedInstanceState!=null && savedInstanceState.containsKey(ARG_EXERCISE))
        {
            exercise=(T) savedInstanceState.getSerializable(ARG_EXERCISE);
            dataChanged = savedInstanceState.getBoolean(ARG_DATA_CHANGED);
            exercisePreviouslySaved = exercise != null;
        }

        if(!exercisePreviouslySaved) {
            try
            {
                // Any exception from loadExercise leaves exercise null, which the check below
                // handles. For example, ExerciseDefinitionFragment throws when its id has no row.
                exercise=loadExercise();
            } catch (Exception e) { }
        }

        // Without an exercise the screen is popped and the rest of setup is skipped, so
        // fragmentChanger and dialogManager stay null.
        if(exercise == null) {
            Log.w("ExerciseDefinitionFr", "Exercise is null");
            Crashlytics.log("Exercise is null");
            getPresenter().fragmentChanger.popFragment();
            return;
        }

        setVisibleTypes(ScreenType.PHONE);
        fragmentChanger = getPresenter().fragmentChanger.createLauncher(ExerciseDetailFragment.class);
        // Selections from the detail screen go through onSettingsChanged, so they count as unsaved
        // changes. A null result is ignored.
        fragmentChanger.attach(new app.fragment.ResultListener() {
            @Override
            public void deliverResult(DialogTag source, Object params) {
                Exercise selection = (Exercise) params;
                if(selection != null) {
                    exercise = (T) selection;
                    onSettingsChanged();
                }
            }
        });

        setHasOptionsMenu(true);

        onVisibilityChanged(true);
        AnalyticsTracker appConfig= getPresenter().getAppConfig();
        // The logged page name depends on whether the exercise belongs to a workout, followed by
        // its exercise type.
        if(exercise instanceof WorkoutExerciseDb)
            appConfig.logFragmentName(getStringById(ResourceIds.Srrqcv_WnbybuvEnggcuqmDjesbvtkyd)+":"+exercise.getExerciseType());
        else
            appConfig.logFragmentName(getStringById(ResourceIds.Srrqcv_EwofpiuoDguizgbgtm)+":"+exercise.getExerciseType());

        dialogManager = ((DialogManagerImpl)getPresenter().dialogManager).createDialog(MessageDialog.class);
        ((DialogManagerImpl.DialogHandle)dialogManager).setDialogListener(new DialogResultListener());
    }

    /**
     * First back with unsaved changes shows the confirmation and consumes the press. A second back
     * deletes temp files and hands back null, so the edits are dropped. Without changes, the
     * current exercise is handed back. Either way the screen is popped. Always returns true.
     */
    @Override
    public boolean handleBackPressed() {
        if(dataChanged && !exitConfirmShown) {
            MessageDialog.Params params = new MessageDialog.Params("",
                    getPresenter().getString(ResourceIds.ydrwmcr_csoyoi_icke_kmqxzqs));

            exitConfirmShown = true;
            ((DialogManagerImpl.DialogHandle) dialogManager).show(params);
            return true;
        }
        else {
            if(dataChanged && exitConfirmShown)
                deleteTempFiles();

            deliverResult(dataChanged ? null : exercise);
            getPresenter().fragmentChanger.popFragment();
            return true;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The holder is built only when the fragment is attached and has an exercise. Listeners
        // queued earlier by provideSettings wait in exerciseSource.dispatcher.
        if(isAttached() && exercise != null) {
            exerciseHolder = new ExerciseHolder(exercise);
            exerciseSource.onHolderReady(exerciseHolder);
            // Hide the description item when the exercise has no description
            if(exercise.getDescriptionResId(getActivity()) == 0)
                toolbar.getMenu().findItem(ViewIds.yawMcvs_dhseckcu_seeazgussca).setVisible(false);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Added to the activity options menu and visible only while dataChanged is set and canEdit
        // allows it. saveData clears the flag and invalidates the menu, so this method reruns and
        // hides the item.
        MenuItem item = menu.add(getStringById(ResourceIds.em_nsbrtm_gnvg));
        item.setIcon(Drawable2.kr_pmvc_vrwge_24fe);
        item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override public boolean onMenuItemClick(MenuItem item) {
                saveData();
                return true;
            }
        });
        item.setVisible(dataChanged && canEdit());
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        // Only this subclass gets an always-shown item that opens the editor. That subclass hides
        // the toolbar, so this item is its route to the same action as the toolbar's edit item.
        if(this instanceof ExerciseDefinitionFragment) {
            item = menu.add(getStringById(ResourceIds.gmedaqqj_RiaDgwe));
            item.setIcon(Drawable2.jl_ua_ccdbqvsg_tgbo);
            item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                @Override public boolean onMenuItemClick(MenuItem item) {
                    openExerciseEditor(exercise);
                    return true;
                }
            });
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
    }

    @Override
    public void onSettingsChanged() {
        dataChanged = true;
        if(isAttached())
            getActivity().invalidateOptionsMenu();
        exitConfirmShown = false;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    /**
     * Every Exercise is Serializable. The keys match those read back in
     * onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        outState.putSerializable(ARG_EXERCISE, exercise);
        outState.putBoolean(ARG_DATA_CHANGED, dataChanged);
    }

    public boolean isLayoutEnabled() {
        // Content is built only while NavigationState.currentIndex is 5;
        // ExerciseDefinitionFragment overrides this with its own index.
        return isAttached() && NavigationState.currentIndex == 5;
    }

    @Override
    public View createContentView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        ViewGroup v;
        // TV and large screens get a separate layout; both must contain the toolbar and the child
        // container ids used below.
        if(WorkoutHelper.isTvOrLargeScreen(getActivity()))
            v = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_ghutriec_bjesbvtkyd_ianjmr,container,false);
        else
            v = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_ghutriec_bjesbvtkyd,container,false);

        Button btnSave=(Button)v.findViewById(ViewIds.gmedaqqjDotvnkdyqc_nrvFtbeg);
        toolbar=(Toolbar)v.findViewById(ViewIds.gmedaqqjDotvnkdyqc_fmwjgzb);

        if(!isLayoutEnabled())
            return v;

        setupToolbar(toolbar);

        // A null exercise means onCreate already popped the screen, so no child is added.
        if(exercise!=null)
            addDefinitionFragment(savedInstanceState);

        return v;
    }

    public void addDefinitionFragment(Bundle savedInstanceState)
    {
         // After recreation the child fragment manager restores the existing child, so nothing is
         // added again. On first creation the child gets the exercise type code under key "u".
         if(savedInstanceState==null)
         {
             Fragment fragment = new CountdownSettingsFragment();
             Bundle fragBundle=new Bundle(1);
             fragBundle.putInt("u",exercise.getExerciseType().getCode());
             fragment.setArguments(fragBundle);

             getChildFragmentManager().beginTransaction().replace(ViewIds.gmedaqqjDotvnkdyqc_xygEcdbqvsgSuviizea,fragment).commit();
         }
    }

    public void setupToolbar(Toolbar toolbar) {
        // The listener is set before the menu is inflated and handles the same four item ids whose
        // titles are set here.
        toolbar.setOnMenuItemClickListener(menuClickListener);
        toolbar.inflateMenu(MenuIds.yaw_kmlz_olrresig_tamtzfq);
        toolbar.getMenu().findItem(ViewIds.yawMcvs_dhseckcu_vuubmq).setTitle(getStringById(ResourceIds.ppvueirnnxTnb_Gkksee));
        toolbar.getMenu().findItem(ViewIds.yawMcvs_dhseckcu_seeazgussca).setTitle(getStringById(ResourceIds.gmedaqqj_VwrwDoiegibrqms));
        toolbar.getMenu().findItem(ViewIds.yawMcvs_dhseckcu_roglbbtvx).setTitle(getStringById(ResourceIds.gmedaqqj_Cchnvymp));
        toolbar.getMenu().findItem(ViewIds.yawMcvs_dhseckcu_seym).setTitle(getStringById(ResourceIds.gmedaqqj_RiaDgwe));
    }

    // Hands the holder over at once if it exists, otherwise queues the listener
    @Override
    public void provideSettings(ExerciseHolder.HolderCallback listener) {
        ExerciseHolderProvider provider = exerciseSource;
        ExerciseHolder holder = provider.holder;
        if(holder != null)
            listener.onHolderReady(holder);
        else
            provider.dispatcher.add(listener);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Deletes the file for each entry in tempFiles, using the SoundPathStore from SpeechEngine to
     * turn each entry into a path. A failed delete leaves that file and moves on to the next. The
     * list itself is not cleared.
     */
    public final void deleteTempFiles() {
        String[] paths = new String[tempFiles.size()];
        SoundPathStore pathStore = SpeechEngine.getInstance(getActivity());

        for (int i = 0; i < paths.length; i++) {
            File fileToDelete=new File(pathStore.getSoundPath(tempFiles.get(i)));
            boolean deleted=fileToDelete.delete();
            if(deleted)
            {
                TextBuilder.start("File deleted: ").append(fileToDelete.getAbsolutePath()).toString();
            }
            else
            {
                TextBuilder.start("File wasn't deleted: ").append(fileToDelete.getAbsolutePath()).toString();
            }
        }
    }

    /**
     * Positive saves and then hands back the current exercise. Negative deletes temp files and
     * hands back null. Both pop the screen. Any other button does nothing.
     */
    public class DialogResultListener implements ResultListener
    {
        @Override
        public void onResult(Object params, Object result) {
            DialogButton hilightedButton =(DialogButton) result;

            // exercise is delivered after saveData even when validate returned false.
            if(hilightedButton.isPositive()) {
                saveData();
                deliverResult(exercise);
                getPresenter().fragmentChanger.popFragment();
            }
            else if(hilightedButton.isNegative()) {
                // Goes through the static helper, which only calls deleteTempFiles on the outer
                // fragment.
                clearTempFiles(ExerciseDefinitionBaseFragment.this);
                deliverResult(null);
                getPresenter().fragmentChanger.popFragment();
            }
        }
    }

    public static void clearTempFiles(ExerciseDefinitionBaseFragment fragment) {
        fragment.deleteTempFiles();
    }
}

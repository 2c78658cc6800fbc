/*
 * Opens a stored single-workout user plan in the workout editor before each test and drives it as
 * a user would. The fab opens the add dialog, pickers add exercises and breaks, and the options
 * menu saves, deletes or recolours. Results are checked by reading the workout and its plan back
 * from the database. The helpers settle after each tap and act on the editor field, so a test that
 * opens another editor must reassign it first.
 */
package app.workouts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;

import app.core.workouts.main.R;
import app.database2.AppDatabaseHelper;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.testing.MainScreen;
import app.workout.definition.WorkoutExerciseViewer;
import app.workout.dialog.DurationPickerDialogFragment;
import app.workout.dialog.ExercisePickerDialogFragment;
import app.workout.goals.color.ColorPickerDialog;
import app.workout.goals.color.WorkoutsListFragment;
import app.workouts.plan.CreateWorkoutFragment;
import app.workouts.plan.EditWorkoutFragment;
import app.workouts.plan.WorkoutEditorFragment;

import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.database.model.plan.WorkoutPlanColor;
import com.drabedex.home.workouts.database.model.plan.workout.WorkoutDefinitionDb;
import com.drabedex.home.workouts.database.model.plan.workout.exercise.WorkoutExerciseDb;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A user's workout in the editor (12) and its voice cues (20). Creating one (25)
 * opens only to a beta tester, so most tests edit a user workout already stored, opened the way
 * the plan's workout list (3) opens it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1500dp")
public class WorkoutEditorTest {

    MoPubBaseActivity activity;
    AppDatabaseHelper db;
    WorkoutDefinitionDb stored;
    /**
     * The screen every helper taps; the beta-tester test reassigns it to the new workout's editor.
     */
    WorkoutEditorFragment editor;

    @Before
    public void openUserWorkout() {
        activity = MainScreen.start();
        db = AppDatabaseHelper.getHelper(activity);
        // The workout's plan is flagged as a user plan holding a single workout, with a colour;
        // the plan row is stored before the workout that belongs to it.
        stored = new WorkoutDefinitionDb("mine");
        stored.getWorkoutPlan().setIsUserPlan(true);
        stored.getWorkoutPlan().setIsSingleWorkoutPlan(true);
        stored.getWorkoutPlan().setColor(WorkoutPlanColor.COLOR_1);
        db.getWorkoutPlanDao().create(stored.getWorkoutPlan());
        db.getWorkoutsDao().create(stored);
        activity.getHelper().fragmentChanger.createLauncher(EditWorkoutFragment.class)
                .show(new EditWorkoutFragment.EditWorkoutArgs(stored.getId(), true));
        MainScreen.settle();
        // The launcher's screen must be a WorkoutEditorFragment, or the cast fails the set-up.
        editor = (WorkoutEditorFragment) MainScreen.current(activity);
    }

    @Test
    public void creatingStaysGatedForAnUnpaidUser() {
        // MainScreen.open with 17 must give the workouts list; without the beta flag its add
        // button leaves that list on screen.
        WorkoutsListFragment plans = (WorkoutsListFragment) MainScreen.open(activity, 17);
        plans.addButton.performClick();
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) instanceof WorkoutsListFragment);
    }

    @Test
    public void twoExercisesAndABreakReorderedAndSavedReadBackInTheirNewOrder() throws Exception {
        // Exercises are picked by list position, 3 and 5, so their times are not known in advance
        // and are read from the adapter; the 45-second break becomes 45000 ms.
        addExercise(3);
        addExercise(5);
        addBreak(45);
        List<Long> times = new ArrayList<>();
        for (int i = 0; i < 3; i++)
            times.add(editor.adapter.getItem(i).getRepetitionTimeInMillis());
        assertEquals(45000L, (long) times.get(2));

        // drag the break to the top, through the editor's own touch helper
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(editor.itemTouchHelper)).onMove(editor.recyclerView,
                editor.recyclerView.findViewHolderForAdapterPosition(2), editor.recyclerView.findViewHolderForAdapterPosition(0));
        menu(editor.getPresenter().getString(R.string.em_nsbrtm_icdcdu));

        // The assertions expect rows 0 and 2 to have traded places: [first exercise, second
        // exercise, break] reads back as [break, second, first].
        List<WorkoutExerciseDb> back = new ArrayList<>(db.getWorkoutsDao().queryForId(stored.getId()).getWorkoutExercises());
        assertEquals(3, back.size());
        assertEquals(WlwExerciseType.BREAK, back.get(0).getExerciseType());
        assertEquals(45000L, back.get(0).getRepetitionTimeInMillis());
        assertEquals((long) times.get(1), back.get(1).getRepetitionTimeInMillis());
        assertEquals((long) times.get(0), back.get(2).getRepetitionTimeInMillis());
        // Saving clears dataChanged.
        assertFalse(editor.dataChanged);
    }

    @Test
    public void deletingRemovesTheWorkout() {
        // The delete item asks first; the MessageDialog's positive button confirms.
        menu(editor.getPresenter().getString(R.string.jl_pctcydWcekqej));
        dialog(MessageDialog.class).dialog.views.positiveButton.performClick();
        MainScreen.settle();
        assertNull(db.getWorkoutsDao().queryForId(stored.getId()));
        // Once the row is gone, the editor is left for another screen.
        assertFalse(MainScreen.current(activity) instanceof WorkoutEditorFragment);
    }

    @Test
    public void backWithUnsavedChangesAsksThenSavesAndLeaves() {
        // The added exercise is an unsaved change, so back shows a dialog and stays in the editor.
        addExercise(1);
        activity.onBackPressed();
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) instanceof WorkoutEditorFragment);
        dialog(MessageDialog.class).dialog.views.positiveButton.performClick();
        MainScreen.settle();
        assertFalse(MainScreen.current(activity) instanceof WorkoutEditorFragment);
        List<WorkoutExerciseDb> saved = new ArrayList<>(db.getWorkoutsDao().queryForId(stored.getId()).getWorkoutExercises());
        // The one saved exercise has order 1, so saved orders start at 1.
        assertEquals(1, saved.size());
        assertEquals(1, saved.get(0).getOrder());
    }

    /** A new workout (25), open to a beta tester: its new rows are unsaved, and one edit changes one row. */
    @Test
    public void aNewWorkoutsBreakTimeChangesThatBreakAlone() {
        // Setting this boolean preference, whose key comes from a resource, to true lets this test
        // create a workout as a beta tester.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putBoolean(AppHelper.getString2(ResourceIds.jl_wcg_IrPfbVgbikdn, activity), true).commit();
        ((WorkoutsListFragment) MainScreen.open(activity, 17)).addButton.performClick();
        // The add button now opens a CreateWorkoutFragment, and the helpers work on it through
        // editor.
        MainScreen.settle();
        editor = (WorkoutEditorFragment) MainScreen.current(activity);
        assertTrue(editor instanceof CreateWorkoutFragment);
        addBreak(10);
        addBreak(30);
        // Tapping a break row opens the duration picker for that row; setting 20 seconds on row 1
        // must leave row 0 at 10000 ms.
        editor.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        MainScreen.settle();
        DurationPickerDialogFragment picker = dialog(DurationPickerDialogFragment.class);
        picker.secondsPicker.setSelectedValue(20);
        picker.dialog.views.positiveButton.performClick();
        MainScreen.settle();
        assertEquals(10000L, editor.adapter.getItem(0).getRepetitionTimeInMillis());
        assertEquals(20000L, editor.adapter.getItem(1).getRepetitionTimeInMillis());
    }

    @Test
    public void breakTimeAndPlanColourAreChangedAndSaved() {
        addExercise(2);
        addBreak(10);
        editor.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        MainScreen.settle();
        DurationPickerDialogFragment picker = dialog(DurationPickerDialogFragment.class);
        // The picker opens at the row's current time, 10 seconds, before it is set to 20.
        assertEquals(10, (int) picker.secondsPicker.getValue());
        picker.secondsPicker.setSelectedValue(20);
        picker.dialog.views.positiveButton.performClick();
        MainScreen.settle();
        assertEquals(20000L, editor.adapter.getItem(1).getRepetitionTimeInMillis());

        menu(editor.getPresenter().getString(R.string.WdrwmcrPkkbConyh));
        // Colour item 4 is clicked with id 4; the plan must read back with
        // WorkoutPlanColor.values()[4].
        ListView colours = dialog(ColorPickerDialog.class).listView;
        colours.performItemClick(null, 4, 4);
        MainScreen.settle();
        menu(editor.getPresenter().getString(R.string.em_nsbrtm_icdcdu));

        // The colour is checked on the plan row read back by its id, after the save.
        WorkoutDefinitionDb back = db.getWorkoutsDao().queryForId(stored.getId());
        assertEquals(WorkoutPlanColor.values()[4], db.getWorkoutPlanDao().queryForId(back.getWorkoutPlan().getId()).getColor());
        List<WorkoutExerciseDb> exercises = new ArrayList<>(back.getWorkoutExercises());
        assertEquals(WlwExerciseType.BREAK, exercises.get(1).getExerciseType());
        assertEquals(20000L, exercises.get(1).getRepetitionTimeInMillis());
    }

    @Test
    public void anExerciseRowOpensItsSettingsAndBackReturnsToTheWorkout() {
        addExercise(2);
        menu(editor.getPresenter().getString(R.string.em_nsbrtm_icdcdu));
        // After the save, tapping the exercise row opens WorkoutExerciseViewer; back must return
        // an editor for the same workout id, still with one row.
        editor.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) instanceof WorkoutExerciseViewer);
        activity.onBackPressed();
        MainScreen.settle();
        WorkoutEditorFragment back = (WorkoutEditorFragment) MainScreen.current(activity);
        assertEquals(stored.getId(), back.workout.getId());
        assertEquals(1, back.adapter.getItemCount());
    }

    /**
     * Adds the exercise at this position of the exercise picker's list: fab, then the add dialog's
     * exercise option, then a click on the list.
     */
    void addExercise(int position) {
        editor.fab.performClick();
        MainScreen.settle();
        choose(ViewIds.fxaxmoAicWcekqejEaeycvr_shhExgbskhe);
        ListView list = (ListView) dialog(ExercisePickerDialogFragment.class).getDialog().findViewById(ViewIds.fxaxmo_fcn_rxgbskhe_jqqy);
        list.performItemClick(null, position, position);
        MainScreen.settle();
    }

    /**
     * Adds a break of this many seconds: fab, then the add dialog's break option, then the
     * duration picker confirmed.
     */
    void addBreak(int seconds) {
        editor.fab.performClick();
        MainScreen.settle();
        choose(ViewIds.fxaxmoAicWcekqejEaeycvr_shhBrgka);
        DurationPickerDialogFragment picker = dialog(DurationPickerDialogFragment.class);
        picker.secondsPicker.setSelectedValue(seconds);
        picker.dialog.views.positiveButton.performClick();
        MainScreen.settle();
    }

    /** Taps an option of the add dialog ("h"). */
    void choose(int option) {
        ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("h")).getDialog().findViewById(option).performClick();
        MainScreen.settle();
    }

    <T> T dialog(Class<T> type) {
        // Returns the first fragment of the type, not the last as WorkoutPlayerTest's helper does;
        // throws AssertionError when none is shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f))
                return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Taps the editor's options menu item with this title. */
    void menu(String title) {
        // A fresh MenuBuilder is filled by the editor's onCreateOptionsMenu on every call, so item
        // visibility matches the editor's current state.
        MenuBuilder menu = new MenuBuilder(activity);
        editor.onCreateOptionsMenu(menu, activity.getMenuInflater());
        // Every visible item with the title is performed; when performItemAction reports it
        // unhandled, the editor's onOptionsItemSelected is called directly.
        for (int i = 0; i < menu.size(); i++)
            if (title.equals(menu.getItem(i).getTitle()) && menu.getItem(i).isVisible()
                    && !menu.performItemAction(menu.getItem(i), 0))
                editor.onOptionsItemSelected(menu.getItem(i));
        MainScreen.settle();
    }
}

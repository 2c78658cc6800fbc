/*
 * Robolectric tests of the exercise catalogue reached from the drawer: the sorted list, an
 * exercise's details with the countdown settings tab, saving and leaving, the unsaved-change
 * dialog, the try action that opens the player, and the how-to tab. openList starts the main
 * activity for every test, writes the voice files two exercises need, and opens the list. The
 * helpers open an exercise by type and fetch the settings fragments from the details' child
 * fragment manager by position. Options-menu actions go through click, which rebuilds the menu and
 * matches items by title text.
 */
package app.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.fragment.app.Fragment;

import app.ads.WorkoutHelper;
import app.database2.AppDatabaseHelper;
import app.exercise.list.ExerciseListFragment;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.settings.countdown.BaseFourStageCountdownFragment;
import app.speech.SpeechEngine;
import app.testing.MainScreen;
import app.workout.definition.ExerciseDefinitionFragment;
import app.workout.definition.WorkoutExerciseDefinitionFragment;
import app.workout.exercise.countdown.CountdownSettingsFragment;
import app.workout.screens.ExerciseWorkoutFragment;

import com.drabedex.home.workouts.database.model.exercises.ExerciseDb;
import com.drabedex.home.workouts.database.model.exercises.WlwExerciseType;
import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.utils.system.android.fragment.dialog.MessageDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The exercise list from the drawer, one exercise's details with its countdown settings,
 * and trying it in the player. The plank is used: it has no countdown detail screen of its own.
 */
@RunWith(RobolectricTestRunner.class)
public class ExerciseCatalogueTest {

    /**
     * The activity is started afresh before each test, and every helper below works on it.
     */
    private MoPubBaseActivity activity;

    @Before
    public void openList() throws IOException {
        activity = MainScreen.start();
        // The settings screen checks the exercise's voice files in an AsyncTask: run it in line.
        // The plank's and the push-ups with rotation's files are there as if their voice had been made.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        SpeechEngine voice = SpeechEngine.getInstance(activity);
        // For each key in the type's data columns, a one-byte file is written at the engine's
        // sound path, and the media player shadow is told the file lasts 1000 ms, so preparing
        // that source succeeds.
        for (WlwExerciseType type : new WlwExerciseType[] {WlwExerciseType.EXERCISE_PLANK, WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION}) {
            for (String key : WorkoutHelper.getExerciseDataColumns(type)) {
                File file = new File(voice.getSoundPath(key));
                // Creates the directories first so Files.write does not fail when they are not
                // there yet.
                file.getParentFile().mkdirs();
                Files.write(file.toPath(), new byte[] {1});
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
            }
        }
        // The list is opened last, after the files exist, so the screens opened later find them.
        MainScreen.openFromDrawer(activity, ViewIds.otng_mvjqmwfeu);
    }

    /** The voice store keeps this test's file paths in a static; a later test makes its own. */
    @After
    public void dropVoiceStore() {
        SpeechEngine.resetInstance();
    }

    @Test
    public void drawerListsTheSeededExercisesByName() {
        ExerciseListFragment list = (ExerciseListFragment) MainScreen.current(activity);
        long seeded = AppDatabaseHelper.getHelper(activity).getExerciseDao().countOf();
        // 37 is the seeded count, and the adapter must show every row with none filtered out.
        assertEquals(37, seeded);
        assertEquals(seeded, list.adapter.getItemCount());
        // Starts at 1 and compares each name with the one before it, so a list of zero or one
        // entries passes. String.compareTo is case-sensitive, so this is the order the adapter
        // must keep.
        for (int i = 1; i < list.adapter.exercises.size(); i++) {
            assertTrue(list.adapter.exercises.get(i - 1).getName().compareTo(list.adapter.exercises.get(i).getName()) <= 0);
        }
    }

    @Test
    public void savedCountdownSettingIsShownWhenTheScreenReopens() {
        // Reads the current state and flips it, so the test holds whatever value the seed gives.
        CountdownSettingsFragment settings = countdownOf(openPlank());
        boolean speak = settings.speakCountdownToggle.isChecked();
        settings.speakCountdownToggle.checkBox.performClick();
        MainScreen.settle();
        // Spoken and beeped countdowns exclude each other.
        assertEquals(speak, settings.beepsCountdownToggle.isEnabled());

        // Save is found by its title in the options menu; after saving, back leaves the details
        // without asking.
        click(ResourceIds.em_nsbrtm_gnvg);
        activity.onBackPressed();
        MainScreen.settle();

        // Reopening builds new fragments from the stored exercise, so the flipped value can only
        // come from what Save wrote.
        assertEquals(!speak, countdownOf(openPlank()).speakCountdownToggle.isChecked());
    }

    /** A four-stage screen's own toggle (push-ups' right and left countdown) shows Save too. */
    @Test
    public void savedFourStageSettingIsShownWhenTheScreenReopens() {
        // Push-ups with rotation has a four-stage detail screen under its countdown settings, and
        // the test flips that screen's extra toggle instead of the common one.
        BaseFourStageCountdownFragment<?> settings = fourStageOf(open(WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION));
        boolean speak = settings.speakAdditionalCountdownToggle.isChecked();
        settings.speakAdditionalCountdownToggle.checkBox.performClick();
        MainScreen.settle();

        click(ResourceIds.em_nsbrtm_gnvg);
        activity.onBackPressed();
        MainScreen.settle();

        assertEquals(!speak, fourStageOf(open(WlwExerciseType.EXERCISE_PUSH_UPS_WITH_ROTATION)).speakAdditionalCountdownToggle.isChecked());
    }

    @Test
    public void leavingUnsavedAsksThenDropsTheChange() {
        ExerciseDefinitionFragment details = openPlank();
        boolean speak = countdownOf(details).speakCountdownToggle.isChecked();
        countdownOf(details).speakCountdownToggle.checkBox.performClick();
        MainScreen.settle();

        // Back with an unsaved change does not leave: the details stay current and a message
        // dialog is added.
        activity.onBackPressed();
        MainScreen.settle();
        assertTrue(MainScreen.current(activity) == details);
        MessageDialog ask = null;
        // Keeps the last MessageDialog among the activity's fragments. If none is shown, ask stays
        // null and the click below throws.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageDialog) {
                ask = (MessageDialog) f;
            }
        }
        // The negative button drops the change and leaves, so reopening shows the value from
        // before the flip.
        ask.dialog.views.negativeButton.performClick();
        MainScreen.settle();

        assertEquals(speak, countdownOf(openPlank()).speakCountdownToggle.isChecked());
    }

    @Test
    public void tryingTheExerciseOpensThePlayerWithIt() {
        // The details hold the catalogue row itself, so the cast to ExerciseDb holds.
        ExerciseDb plank = (ExerciseDb) openPlank().exercise;
        click(ResourceIds.gmedaqqj_RiaDgwe);

        ExerciseWorkoutFragment player = (ExerciseWorkoutFragment) MainScreen.current(activity);
        // The player must hold the same row, with the same id, not just another exercise of the
        // same type.
        assertEquals(plank.getId(), player.exercise.getId());
        assertEquals(WlwExerciseType.EXERCISE_PLANK, player.exercise.getExerciseType());
    }

    /** The how-to tab is handed the same exercise; its guide text comes from the guide server. */
    @Test
    public void howToTabGetsTheExercise() {
        ExerciseDefinitionFragment details = openPlank();
        // Selecting tab 1 makes its fragment the child at index 1 of the tabs' fragment manager.
        details.contentFragment.views.tabs.getTabAt(1).select();
        MainScreen.settle();
        WorkoutExerciseDefinitionFragment howTo = (WorkoutExerciseDefinitionFragment) details.contentFragment.getChildFragmentManager().getFragments().get(1);
        assertEquals(details.exercise, howTo.workoutExercise);
    }

    /** An exercise whose preset names no description opens with the description item hidden. */
    @Test
    public void detailsOpenWithoutADescription() {
        // The fire hydrant is used because its preset names no description.
        ExerciseDefinitionFragment details = open(WlwExerciseType.EXERCISE_FIRE_HYDRANT);
        assertEquals(WlwExerciseType.EXERCISE_FIRE_HYDRANT, details.exercise.getExerciseType());
        // The item stays in the menu but is hidden, so findItem still returns it.
        assertFalse(details.toolbar.getMenu().findItem(ViewIds.yawMcvs_dhseckcu_seeazgussca).isVisible());
    }

    private ExerciseDefinitionFragment openPlank() {
        return open(WlwExerciseType.EXERCISE_PLANK);
    }

    private ExerciseDefinitionFragment open(WlwExerciseType type) {
        // The cast fails if openExercise ends on some other screen.
        return (ExerciseDefinitionFragment) MainScreen.openExercise(activity, type);
    }

    private static CountdownSettingsFragment countdownOf(ExerciseDefinitionFragment details) {
        // Index 0 of the tabs' child fragments is the countdown settings, so this depends on the
        // tabs adding that fragment first.
        return (CountdownSettingsFragment) details.contentFragment.getChildFragmentManager().getFragments().get(0);
    }

    private static BaseFourStageCountdownFragment<?> fourStageOf(ExerciseDefinitionFragment details) {
        // The four-stage screen is the settings fragment's detail fragment, so the cast fails for
        // an exercise such as the plank, which has none of its own.
        return (BaseFourStageCountdownFragment<?>) countdownOf(details).detailFragment;
    }

    /** Taps the options menu item with the given title, if it shows. */
    private void click(int titleId) {
        // The menu is rebuilt first, so its items match the screen shown now.
        activity.invalidateOptionsMenu();
        MainScreen.settle();
        Menu menu = Shadows.shadowOf(activity).getOptionsMenu();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // Matches by title string, not by id, and invokes every visible item with that title.
            // If none matches, nothing happens and only the assertions that follow fail.
            if (item.isVisible() && item.getTitle().toString().equals(activity.getString(titleId))) {
                ((MenuItemImpl) item).invoke();
            }
        }
        MainScreen.settle();
    }
}

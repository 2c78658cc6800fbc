/*
 * Drives the settings screens of the started main activity and checks the stored preferences and
 * their effects. openSettings opens screen 26 and clicks one of its rows to reach the
 * SettingsFragment. The tests then click preferences on their outer container, as a tap does, and
 * read the default SharedPreferences under short keys such as a, d, af, ag and al. A language
 * change must destroy the activity and leave one resumed copy in the new locale, so the default
 * Locale is restored after each test.
 */
package app.tts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.WindowManager;
import android.widget.ListView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import app.ads.WorkoutHelper;
import app.res.ids2.ConfigIds;
import app.res.ids2.ViewIds;
import app.testing.MainScreen;
import app.tts.settings.SettingsFragment;
import app.ui.navigation.NavigationState;

import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.preference.Preference;

import java.util.Collection;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The general settings screen (26 → 14) stores what the user changes where the code
 * that uses it reads it; choosing another language restarts the main screen into it.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Captured when the test instance is created, before the language test can change the default.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    /** Opens the settings hub as the drawer does and taps its general settings row. */
    private static SettingsFragment openSettings(MoPubBaseActivity activity) {
        Preference row = MainScreen.open(activity, 26).getView().findViewById(ViewIds.uttfgvex_csgtkxwuUI);
        row.outerContainer.performClick();
        MainScreen.settle();
        return (SettingsFragment) MainScreen.current(activity);
    }

    @Test
    public void choosingAnotherLanguageRestartsIntoIt() {
        MoPubBaseActivity activity = MainScreen.start();
        SettingsFragment settings = openSettings(activity);
        assertEquals("en", settings.listPreference.getValue());

        settings.listPreference.outerContainer.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView languages = dialog.findViewById(android.R.id.list);
        // The list has two entries; clicking position 1 picks the second, which the checks below
        // expect to be pl.
        assertEquals(2, languages.getAdapter().getCount());
        languages.performItemClick(null, 1, 1);
        MainScreen.settle();

        assertEquals("pl", PreferenceManager.getDefaultSharedPreferences(activity).getString("a", null));
        assertTrue(activity.isDestroyed());
        // The lifecycle registry finds the activity started in place of the destroyed one, and
        // exactly one activity must be resumed.
        Collection<Activity> resumed = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED);
        assertEquals(1, resumed.size());
        MoPubBaseActivity restarted = (MoPubBaseActivity) resumed.iterator().next();
        assertEquals("pl", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("pl", ((SettingsFragment) MainScreen.current(restarted)).listPreference.getValue());
    }

    @Test
    @Config(qualifiers = "large")
    public void tabletLayoutIsStoredAndClosesTheScreen() {
        MoPubBaseActivity activity = MainScreen.start();
        SettingsFragment settings = openSettings(activity);
        // The expected state comes from the same check the code uses, so the test holds whichever
        // answer isTvOrLargeScreen gives for the large qualifier. The click must flip both the
        // stored d and that check.
        boolean tablet = WorkoutHelper.isTvOrLargeScreen(activity);
        assertEquals(tablet, settings.restartToggle.isChecked());

        settings.restartToggle.outerContainer.performClick();
        MainScreen.settle();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // The default is the old value, so a missing key fails the assertion instead of passing by
        // chance.
        assertEquals(!tablet, prefs.getBoolean("d", tablet));
        assertEquals(!tablet, WorkoutHelper.isTvOrLargeScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenAndKeepScreenOnAreStoredAndRead() {
        MoPubBaseActivity activity = MainScreen.start();
        SettingsFragment settings = openSettings(activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        Preference fullScreen = settings.getView().findViewById(ViewIds.uttfgvexUs_ggnFknasopmcsMyrr);
        Preference keepOn = settings.getView().findViewById(ViewIds.uttfgvexUs_ggnKugeSopmcsOx);

        fullScreen.outerContainer.performClick();
        keepOn.outerContainer.performClick();

        assertTrue(prefs.getBoolean("af", false));
        // ag is read with default true, so the click must have stored false; af is read with
        // default false, so it must have stored true.
        assertFalse(prefs.getBoolean("ag", true));
        assertFalse(activity.isFinishing());
        // The fragment changer reads it when the workout player (10) is shown.
        int index = NavigationState.currentIndex;
        // currentIndex is static, so it is changed only around the call and restored before the
        // assertion, leaving later tests unaffected.
        NavigationState.currentIndex = 10;
        activity.getHelper().fragmentChanger.updateActionBar();
        NavigationState.currentIndex = index;
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    @Test
    public void testSoundPlaysTheChosenTrainerVoice() {
        MoPubBaseActivity activity = MainScreen.start();
        // The trainer voice list is enabled for pro users only; this is the value it stores.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("al", "2").commit();
        Preference testSound = MainScreen.open(activity, 26).getView().findViewById(ViewIds.uttfgvex_TsftBour);
        // Drains services started earlier, so the next started service is the one this tap starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null)
            ;
        testSound.outerContainer.performClick();

        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals("com.drabedex.home.workouts.ACTION_PLAYSONG", play.getAction());
        // The stored value 2 must yield ConfigIds.prefValue2 as the intent's resource id; 0 is the
        // default when the extra is missing.
        assertEquals(ConfigIds.prefValue2, play.getIntExtra("INTENT_SongResId", 0));
    }
}

/*
 * Robolectric tests of the launch flow: the launcher activity named in the manifest shows its
 * dialogs and then the ads consent form, and then starts the main screen, the language picker or
 * the purchase screen. launch() drives the whole flow and returns the intent the launcher started.
 * click() finds a dialog fragment by tag and presses a button looked up by resource name. idle()
 * runs the main looper after each step, so posted dialog and fragment work is done before the next
 * check. Preferences persist within a test, so a second launch in the same test sees what the
 * first one stored.
 */
package app.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import app.testing.MainScreen;

import com.drabedex.home.workouts.free.AdsConsentActivity;
import com.drabedex.home.workouts.free.FreeActivityClasses;
import com.drabedex.home.workouts.free.IapActivity;
import com.drabedex.home.workouts.free.MoPubBaseActivity;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher the manifest names and follows its dialogs until it starts the next activity. */
    static Intent launch(boolean firstRun) {
        // An empty Bundle adds no extras.
        return launch(firstRun, new Bundle());
    }

    /** The same, with {@code extras} on the launching intent (as an invitation's link carries them). */
    static Intent launch(boolean firstRun, Bundle extras) {
        // Takes the package manager's launch intent, so the test follows the manifest's launcher
        // entry.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()).putExtras(extras);
        assertEquals(AdsConsentActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume.
        AdsConsentActivity activity = Robolectric.buildActivity(AdsConsentActivity.class, intent).setup().get();
        idle();
        // On a first run the dialogs tagged launcher_a and b are accepted in turn; on a later run
        // launcher_a must not be shown at all.
        if (firstRun) {
            click(activity, "launcher_a");
            click(activity, "b");
        } else {
            assertNull(activity.getSupportFragmentManager().findFragmentByTag("launcher_a"));
        }
        // The ads consent form: its first option goes on into the app.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The launcher finishes itself once it has started the next screen.
        assertTrue(activity.isFinishing());
        // getNextStartedActivity takes the recorded intent off the queue and gives null if nothing
        // was started.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static void click(Activity activity, String tag) {
        click(activity, tag, "drabedexDialog_btnPositive");
    }

    static void click(Activity activity, String tag, String button) {
        // The cast limits this helper to the launcher. An unknown tag gives null, and the next
        // line then throws.
        DialogFragment dialog = (DialogFragment) ((AdsConsentActivity) activity).getSupportFragmentManager().findFragmentByTag(tag);
        // The button is found by resource name at run time; getIdentifier returns 0 for a name it
        // does not know.
        dialog.getDialog().findViewById(activity.getResources().getIdentifier(button, "id", activity.getPackageName())).performClick();
        idle();
    }

    static void idle() {
        // Runs every task queued on Robolectric's paused main looper.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLaunchGoesThroughEulaAndConsentToTheMainScreenAndIsRemembered() {
        Intent next = launch(true);
        assertEquals(MoPubBaseActivity.class.getName(), next.getComponent().getClassName());
        // A second launch in the same test must reach the main screen without the first dialog,
        // which shows that the first run's acceptance was stored.
        next = launch(false);
        assertEquals(MoPubBaseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchWithAnInvitationHandsItsIdOnToTheInvitationService() {
        Bundle referral = new Bundle();
        referral.putString("com.google.android.gms.appinvite.INVITATION_ID", "invitation-1");
        Bundle extras = new Bundle();
        // The invitation id sits in a referral bundle nested inside the launch extras.
        extras.putBundle("com.google.android.gms.appinvite.REFERRAL_BUNDLE", referral);
        // The launcher hands the extras on to the main screen, whose Play services client
        // connects and looks the invitation up.
        MainScreen.start(launch(true, extras));
        List<String> converted = b.e.b.b.b.a_2.d.convertedInvitations;
        assertEquals("invitation-1", converted.get(converted.size() - 1));
    }

    @Test
    public void decliningTheEulaClosesTheLauncherAndItIsAskedAgain() {
        // A plain start shows the first dialog, so no first-run setup is needed here.
        AdsConsentActivity activity = Robolectric.buildActivity(AdsConsentActivity.class).setup().get();
        idle();
        // Declining closes the launcher without starting anything.
        click(activity, "launcher_a", "drabedexDialog_btnNegative");
        assertTrue(activity.isFinishing());
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // A new launcher instance shows the first dialog again, so declining stored nothing.
        activity = Robolectric.buildActivity(AdsConsentActivity.class).setup().get();
        idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("launcher_a"));
    }

    @Test
    public void theConsentFormsSecondOptionOpensThePurchaseScreenAndReturnsToTheForm() {
        AdsConsentActivity activity = Robolectric.buildActivity(AdsConsentActivity.class).setup().get();
        idle();
        click(activity, "launcher_a");
        click(activity, "b");
        // Kept so the check below can show that the form shown on return is a new dialog.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The form's negative button leads to the purchase screen.
        Intent iap = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(IapActivity.class.getName(), iap.getComponent().getClassName());
        // Back without a purchase, the form is asked again; its first option goes on into the app.
        Shadows.shadowOf(activity).receiveResult(iap, Activity.RESULT_CANCELED, null);
        idle();
        assertNotSame(form, ShadowAlertDialog.getLatestAlertDialog());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(MoPubBaseActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void languageOutsideTheAcceptedSetGoesToTheLanguagePicker() {
        // Stores de under the preference key a before the launch; the launcher finds it outside
        // its accepted set.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("a", "de").commit();
        Intent next = launch(true);
        assertEquals(FreeActivityClasses.class.getName(), next.getComponent().getClassName());
        // The acceptance is stored: the next launch goes straight on to the main screen.
        next = launch(false);
        assertEquals(MoPubBaseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void languagePickerStoresAndAppliesTheChosenLanguage() {
        MainScreen.freshDatabase();
        FreeActivityClasses picker = Robolectric.buildActivity(FreeActivityClasses.class).setup().visible().get();
        ListView list = picker.languageList.languageList;
        // The row is found through the picker's own value list, so the test does not depend on row
        // order.
        int pl = Arrays.asList(picker.getLanguageValues()).indexOf("pl");
        // The row the user taps (scrolled into view).
        list.getAdapter().getView(pl, null, list).performClick();
        picker.goButton.performClick();
        // The choice is stored under key a, the same key the launch tests set.
        assertEquals("pl", PreferenceManager.getDefaultSharedPreferences(picker).getString("a", null));
        Intent next = Shadows.shadowOf(picker).getNextStartedActivity();
        assertEquals(MoPubBaseActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the picker's intent, so whatever that intent carries
        // reaches it.
        MoPubBaseActivity main = Robolectric.buildActivity(MoPubBaseActivity.class, next).setup().get();
        MainScreen.settle();
        // Both the activity's configuration and the JVM default locale must have switched to
        // Polish.
        assertEquals("pl", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("pl", Locale.getDefault().getLanguage());
    }
}

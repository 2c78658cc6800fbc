/*
 * Connects navigation to one host, either the main activity or a fragment, and exposes app-wide
 * services read from WlwApplication.instance.localizer. Each constructor builds a
 * WorkoutFragmentChanger and a DataRegistry for that host. The activity form gives the changer no
 * parent, and the fragment form links it to the activity helper's changer. The fragment factory
 * and string lookup cast the shared localizer to LocalizedStrings.
 */
package app.ui.navigation;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.fragment.BaseHelper;
import app.fragment.LifecycleDispatcher;
import app.strings.StringSource;
import app.main.AnalyticsTracker;
import app.main.MainActivityBase;
import app.prefs.LocalizedStrings;
import app.prefs.PreferenceSource;
import app.fragment.factory.FragmentFactory;
import app.workout.data.DataRegistry;

import com.drabedex.home.workouts.application.WlwApplication;

public class ChangerDelegate extends BaseHelper implements StringSource {

    public final WorkoutFragmentChanger fragmentChanger;
    public  DataRegistry      navigator;

    /**
     * Field initializers run before the rest of each constructor body, so appState is already set
     * when the WorkoutFragmentChanger constructor calls getFragmentFactory.
     */
    public PreferenceSource appState = WlwApplication.instance.localizer;

    public ChangerDelegate(MainActivityBase mainActivity, LifecycleDispatcher fragmentManager, Bundle savedInstanceState) {
        super(mainActivity, fragmentManager);
        fragmentChanger = new WorkoutFragmentChanger(this, savedInstanceState);
        navigator = new DataRegistry(mainActivity.getMenuController(), fragmentManager, savedInstanceState, mainActivity);
    }

    public void showToast(CharSequence text, int duration) {
        // The toast is skipped when there is no activity or it is finishing or destroyed, so late
        // callbacks do not post to a dead window.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
            Toast.makeText(activity, text, duration).show();
    }

    public AnalyticsTracker getAppConfig() {
        return WlwApplication.instance.localizer.analyticsTracker;
    }

    public FragmentFactory getFragmentFactory() {
        // Throws ClassCastException if the localizer is not a LocalizedStrings.
        return ((LocalizedStrings) appState).config;
    }

    @Override
    public String getString(int id) {
        // Strings are resolved through the shared cache, using this helper's activity.
        return ((LocalizedStrings) appState).stringCache.getString(id, activity);
    }


    public ChangerDelegate(Fragment fragmentSource,
                           LifecycleDispatcher lifecycleDispatcher,
                           MainActivityBase mainActivityBase,
                           Bundle savedInstanceState
    ) {
        super(fragmentSource, lifecycleDispatcher, mainActivityBase);
        // The new changer takes the activity helper's changer as its parent, so a fragment's
        // navigation is chained to the activity's.
        fragmentChanger = new WorkoutFragmentChanger(this, mainActivityBase.getHelper().fragmentChanger, savedInstanceState);
        navigator = new DataRegistry(mainActivityBase.getMenuController(), lifecycleDispatcher, savedInstanceState, fragmentSource);
    }
}

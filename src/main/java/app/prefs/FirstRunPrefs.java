/*
 * Keeps a single first-run flag under key "f" in the default shared preferences; it reads false
 * until setFirstRunShown writes true.
 */
package app.prefs;

import android.content.Context;
import android.preference.PreferenceManager;

import app.eula.dialog.EulaStore;

public class FirstRunPrefs extends EulaStore {

    public void setFirstRunShown(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("f", true).commit();
    }

    public boolean isFirstRunShown(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("f", false);
    }
}

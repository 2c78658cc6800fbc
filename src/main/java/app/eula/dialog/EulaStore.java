/*
 * Holds where the agreement flag lives and reads it: a boolean in the prefsName preferences file,
 * false until set.
 */
package app.eula.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.FirstRunPrefs;

@SuppressWarnings("all")
public abstract class EulaStore
{
    public     String acceptedKey = "eula.accepted";
    public     String prefsName = "eula";

    public boolean isAccepted(Activity activity){
        SharedPreferences sp = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // The cast means only FirstRunPrefs stores can answer this; the key carries a fixed suffix
        // matching what EulaDialog writes.
        return sp.getBoolean(((FirstRunPrefs) this).acceptedKey + "_20600", false);
    }
}

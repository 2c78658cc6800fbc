/*
 * Base store that reads sound paths by key from a private preferences file. Reads throw until a
 * subclass has written its paths and set initialized. A key with no stored path yields the system
 * default notification URI as a string.
 */
package app.tts.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import app.util.TextBuilder;

public abstract class SoundPathStore implements TtsConfig
{
    public SharedPreferences prefs;
    public boolean initialized;

    public SoundPathStore(Context ctx)
    {
        Context appCtx = ctx.getApplicationContext();
        prefs = appCtx.getSharedPreferences("wlw_tts_sopr", Context.MODE_PRIVATE);
    }

    public String getSoundPath(String key)
    {
        // Guards against reads before a subclass constructor has filled the preferences.
        if (!initialized)
        {
            throw new IllegalStateException("You must initialize object before calling to getSoundPath()");
        }
        else
        {
            String suffixSegment = "";
            if (TextUtils.isEmpty(suffixSegment))
            {
                // A missing key falls back to the default notification sound, so callers always
                // get a non-null string.
                return prefs.getString(key, Settings.System.DEFAULT_NOTIFICATION_URI.toString());
            }
            return prefs.getString(TextBuilder.build(key, "_", suffixSegment), Settings.System.DEFAULT_NOTIFICATION_URI.toString());
        }
    }
}

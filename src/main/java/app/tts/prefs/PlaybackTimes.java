/*
 * Stores a playback duration in milliseconds per key in a private preferences file. saveTime caps
 * each value at 60000. getTime adds delayMs for keys that are not in seenKeys, rounds up to a
 * whole second, and caps the result again. resetAll writes zero for every key in keys. Callers
 * manage seenKeys and delayMs directly through the public fields.
 */
package app.tts.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public abstract class PlaybackTimes
{
    public SharedPreferences prefs;
    public String[] keys;
    /**
     * Keys listed here skip the extra delayMs in getTime.
     */
    public List<String> seenKeys;
    public int delayMs = 0;

    public PlaybackTimes(String[] keys, Context ctx)
    {
        this.keys = keys;
        seenKeys = new ArrayList<>();
        Context appCtx = ctx.getApplicationContext();
        // Every instance uses the same preferences file, so subclasses with overlapping keys read
        // and write the same values.
        prefs = appCtx.getSharedPreferences("wlw_tts_obtm", Context.MODE_PRIVATE);
    }

    public final void saveTime(String key, int millis)
    {
        prefs.edit().putInt(key, clampTime(millis)).apply();
    }

    public final int getTime(String key)
    {
        // A stored zero, or a missing key, is returned as zero with no delay and no rounding.
        int time = prefs.getInt(key, 0);
        if (time == 0)
        {
            return time;
        }
        else
        {
            //-keys not seen yet get the extra delay
            long operationTime = !seenKeys.contains(key) ? time + delayMs : time;

            //-ceil operation time up till full second
            long temp = operationTime % 1000L;
            // Worked example: a stored value of 1200 with delayMs 500 on an unseen key gives 1700.
            // The remainder is 700, so 300 is added to reach 2000.
            if (temp != 0)
            {
                operationTime += (1000L - temp);
            }

            return clampTime((int) operationTime);
        }
    }

    public final void resetAll()
    {
        String[] keysToReset = keys;
        SharedPreferences.Editor editor = prefs.edit();
        for (String key : keysToReset)
        {
            // Resets every key to 0, which getTime then reports unchanged.
            editor.putInt(key, clampTime(0));
        }
        editor.apply();
    }

    /**
     * Only the upper bound is applied, so 75000 becomes 60000 while a negative value passes
     * through unchanged.
     */
    public final int clampTime(int millis)
    {
        millis = millis == 0 ? 0 : millis;
        //-time is capped at 60000ms
        return millis > 60000 ? 60000 : millis;
    }
}

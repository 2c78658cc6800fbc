/*
 * Loads a time per key and marks which of sixty second-slots may play a sound. Any slot whose time
 * exceeds one second blocks the slot after it. isScheduled maps a running second count onto those
 * slots and wraps every sixty seconds. The constructor indexes up to slot 59, so keys must hold at
 * least sixty entries.
 */
package app.tts.prefs;

public class SoundSchedule
{
    public int[] times;
    public boolean[] flags;

    public SoundSchedule(String[] keys, PlaybackTimes times)
    {
        this.times = new int[keys.length];
        flags = new boolean[keys.length];

        for (int i = 0; i < keys.length; i++)
        {
            this.times[i] = times.getTime(keys[i]);
        }

        // A time over one second marks this slot and clears the next one, then skips it. For
        // example, times {1500, 300, ...} give flags {true, false, ...}. A blocked slot's own time
        // is never examined, and even a long time blocks only one slot.
        for (int i = 0; i < 59; i++)
        {
            if (this.times[i] > 1000)
            {
                flags[i] = true;
                flags[i + 1] = false;
                i++;
            }
            else
            {
                flags[i] = true;
            }
        }
        //last second
        if (this.times[58] > 1000)
        {
            flags[59] = false;
        }
        else
        {
            flags[59] = true;
        }
    }

    /**
     * Seconds 1 to 60 map to flags[0..59], and second 1 is always true, as flags[0] is. Values of
     * 0 or less are never scheduled. Larger values wrap, so 61 maps to 1 and 120 maps to 60.
     */
    public boolean isScheduled(int secondWithinMinute)
    {
        if (secondWithinMinute <= 0)
        {
            return false;
        }
        else if (secondWithinMinute <= 60)
        {
            if (secondWithinMinute == 1)
            {
                return true;
            }
            else
            {
                return flags[secondWithinMinute - 1];
            }
        }
        else
        {
            //-account for seconds on border of minutes
            int adjusted = secondWithinMinute % 60;
            if (adjusted == 0) adjusted = 60;
            return isScheduled(adjusted);
        }
    }
}

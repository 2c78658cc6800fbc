/*
 * Groups a set of stage keys with the sound-path store and playback-time store that hold values
 * under those keys.
 */
package app.tts.generation;

import app.tts.prefs.PlaybackTimes;
import app.tts.prefs.SoundPathStore;

public class StageSpec
{
    public String[] keys;
    public SoundPathStore store;
    public PlaybackTimes timeStore;

    public StageSpec(String[] keys, SoundPathStore store, PlaybackTimes timeStore)
    {
        this.keys = keys;
        this.store = store;
        this.timeStore = timeStore;
    }
}

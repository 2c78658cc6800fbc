/*
 * Pairs TTS keys with the texts to speak, index by index, along with a sound path store and
 * playback times; the constructor rejects arrays of unequal length with an IllegalStateException
 * whose message gives the key count.
 */
package app.tts.generation;

import app.tts.prefs.PlaybackTimes;
import app.tts.prefs.SoundPathStore;
import app.util.TextBuilder;

public class TtsVoiceOptions {

    public String[] keys;
    public CharSequence[] texts;
    public SoundPathStore source;
    public PlaybackTimes matcher;

    public TtsVoiceOptions(String[] keys, CharSequence[] texts, SoundPathStore source, PlaybackTimes matcher) {
        if (keys.length != texts.length) {
            throw new IllegalStateException(TextBuilder.of("Tts keys and texts lenght must be equal, ").append(keys.length).toString());
        }
        this.keys = keys;
        this.texts = texts;
        this.source = source;
        this.matcher = matcher;
    }

    public SoundPathStore getVoiceSource() {
        return source;
    }
}

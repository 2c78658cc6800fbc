/*
 * Holds an array of key strings, stored exactly as given.
 */
package app.tts.generation;

public class TtsKeyList {
    public String[] keys;

    public TtsKeyList(String[] keys) {
        this.keys = keys;
    }
}

/*
 * Empty interface that SoundPathStore implements; it adds no methods.
 */
package app.tts.prefs;

public interface TtsConfig
{
}

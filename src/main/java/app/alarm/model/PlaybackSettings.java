/*
 * Holds a fade-in flag and a volume; the no-argument constructor marks the settings as default,
 * with both zeroed.
 */
package app.alarm.model;

public class PlaybackSettings {

    public boolean isDefault = false;
    public boolean fadeIn;
    public int volume;

    public PlaybackSettings(boolean fadeIn, int volume) {
        this.fadeIn = fadeIn;
        this.volume = volume;
    }

    public PlaybackSettings() {
        isDefault = true;
        fadeIn = false;
        volume = 0;
    }
}

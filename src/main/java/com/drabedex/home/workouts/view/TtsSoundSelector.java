/*
 * Connects the generic sound selector to this app's playback and speech settings. Playback goes
 * through the reminder service, countdown times come from the settings store, and sound paths come
 * from the speech engine. The view also serves as its own media-player actions.
 */
package com.drabedex.home.workouts.view;

import android.content.Context;
import android.util.AttributeSet;

import app.reminder.receiver.ReminderService;
import app.speech.SettingsStore;
import app.speech.SpeechEngine;
import app.tts.prefs.PlaybackTimes;
import app.tts.prefs.SoundPathStore;
import app.ui.soundselector.TtsSoundSelector2;
import app.ui.theme.Theme;
import audio.stream.MediaPlayerServiceActions;

public class TtsSoundSelector  extends TtsSoundSelector2 implements MediaPlayerServiceActions {

    public TtsSoundSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void playSongPath(String soundPath, Context context) {
        ReminderService.playSongPath(soundPath,context);
    }

    @Override
    public PlaybackTimes getCountdownObserverTimesProvider() {
        return SettingsStore.getInstance(getContext());
    }

    @Override
    public SoundPathStore getCountdownSoundProvider() {
        return SpeechEngine.getInstance(getContext());
    }

    @Override
    public MediaPlayerServiceActions getMediaPlayerServiceActions() {
        // Returning itself sends the base class's playback requests to playSongPath above.
        return this;
    }

    @Override
    public Theme getPreferenceTheme() {
        return null;
    }
}

/*
 * Base LinearLayout for a sound selector row. It holds a preference key and a clickable view, and
 * gets its media-player actions and playback-time store from subclass hooks.
 */
package app.ui.soundselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.tts.prefs.PlaybackTimes;
import app.ui.theme.Theme;

import audio.stream.MediaPlayerServiceActions;

public abstract class BaseSoundSelector extends LinearLayout
{
  public View click;
  public String key;

  /**
   * This initializer runs during construction, before any subclass constructor body, so the
   * subclass override runs while the subclass's own fields are still unset.
   */
  public MediaPlayerServiceActions mediaPlayerActions = getMediaPlayerServiceActions();
  public PlaybackTimes countdownObserverTimesProvider;

  public BaseSoundSelector(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // Like the media-player hook, this abstract method is called from the constructor.
    countdownObserverTimesProvider = getCountdownObserverTimesProvider();
  }

  public String getKey()
  {
    return key;
  }

  public void setKey(String key)
  {
    this.key = key;
  }

  public abstract MediaPlayerServiceActions getMediaPlayerServiceActions();

  public abstract PlaybackTimes getCountdownObserverTimesProvider();

  public abstract Theme getPreferenceTheme();
}

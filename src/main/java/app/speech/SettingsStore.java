/*
 * Lazily created shared PlaybackTimes for all workout data fields; the context from the first
 * getInstance call is the one it keeps.
 */
package app.speech;

import android.content.Context;

import app.main.WorkoutDataFields;
import app.tts.prefs.PlaybackTimes;

public class SettingsStore extends PlaybackTimes
{
  public static SettingsStore instance;

  public SettingsStore(Context appContext)
  {
    super(WorkoutDataFields.allDataFieldNames, appContext);
  }

  public static SettingsStore getInstance(Context appContext)
  {
    if (instance == null)
      instance = new SettingsStore(appContext);
    return instance;
  }
}

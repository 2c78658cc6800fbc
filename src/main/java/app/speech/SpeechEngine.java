/*
 * Shared StageSoundStore over all workout data fields and the default sound file list. getInstance
 * rebuilds it whenever the held instance is missing or not initialized, and resetInstance forces a
 * rebuild on the next call.
 */
package app.speech;

import android.content.Context;

import app.main.WorkoutDataFields;
import app.tts.generation.StageSoundStore;

public class SpeechEngine extends StageSoundStore
{
  public static SpeechEngine instance;

  public SpeechEngine(Context appContext)
  {
    super(WorkoutDataFields.allDataFieldNames, new WorkoutSoundFiles(), appContext);
  }

  public static SpeechEngine getInstance(Context appContext)
  {
    if (instance == null)
      instance = new SpeechEngine(appContext);
    else if (!instance.initialized)
      instance = new SpeechEngine(appContext);
    return instance;
  }

  public static void resetInstance()
  {
    instance = null;
  }
}

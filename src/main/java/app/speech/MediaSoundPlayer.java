/*
 * Check task on a MediaPlayer engine; it passes engine, check callback and activity unchanged to
 * TtsCheckTask.
 */
package app.speech;

import android.media.MediaPlayer;

import androidx.fragment.app.FragmentActivity;

import app.tts.generation.callback.TtsCheckCallback;
import app.tts.generation.task.TtsCheckTask;

public class MediaSoundPlayer extends TtsCheckTask
{
  public MediaSoundPlayer(MediaPlayer engine, TtsCheckCallback callback, FragmentActivity activity)
  {
    super(engine, callback, activity);
  }
}

/*
 * Generation task on a TextToSpeech engine; SpeechRunner makes one per speak call and gives it
 * options and a dialog callback before execute.
 */
package app.speech;

import android.speech.tts.TextToSpeech;

import androidx.fragment.app.FragmentActivity;

import app.tts.generation.callback.TtsGenerationCallback;
import app.tts.generation.task.TtsGenerateTask;

// generating using speech engine
public class TtsSoundPlayer extends TtsGenerateTask
{
  public TtsSoundPlayer(TextToSpeech engine, TtsGenerationCallback callback, FragmentActivity activity)
  {
    super(engine, callback, activity);
  }
}

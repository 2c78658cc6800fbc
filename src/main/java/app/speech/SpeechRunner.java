/*
 * Turns voice options into spoken audio through the TextToSpeech engine held by TtsSetupHelper.
 * Without a voice list it asks for voice data and reports failure. Otherwise it sets the locale,
 * wraps numeric texts so they are read as numbers, and runs a TtsSoundPlayer task with the options
 * and the dialog callback.
 */
package app.speech;

import android.os.Build;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TtsSpan;

import androidx.fragment.app.FragmentActivity;

import app.callback.DialogCallback;
import app.tts.TtsSettings;
import app.tts.generation.TtsSetupHelper;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsGenerationCallback;
import app.tts.generation.callback.TtsVoiceDataCallback;
import app.tts2.TtsHelper;

import java.util.Locale;

public class SpeechRunner implements TtsVoiceDataCallback
{
  // ---------------------------------------------------------------------------------------------
  // Vars
  // ---------------------------------------------------------------------------------------------
  public TtsGenerationCallback settings;
  public TtsSetupHelper        ttsHolder;
  /**
   * Passed to each player but not set by the constructor, so assign it before speak or null is
   * passed on.
   */
  public DialogCallback        callback;
  public FragmentActivity      activity;

  // ---------------------------------------------------------------------------------------------
  // CONSTRUCTOR
  // ---------------------------------------------------------------------------------------------
  public SpeechRunner(TtsSetupHelper ttsHolder, TtsGenerationCallback settings, FragmentActivity activity)
  {
    this.ttsHolder = ttsHolder;
    this.settings = settings;
    this.activity = activity;
  }

  @Override
  public void speak(TtsVoiceOptions voiceOptions)
  {
    // Falls back to the locale stored in TtsSettings.
    speak(voiceOptions, new TtsSettings().getLocale(activity));
  }

  @Override
  public void speak(TtsVoiceOptions mVoiceOptions, Locale mySelectedLocale)
  {
    // With no engine voice list yet, this starts voice data installation and reports the
    // generation as failed right away.
    if (ttsHolder.setVoiceList == null)
    {
      ttsHolder.installVoiceData();
      settings.onGenerationFailed();
    }
    else
    {
      // A new player is built on the holder's engine for every call.
      TtsSoundPlayer player = new TtsSoundPlayer(ttsHolder.setVoiceList, settings, activity);
      final TextToSpeech speech = player.tts;

      // The locale is set on the engine before the player runs, so generation uses it.
      new TtsHelper(speech).setLocale(mySelectedLocale);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
          if (!TextUtils.isEmpty(""))
          {
            new StringBuilder().append("Set TTS voice name: ").append("").toString();

            try
            {
              for (Voice voice : speech.getVoices())
              {
                if (voice.getName().equals(""))
                {
                  speech.setVoice(voice);
                  break;
                }
              }
            }
            catch (Throwable e)
            {
              e.getMessage();
            }
          }
        }
      }

      // TtsSpan needs API 21; below that the texts reach the player unchanged.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      {
        String[] keys = mVoiceOptions.keys;
        CharSequence[] oldCharSequences = mVoiceOptions.texts;
        CharSequence[] newCharSequences = new CharSequence[oldCharSequences.length];
        for (int i = 0; i < oldCharSequences.length; i++)
        {
          try
          {
            // A whole integer such as "12" gets a cardinal TtsSpan over the full text, 0 to 2, so
            // the engine reads it as a number. Text such as "Squats" or "1.5", or a value beyond
            // int range, throws and stays plain text.
            int number = Integer.parseInt(oldCharSequences[i].toString());
            CharSequence cs = oldCharSequences[i];
            SpannableString ss = new SpannableString(cs);
            TtsSpan ttsSpan = new TtsSpan.CardinalBuilder().setNumber(number).build();
            ss.setSpan(ttsSpan, 0, oldCharSequences[i].length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            newCharSequences[i] = ss;
          }
          catch (NumberFormatException e)
          {
            CharSequence cs = oldCharSequences[i];
            newCharSequences[i] = new SpannableString(cs);
          }
        }

        // Keeps the same keys, source and matcher, with only the texts swapped.
        mVoiceOptions = new TtsVoiceOptions(keys, newCharSequences, mVoiceOptions.getVoiceSource(), mVoiceOptions.matcher);
      }

      player.setOptions(mVoiceOptions);
      player.setDialogCallback(callback);
      player.execute();
    }
  }
}

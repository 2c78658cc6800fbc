/*
 * Reacts to the outcome of a voice-file check by escalating through retries. Each missing-files
 * report bumps stepCount. The first two re-speak the failed keys, the third resets their stored
 * strings to defaults and speaks in English, the fourth repeats the English attempt, and a fifth
 * shows a failure dialog and starts over. Speaking goes through the TtsVoiceDataCallback listener,
 * and onAllValid ends the sequence, reporting any values it reset.
 */
package app.speech;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.ads.WorkoutHelper;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.util.TextBuilder;
import app.tts.TtsBillingHelper;
import app.tts.generation.KeyFlags;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsCheckCallback;
import app.tts.generation.callback.TtsVoiceDataCallback;
import app.workout.dialog.MessageDialogFragment;

import java.util.HashMap;
import java.util.Locale;

public class SpeechCallback implements TtsCheckCallback
{
  /**
   * Count of consecutive failed checks; it goes back to 0 after the failure dialog or when a check
   * passes.
   */
  public int stepCount;
  public boolean                   speaking;
  public TtsVoiceDataCallback      listener;
  /**
   * Lines of label and default value for keys reset in step three; non-empty text makes onAllValid
   * report the reset.
   */
  public String pendingText;
  public FragmentActivity activity;

  public SpeechCallback(TtsVoiceDataCallback listener, FragmentActivity activity)
  {
    this.listener = listener;
    this.activity = activity;
  }

  @Override
  public void onFilesMissing(KeyFlags result)
  {
    stepCount++;

    String[] allKeys = result.getFailedKeys();
    String[] allLabels = new TtsBillingHelper(activity).getValues(allKeys, activity);
    // Options for the keys that failed, paired with their labels and the shared engine and
    // settings singletons.
    TtsVoiceOptions voiceOptions = new TtsVoiceOptions(allKeys, allLabels, SpeechEngine.getInstance(activity), SettingsStore.getInstance(activity));

    switch (stepCount)
    {
      case 1:
      case 2:
        // Retry 2x
        speaking = false;
        listener.speak(voiceOptions);
        break;

      case 3:
        // Reset string values to default
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();

        allLabels = new TtsBillingHelper(activity).getValues(result.getFailedKeys(), activity);
        allKeys = result.getFailedKeys();
        HashMap<String, String> allValues = WorkoutHelper.getDefaultVoiceStrings(activity);
        String[] values = new String[allKeys.length];
        // Default text for each failed key, looked up by key in the defaults map; a key absent
        // from the map gives null.
        for (int i = 0; i < values.length; i++)
          values[i] = allValues.get(allKeys[i]);

        allKeys = result.getFailedKeys();
        pendingText = "";
        for (int i = 0; i < values.length; i++)
        {
          pendingText = TextBuilder.append(new StringBuilder().append(pendingText).append(allLabels[i]).append(" - "), values[i], "\n");
          editor.putString(allKeys[i], values[i]);
        }
        // commit writes synchronously, so the new strings are stored before the options below are
        // built.
        editor.commit();

        allKeys = result.getFailedKeys();
        allLabels = new TtsBillingHelper(activity).getValues(allKeys, activity);
        voiceOptions = new TtsVoiceOptions(allKeys, allLabels, SpeechEngine.getInstance(activity), SettingsStore.getInstance(activity));

        speaking = true;
        listener.speak(voiceOptions, new Locale("en"));
        break;

      case 4:
      {
        // retry 1x with default values
        speaking = true;
        // Reuses the options built at the top of this call, after step three has already stored
        // the defaults.
        listener.speak(voiceOptions, new Locale("en"));
      }
      break;

      default:
      // show failed message
      {
        // Showing a dialog can throw IllegalStateException, for instance after the activity has
        // saved its state; the message is then dropped.
        try
        {
          // Placeholder {0} gets the attempt count and {1} gets one failed label per line.
          String msg = AppHelper.getString2(ResourceIds.em_fraGjmofntkyd_erqnipfsscaFcsbgs, activity).replace("{0}", Integer.toString(stepCount));

          allLabels = new TtsBillingHelper(activity).getValues(result.getFailedKeys(), activity);
          StringBuilder stringBuilder = new StringBuilder();
          for (int i = 0; i < allLabels.length; i++)
          {
            stringBuilder.append(allLabels[i]);
            stringBuilder.append("\n");
          }
          msg = msg.replace("{1}", stringBuilder.toString());
          MessageDialogFragment.newInstance(AppHelper.getString2(ResourceIds.em_fraGjmofntkyd_simjweGdxseavsepFaujmb, activity), msg).show(activity.getSupportFragmentManager(), "s");
        }
        catch (IllegalStateException ignored)
        {

        }
        stepCount = 0;
      }
      break;
    }
  }

  @Override
  public void onAllValid()
  {
    // Only step three fills pendingText, so this notice appears only when a check passes after
    // defaults were restored.
    if (!TextUtils.isEmpty(pendingText))
    {
      try
      {
        String errorMessage = AppHelper.getString2(ResourceIds.em_fraGjmofntkyd_erqnipfsscaSwmsghsrstWnsrWnrpsdih, activity).replace("{0}", Integer.toString(stepCount)).replace("{1}",
            pendingText);
        MessageDialogFragment.newInstance(errorMessage).show(activity.getSupportFragmentManager(), "t");
      }
      catch (IllegalStateException ignored)
      {

      }
      pendingText = "";
    }

    stepCount = 0;
    speaking = false;
  }
}

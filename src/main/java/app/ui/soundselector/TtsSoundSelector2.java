/*
 * Sound selector row whose sound is speech generated from text in an inflated EditTextPreference.
 * The play button plays the file stored under this view's key. When the preference reports a
 * change, the old file is deleted, its saved time is zeroed and a new speech job is sent to
 * ttsGeneratorActions, then an optional outside listener is notified. Listeners are set on attach
 * and removed on detach, and attaching without generator actions throws.
 */
package app.ui.soundselector;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import app.res.PreferenceClickHandler;
import app.resources.strings.R;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsVoiceDataCallback;
import app.tts.prefs.SoundPathStore;
import app.ui.theme.Theme;

import com.drabedex.preference.EditTextPreference;

import java.io.File;

public abstract class TtsSoundSelector2 extends BaseSoundSelector implements SharedPreferences.OnSharedPreferenceChangeListener
{
  public EditTextPreference textPreference;

  public SoundPathStore countdownSoundProvider;

  public SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;
  public TtsVoiceDataCallback ttsGeneratorActions;
  public PreferenceClickHandler preferenceClickListener;

  public TtsSoundSelector2(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    // The layout is inflated into this view, so initViews can find its children by id.
    LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    inflater.inflate(R.layout.cx_view_ttssoundselector_material, this);
    // Another abstract hook called from the constructor, after inflation and before the views are
    // wired.
    countdownSoundProvider = getCountdownSoundProvider();
    initViews();
  }

  public void initViews()
  {
    click = findViewById(R.id.soundSelector_btnPlay);
    textPreference = (EditTextPreference) findViewById(R.id.ttsSoundSelector_edtTtsText);
    // Stops the framework from saving and restoring this child's view state.
    textPreference.setSaveEnabled(false);
    if (getPreferenceTheme() != null)
    {
      textPreference.setTheme(getPreferenceTheme());
    }
    // The light divider is the default until updateDividerBackground(true) is called.
    updateDividerBackground(false);
  }

  public String getText()
  {
    return textPreference.getText();
  }

  public String getTitle()
  {
    return textPreference.getTitle();
  }

  /**
   * Returns the same preference text as getText; this is the text sent for speech generation.
   */
  public String getTtsTextToGenerate()
  {
    return textPreference.getText();
  }

  public OnClickListener playClickListener = new OnClickListener()
  {
    @Override
    public void onClick(View v)
    {
      // The lookup uses this view's key field at the time of the click.
      String path = countdownSoundProvider.getSoundPath(key);
      mediaPlayerActions.playSongPath(path, getContext());
    }
  };

  @Override
  public void onAttachedToWindow()
  {
    // setTtsGeneratorActions must be called before the view is attached; the exception message
    // includes the key.
    if (ttsGeneratorActions == null)
      throw new IllegalStateException("TtsSoundSelector with key'" + key + "' must have TtsGeneratorActions set");

    click.setOnClickListener(playClickListener);
    if (preferenceClickListener != null)
      textPreference.setOnPreferenceClickListener(preferenceClickListener);
    textPreference.setOnPreferenceChangedListener(this);
    super.onAttachedToWindow();
  }

  @Override
  public void onDetachedFromWindow()
  {
    click.setOnClickListener(null);
    textPreference.setOnPreferenceChangedListener(null);
    super.onDetachedFromWindow();
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
  {
    // Uses the key passed in by the change callback. The file for it is deleted and its saved time
    // reset to 0 before regeneration.
    File oldTtsFile = new File(countdownSoundProvider.getSoundPath(key));
    oldTtsFile.delete();
    countdownObserverTimesProvider.saveTime(key, 0);
    // A single-key job: the key and its text go in one-element arrays, along with the stores that
    // hold the resulting path and time.
    ttsGeneratorActions.speak(new TtsVoiceOptions(
        new String[]{key},
        new String[]{getTtsTextToGenerate()},
        countdownSoundProvider,
        countdownObserverTimesProvider));

    if (preferenceChangeListener != null)
      preferenceChangeListener.onSharedPreferenceChanged(sharedPreferences, key);
  }

  @Override
  public void setEnabled(boolean enabled)
  {
    // Enables or disables the text preference and the play view together with the row.
    textPreference.setEnabled(enabled);
    click.setEnabled(enabled);
    super.setEnabled(enabled);
  }

  @Override
  public void setKey(String key)
  {
    super.setKey(key);
    // Passes on the key after the base has stored it, so the row and the preference share the same
    // key.
    textPreference.setKey(this.key);
  }

  public void setOnPreferenceChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener)
  {
    this.preferenceChangeListener = listener;
  }

  public void setOnPreferenceClickListener(PreferenceClickHandler preferenceClickHandler)
  {
    this.preferenceClickListener = preferenceClickHandler;
  }

  public abstract SoundPathStore getCountdownSoundProvider();

  public void setSummary(String summary)
  {
    textPreference.setSummary(summary);
  }

  public void setTag(String tag)
  {
    textPreference.setTag(tag);
  }

  public void setText(String text)
  {
    textPreference.setText(text);
  }

  public void setTheme(Theme theme)
  {
    textPreference.setTheme(theme);
  }

  public void setTitle(String preferenceTitle)
  {
    textPreference.setTitle(preferenceTitle);
  }

  public void setTtsGeneratorActions(TtsVoiceDataCallback ttsGeneratorActions)
  {
    this.ttsGeneratorActions = ttsGeneratorActions;
  }

  public void updateDividerBackground(boolean isDark)
  {
    // Picks the light or dark divider colour resource and applies it to the divider view.
    int backgroundResId = R.color.list_divider_material_light;
    if (isDark)
      backgroundResId = R.color.list_divider_material_dark;
    findViewById(R.id.ttsSoundSelector_divider).setBackgroundResource(backgroundResId);
  }
}

/*
 * Builds a settings screen for choosing a text-to-speech engine, a language and a voice, driven by
 * the TextToSpeech instance passed to init. onCreateView inflates and themes the preference
 * widgets and leaves them disabled with a "connecting" summary. init fills the engine list from
 * tts.getEngines, and enableSettings later opens the language and voice pickers. Change listeners
 * are attached in onResume and removed in onPause, so onSharedPreferenceChanged reacts only
 * between those calls. It dispatches on the changed key to switch engine, language or voice,
 * persists accepted choices through engineSettings and asks the owning TtsSettingsFragment to
 * recheck voices; missing language data is requested by a local broadcast.
 */
package app.tts.generation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.ads.WorkoutHelper;
import app.locale2.Iso3LocaleMap;
import app.locale2.LocaleTag;
import app.res.PreferenceClickHandler;
import app.resources.strings.DrawableIds;
import app.resources.strings.LayoutIds;
import app.resources.strings.StringIds;
import app.resources.strings.ViewIds;
import app.tts.settings.TtsSettingsFragment;
import app.tts2.TtsDataDownloader;
import app.tts2.TtsEngine;
import app.tts2.TtsHelper;
import app.tts2.TtsLanguage;
import app.tts2.VoiceEntry;
import app.tts2.VoiceFeatures;
import app.tts2.VoicePreferences;
import app.ui.theme.Theme;
import app.util.TextBuilder;

import com.drabedex.preference.ListPreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.drabedex.preference.TwoLinesListPreference;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;
import java.util.Locale;

public class TtsEngineSelectionFragment extends Fragment implements SharedPreferences.OnSharedPreferenceChangeListener
{

    // Views
    public ListPreference engineList;
    /**
     * Voice picker: entries and values are both Voice names, and sub-items hold the feature labels
     * built in populateVoices; it is hidden below API 21.
     */
    public TwoLinesListPreference voicesPref;
    public Preference languageDataPref;
    public Preference openSettingsPref;
    /**
     * Language picker whose values are locale tag strings parsed with LocaleTag; a rejected choice
     * is rolled back to selectedLanguage.
     */
    public TwoLinesListPreference installedLanguagesPref;
    /**
     * Cast to TtsSettingsFragment wherever it is used, so any other implementation assigned here
     * fails with ClassCastException on an engine change or in notifyListener.
     */
    public EngineSettingsListener  listener;
    public View                    voicesDivider;

    /**
     * Package name of the engine in use, set by init and by engine changes; updateLanguageSummary
     * maps it back to a display label.
     */
    public String  selectedEngine;
    /**
     * Last language tag that passed the availability checks; it is the value the language picker
     * is reset to when a new choice is refused.
     */
    public String  selectedLanguage;

    /**
     * Created lazily by the language-change branch and reused on later changes.
     */
    public Iso3LocaleMap localeResolver;

    /**
     * Must be set through init before populateEngines or any change handling runs; enableSettings
     * treats null as "no service" and disables the screen.
     */
    public TextToSpeech tts;
    /**
     * Must be assigned from outside before a language or voice change or populateVoices, which
     * read and write the stored locale tag and voice name through it.
     */
    public VoicePreferences engineSettings;

    /**
     * theme and darkTheme must be set before onCreateView, which applies the theme to every widget
     * and picks the divider drawable from darkTheme.
     */
    public Theme             theme;
    public boolean           darkTheme;

    /**
     * Created by populateEngines for the selected engine and used for every language and voice
     * lookup, so it is null until engines have been populated.
     */
    public TtsEngine voiceManager;
    /**
     * Kept so onDestroy can dismiss a Snackbar that is still showing.
     */
    public Snackbar snackbar;

    /**
     * Calls populateEngines immediately, so engineList must already exist; call this only after
     * onCreateView.
     */
    public void init(TextToSpeech tts, String selectedEngine)
    {
        this.tts            = tts;
        this.selectedEngine = selectedEngine;
        populateEngines();
    }

    /**
     * Anchors a long Snackbar to the activity's coordinator layout when that view exists and falls
     * back to a Toast otherwise; the fragment must be attached, because getActivity() is
     * dereferenced.
     */
    public final void showMessage(@StringRes int stringId)
    {
        String message = getString(stringId);
        View container = getActivity().findViewById(ViewIds.cxMainCoordinatorLayout);
        if (container != null)
        {
            snackbar = Snackbar.make(container, message, Snackbar.LENGTH_LONG);
            snackbar.show();
        }
        else
            Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Converts the tag to a Locale with a fresh Iso3LocaleMap rather than the cached
     * localeResolver, and applies it to tts through TtsHelper.
     */
    public final void applyLocale(String localeTag)
    {
        LocaleTag lang = new LocaleTag(localeTag);
        Locale locale = new Iso3LocaleMap().toLocale(lang);
        TtsHelper ttsHelper = new TtsHelper(tts);
        ttsHelper.setLocale(locale);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
    {
        final ViewGroup root = (ViewGroup) inflater.inflate(LayoutIds.cx_fragment_ttsengineselection, container, false);
        Separator ttsEnginePref = (Separator) root.findViewById(ViewIds.ttsSelection_sepTtsEngine);
        ttsEnginePref.setTheme(theme);
        ttsEnginePref.setTitle(StringIds.cx_ttsSelection_ttsEngineSettings);

        engineList = (ListPreference) root.findViewById(ViewIds.ttsSelection_lstTtsEngine);
        engineList.setTitle(StringIds.cx_ttsSelection_ttsEngine);
        // Every picker starts disabled with a "connecting" summary; init and enableSettings enable
        // them once the TTS service is available.
        engineList.setEnabled(false);
        engineList.setTheme(theme);
        // onSharedPreferenceChanged picks its branch by comparing the changed key with each
        // widget's getKey(), so these three keys must stay distinct.
        engineList.setKey("cx_enginettssettings_engine");
        engineList.setSummary(getString(StringIds.cx_ttsGeneration_connectingToTtsService));

        installedLanguagesPref = (TwoLinesListPreference) root.findViewById(ViewIds.ttsSelection_lstInstalledLanguages);
        installedLanguagesPref.setTitle(StringIds.cx_ttsSelection_installedLanguages);
        installedLanguagesPref.setEnabled(false);
        installedLanguagesPref.setTheme(theme);
        installedLanguagesPref.setKey("cx_enginettssettings_voice");
        installedLanguagesPref.setSummary(getString(StringIds.cx_ttsGeneration_connectingToTtsService));

        voicesPref = (TwoLinesListPreference) root.findViewById(ViewIds.ttsSelection_lstVoices);
        voicesPref.setTitle(StringIds.cx_ttsSelection_ttsVoices);
        voicesPref.setEnabled(false);
        voicesPref.setTheme(theme);
        voicesPref.setKey("cx_enginettssettings_realvoice");
        voicesPref.setSummary(getString(StringIds.cx_ttsGeneration_connectingToTtsService));
        voicesDivider = root.findViewById(ViewIds.ttsSelection_dividerVoices);
        // The Voice API exists only from Lollipop, so the voice picker and its divider are hidden
        // on older devices; populateVoices returns early there as well.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
        {
            voicesPref.setVisibility(View.GONE);
            voicesDivider.setVisibility(View.GONE);
        }
        languageDataPref = (Preference) root.findViewById(ViewIds.ttsSelection_prfTtsLanguageData);
        languageDataPref.setTitle(StringIds.cx_ttsSelection_LanguageData);
        languageDataPref.setTheme(theme);
        languageDataPref.setEnabled(false);
        languageDataPref.setSummary(getString(StringIds.cx_ttsGeneration_connectingToTtsService));

        openSettingsPref = (Preference) root.findViewById(ViewIds.ttsSelection_prfOpenDeviceTtsSettings);
        openSettingsPref.setTitle(StringIds.cx_ttsSelection_OpenDeviceTtsSettings);
        openSettingsPref.setTheme(theme);

        // One drawable serves all four dividers, including the voices divider, so they always
        // match the theme chosen by darkTheme.
        int drawable = DrawableIds.list_divider_material_dark;
        if (!darkTheme)
            drawable = DrawableIds.list_divider_material_light;

        root.findViewById(ViewIds.ttsSelection_divider1).setBackgroundResource(drawable);
        root.findViewById(ViewIds.ttsSelection_divider2).setBackgroundResource(drawable);
        root.findViewById(ViewIds.ttsSelection_divider3).setBackgroundResource(drawable);
        root.findViewById(ViewIds.ttsSelection_dividerVoices).setBackgroundResource(drawable);

        return root;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        if(snackbar != null)
            snackbar.dismiss();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Detaches every listener so that no change or click is handled while paused; onResume
        // attaches them again.
        engineList.setOnPreferenceChangedListener(null);
        installedLanguagesPref.setOnPreferenceChangedListener(null);
        voicesPref.setOnPreferenceChangedListener(null);
        languageDataPref.setOnPreferenceClickListener(null);
        openSettingsPref.setOnPreferenceClickListener(null);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        engineList.setOnPreferenceChangedListener(this);
        installedLanguagesPref.setOnPreferenceChangedListener(this);
        voicesPref.setOnPreferenceChangedListener(this);
        languageDataPref.setOnPreferenceClickListener(engineClickListener);
        openSettingsPref.setOnPreferenceClickListener(settingsClickListener);
    }

    // Key value changed listener
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key)
    {
        // Engine change: record the new engine, store it through the settings fragment, shut down
        // the TTS held by its setup helper and reset cached state, then show the connecting state
        // while setup starts again.
        if (engineList.getKey().equals(key))
        {
            TextBuilder.of("Change TTS engine to: ").append(engineList.getValue()).toString();
            selectedEngine = engineList.getValue();
            if (listener != null)
            {
                String engine = engineList.getValue();
                TtsSettingsFragment settingsFragment = (TtsSettingsFragment) listener;
                settingsFragment.ttsLocaleHelper.setStoredValue(engine, settingsFragment.getActivity());
                // Shut down the running TTS instance before the setup starts again with the new engine
                TtsSetupHelper setupHelper = settingsFragment.ttsController;
                TextToSpeech textToSpeech = setupHelper.setVoiceList;
                if (textToSpeech != null)
                {
                    textToSpeech.stop();
                    setupHelper.setVoiceList.shutdown();
                }
                setupHelper.setVoiceList = null;
                WorkoutHelper.resetCachedState(settingsFragment.getActivity());
                // While retryPending is true, notifyListener skips startVoiceCheck, so language or
                // voice changes made during the reconnection do not start a second check.
                settingsFragment.retryPending = true;
                settingsFragment.ttsController.showConnecting();
            }
            // Runs whether or not a listener is set, so the language-data summary always names the
            // newly chosen engine.
            updateLanguageSummary();
        }
        else if (installedLanguagesPref.getKey().equals(key))
        {
            LocaleTag lang = new LocaleTag(installedLanguagesPref.getValue());
            if(localeResolver == null)
                localeResolver = new Iso3LocaleMap();
            Locale locale = localeResolver.toLocale(lang);

            // Missing data is reported to the user, and the picker returns to the last accepted
            // language without committing anything.
            if (tts.isLanguageAvailable(locale) == TextToSpeech.LANG_MISSING_DATA)
            {
                showMessage(StringIds.cx_ttsSelection_ttsVoice_MissingData);
                installedLanguagesPref.setValue(selectedLanguage);
            }
            else if (tts.isLanguageAvailable(locale) == TextToSpeech.LANG_NOT_SUPPORTED)
            {
                // For an unsupported language, a data download is requested for the chosen tag and
                // the selection is rolled back; the user has to pick it again after installation.
                downloadLanguageData(installedLanguagesPref.getValue());
                installedLanguagesPref.setValue(selectedLanguage);
            }
            else
            {
                if (tts.isLanguageAvailable(locale) == TextToSpeech.LANG_AVAILABLE)
                    showMessage(StringIds.cx_ttsSelection_ttsVoice_MissingData);

                // Even when the engine reports the language, the engine's own entry must exist and
                // be installed on tts; otherwise the same download-and-rollback path as above
                // runs.
                VoiceEntry voice = voiceManager.findLanguageMatch(installedLanguagesPref.getValue(), true, false, tts);

                if (voice == null || !voice.info.isInstalled(tts))
                {
                    downloadLanguageData(installedLanguagesPref.getValue());
                    installedLanguagesPref.setValue(selectedLanguage);
                }
                else
                {
                    // Commit order matters: populateVoices reads the tag back from engineSettings,
                    // so setLocaleTag must run before the voice list is rebuilt and before the
                    // listener is notified.
                    selectedLanguage = installedLanguagesPref.getValue();
                    TextBuilder.of("Change TTS language to: ").append(selectedLanguage).toString();
                    engineSettings.setLocaleTag(selectedLanguage, getActivity());
                    applyLocale(selectedLanguage);
                    populateVoices();
                    notifyListener();
                }
            }
        }
        else if (voicesPref.getKey().equals(key))
        {
            // A voice is accepted only if the current language's entry exists and is marked
            // selected; otherwise the picker is reset to the stored voice name and nothing is
            // saved.
            VoiceEntry voice = voiceManager.findLanguage(selectedLanguage, true, tts);
            if (voice == null || !voice.selected)
            {
                voicesPref.setValue(engineSettings.getVoiceName(tts, getActivity()));
                return;
            }

            VoiceFeatures voiceFeatures = voice.info.findVoice(voicesPref.getValue());
            // An unknown or uninstalled voice puts the picker back to the stored name and requests
            // data for the current language tag.
            if (voiceFeatures == null || !voiceFeatures.installed)
            {
                voicesPref.setValue(engineSettings.getVoiceName(tts, getActivity()));
                downloadLanguageData(installedLanguagesPref.getValue());
                return;
            }
            else
            {
                // Only an installed voice of the selected language is persisted, and only then is
                // the listener asked to recheck.
                engineSettings.setVoiceName(voicesPref.getValue(), getActivity());
                notifyListener();
            }
        }
    }

    /**
     * Starts a fresh voice check on the settings fragment after clearing cached state, unless an
     * engine switch has left retryPending set; with no listener, nothing happens.
     */
    public final void notifyListener()
    {
        if (listener != null)
        {
            installedLanguagesPref.getValue();
            TtsSettingsFragment settingsFragment = (TtsSettingsFragment) listener;
            if (!settingsFragment.retryPending)
            {
                WorkoutHelper.resetCachedState(settingsFragment.getActivity());
                settingsFragment.startVoiceCheck();
            }
        }
    }

    public final void populateEngines()
    {
        // Builds label and package-name arrays with matching indexes, so entry i and value i
        // describe the same engine.
        List<TextToSpeech.EngineInfo> engineInfos = tts.getEngines();
        String[] entries = new String[engineInfos.size()];
        String[] values = new String[engineInfos.size()];
        for (int i = 0; i < engineInfos.size(); i++)
        {
            TextToSpeech.EngineInfo info = engineInfos.get(i);
            entries[i] = info.label;
            values[i] = info.name;
            String engineDescription = info.label + ":" + info.name;
        }
        // With at least one engine, the list is enabled and set to selectedEngine, voiceManager is
        // created for that engine, and the data summary is refreshed; with none, the dependent
        // pickers are disabled.
        if (engineInfos.size() > 0)
        {
            engineList.setEntries(entries);
            engineList.setEntryValues(values);
            engineList.setEnabled(true);
            engineList.setValue(selectedEngine);
            voiceManager = new TtsEngine(selectedEngine, engineList.getSummary());
            updateLanguageSummary();
        }
        else
        {
            disableSettings();
        }
    }

    public void disableSettings()
    {
        // Clears the summaries and disables the language, voice and language-data controls, and
        // shows the "no engines" text on the engine list.
        engineList.setSummary(StringIds.cx_ttsSelection_NoTtsEnginesFound);
        installedLanguagesPref.setEnabled(false);
        installedLanguagesPref.setSummary("");
        voicesPref.setEnabled(false);
        voicesPref.setSummary("");
        languageDataPref.setEnabled(false);
        languageDataPref.setSummary("");
    }

    public void enableSettings()
    {
        // A null tts means there is no service to query, so the screen is disabled instead of
        // enabled.
        if (tts == null)
        {
            disableSettings();
            return;
        }

        // Fills the engine list only if it has no entries yet, so repeated calls do not rebuild
        // it.
        if (engineList.getEntries() == null || engineList.getEntries().length == 0)
            populateEngines();

        languageDataPref.setEnabled(true);
        languageDataPref.setSummary("");

        installedLanguagesPref.setEnabled(true);
        installedLanguagesPref.setPreferenceAsClickable(true);
        // Both pickers are enabled and clickable, but their summaries ask the user to install
        // language data until a choice replaces them.
        installedLanguagesPref.setSummary(getString(StringIds.cx_ttsSelection_PleaseInstallTtsLanguageData));

        voicesPref.setEnabled(true);
        voicesPref.setSummary(getString(StringIds.cx_ttsSelection_PleaseInstallTtsLanguageData));
        voicesPref.setPreferenceAsClickable(true);
    }

    public final void updateLanguageSummary()
    {
        // Looks up the label whose entry value equals selectedEngine, for example values
        // ["a","x.y"] with entries ["A","XY"] gives "XY"; with no match, the package name itself
        // fills {0}. Entries and selectedEngine must be non-null.
        String engineDisplayName = selectedEngine;
        CharSequence[] entryValues = engineList.getEntryValues();
        CharSequence[] entries = engineList.getEntries();
        for (int i = 0; i < entries.length; i++)
            if (engineDisplayName.equals(entryValues[i].toString()))
            {
                engineDisplayName = entries[i].toString();
                break;
            }
        languageDataPref.setSummary(getString(StringIds.cx_ttsSelection_LanguageDataSummary).replace("{0}", engineDisplayName));
    }

    public final void populateVoices()
    {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return;
        // Looks up the language that is stored in engineSettings, not selectedLanguage; if there
        // is no entry for it, the voice picker and its divider are hidden.
        VoiceEntry languageEntry = voiceManager.findLanguage(engineSettings.getLocaleTag(getActivity()), true, tts);

        if(languageEntry == null)
        {
            voicesPref.setVisibility(View.GONE);
            voicesDivider.setVisibility(View.GONE);
            return;
        }
        else
        {
            voicesPref.setVisibility(View.VISIBLE);
            voicesDivider.setVisibility(View.VISIBLE);
        }
        TtsLanguage currentLanguage = languageEntry.info;

        // Parallel arrays again: index i holds the Voice name and its comma-separated feature
        // label.
        String[] voices = new String[currentLanguage.voices.size()];
        String[] voiceLabels = new String[currentLanguage.voices.size()];
        for (int i = 0; i < voices.length; i++)
        {
            voices[i] = currentLanguage.voices.get(i).voice.getName();
            voiceLabels[i] = "";

            VoiceFeatures voiceFeatures = currentLanguage.voices.get(i);
            Context context = getActivity();

            // Features are added in a fixed order: network requirement, not installed, male or
            // else female (male wins if both are set), then the two quality levels. A comma
            // separator is added only when the label is already non-empty, so labels never start
            // with a comma.
            if (voiceFeatures.voice.isNetworkConnectionRequired())
                voiceLabels[i] = context.getString(StringIds.cx_ttsSelection_ttsState_RequiresInternetConnection);
            if (!voiceFeatures.installed)
            {
                if (!TextUtils.isEmpty(voiceLabels[i]))
                    voiceLabels[i] = TextBuilder.join(voiceLabels[i], ", ");
                voiceLabels[i] = TextBuilder.of(voiceLabels[i]).append(context.getString(StringIds.cx_ttsSelection_ttsState_NotInstalled)).toString();
            }
            if (voiceFeatures.male)
            {
                if (!TextUtils.isEmpty(voiceLabels[i]))
                    voiceLabels[i] = TextBuilder.join(voiceLabels[i], ", ");
                voiceLabels[i] = TextBuilder.of(voiceLabels[i]).append(context.getString(StringIds.cx_ttsSelection_ttsFeature_Male)).toString();
            }
            else if (voiceFeatures.female)
            {
                if (!TextUtils.isEmpty(voiceLabels[i]))
                    voiceLabels[i] = TextBuilder.join(voiceLabels[i], ", ");
                voiceLabels[i] = TextBuilder.of(voiceLabels[i]).append(context.getString(StringIds.cx_ttsSelection_ttsFeature_Female)).toString();
            }
            if (voiceFeatures.voice.getQuality() == Voice.QUALITY_HIGH)
            {
                if (!TextUtils.isEmpty(voiceLabels[i]))
                    voiceLabels[i] = TextBuilder.join(voiceLabels[i], ", ");
                voiceLabels[i] = TextBuilder.of(voiceLabels[i]).append(context.getString(StringIds.cx_ttsSelection_ttsFeature_HighQuality)).toString();
            }
            if (voiceFeatures.voice.getQuality() == 500)
            {
                if (!TextUtils.isEmpty(voiceLabels[i]))
                    voiceLabels[i] = TextBuilder.join(voiceLabels[i], ", ");
                voiceLabels[i] = TextBuilder.of(voiceLabels[i]).append(context.getString(StringIds.cx_ttsSelection_ttsFeature_VeryHighQuality)).toString();
            }
        }

        voicesPref.setEntries(voices);
        voicesPref.setEntryValues(voices);
        voicesPref.setSubItems(voiceLabels);
        // The picker is disabled when the language has no voices, and its summary is cleared in
        // that case.
        voicesPref.setEnabled(!(currentLanguage.voices.size() <= 0));
        if (currentLanguage.voices.size() == 0)
            voicesPref.setSummary("");

        if (engineSettings == null)
            throw new IllegalArgumentException("Engine settings not set.");

        // If the stored voice does not belong to this language, the best voice is chosen (falling
        // back to getBestVoice(false)), saved and shown; if there is none, the stored name is
        // cleared to an empty string.
        if(currentLanguage.findVoice(engineSettings.getVoiceName(tts, getActivity()))==null)
        {
            TextBuilder.of("Didn't find voice: ").append(engineSettings.getVoiceName(tts, getActivity())).toString();
            VoiceFeatures bestVoice = currentLanguage.getBestVoice();
            if(bestVoice == null)
                bestVoice = currentLanguage.getBestVoice(false);
            if(bestVoice != null)
            {
                TextBuilder.of("Set new voice: ").append(bestVoice.voice.getName()).toString();
                engineSettings.setVoiceName(bestVoice.voice.getName(), getActivity());
                voicesPref.setValue(engineSettings.getVoiceName(tts, getActivity()));
            }
            else
            {
                engineSettings.setVoiceName("", getActivity());
            }
        }
        else
        {
            // The stored voice exists in this language, so it is only shown in the picker.
            voicesPref.setValue(engineSettings.getVoiceName(tts, getActivity()));
        }
    }

/**
 * Announces through a local broadcast that the data view is opening, then starts the data download
 * for selectedEngine with TtsDataDownloader.
 */
public PreferenceClickHandler engineClickListener = new PreferenceClickHandler()
{
    @Override
    public boolean handle(Preference pref)
    {
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        Intent viewOpenedIntent = new Intent("ACTION_DOWNLOAD_TTS_DATA_VIEW_OPENED");
        localBroadcastManager.sendBroadcast(viewOpenedIntent);

        TtsDataDownloader downloader = new TtsDataDownloader();
        downloader.downloadData(selectedEngine, getActivity());
        return true;
    }
};

    /**
     * Sends the same "view opened" broadcast, then opens the system TTS settings screen; any
     * failure to start it, such as no activity handling the action, is printed and ignored so that
     * the click cannot crash the screen.
     */
    public PreferenceClickHandler settingsClickListener = new PreferenceClickHandler()
    {
        @Override
        public boolean handle(Preference pref)
        {
            LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
            Intent viewOpenedIntent = new Intent("ACTION_DOWNLOAD_TTS_DATA_VIEW_OPENED");
            localBroadcastManager.sendBroadcast(viewOpenedIntent);

            Activity activity = getActivity();
            try
            {
                Intent intent = new Intent();
                intent.setAction("com.android.settings.TTS_SETTINGS");
                // The settings screen is started in a separate task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }

            return true;
        }
    };

    /**
     * Does no downloading here: it only sends the language tag in a local broadcast, and with no
     * receiver registered for this action, nothing happens.
     */
    public final void downloadLanguageData(String language)
    {
        Intent intent = new Intent("ACTION_DOWNLOAD_TTS_DATA");
        intent.putExtra("ACTION_EXTRA_LANGUAGE", language);
        LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getActivity());
        localBroadcastManager.sendBroadcast(intent);
    }

    /**
     * Sets the field and picker value without storing the tag in engineSettings; the voice list
     * that follows is rebuilt from the tag already stored there.
     */
    public void selectLanguage(String language)
    {
        selectedLanguage = language;
        installedLanguagesPref.setValue(language);
        populateVoices();
    }

    /**
     * Has no methods; every use casts the listener to TtsSettingsFragment and calls that class
     * directly.
     */
    public interface EngineSettingsListener
    {

    }

}

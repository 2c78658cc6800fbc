/*
 * Builds the settings screen for spoken workout prompts and drives voice setup through a
 * TtsSetupHelper that it takes from the host activity. onCreate must run first: it takes the
 * controller, registers this fragment as the controller's overrideCallback, creates the
 * SpeechCallback and SpeechRunner helpers and registers a local broadcast receiver.
 * createContentView then binds the preference views and, on navigation index 13, hosts a
 * TtsEngineSelectionFragment child. Engine callbacks pass through applyTtsData, which fills the
 * child's language list, settles on a locale and then either speaks the summary texts, asks for a
 * data download, retries the voice check or generates voice files with MediaSoundPlayer. onResume
 * attaches the preference listeners and onPause removes them, and onDestroy undoes the
 * registrations made in onCreate.
 */
package app.tts.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.activity.MediaPlayerProvider;
import app.ads.WorkoutHelper;
import app.fragment.FragmentId;
import app.helper.AppHelper;
import app.main.WorkoutDataFields;
import app.res.PreferenceClickHandler;
import app.res.ids2.ExerciseSettingIds;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import app.resources.strings.StringIds;
import app.resources2.ResourceProvider;
import app.speech.MediaSoundPlayer;
import app.speech.SettingsStore;
import app.speech.SpeechCallback;
import app.speech.SpeechEngine;
import app.speech.SpeechRunner;
import app.speech.WorkoutSoundFiles;
import app.tts.TtsBillingHelper;
import app.tts.TtsSettings;
import app.tts.api.TtsProvider;
import app.tts.generation.LanguageSelector;
import app.tts.generation.StageSpec;
import app.tts.generation.TtsEngineSelectionFragment;
import app.tts.generation.TtsFileStorage;
import app.tts.generation.TtsKeyList;
import app.tts.generation.KeyFlags;
import app.tts.generation.TtsSetupHelper;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsCallbackMarker;
import app.tts.generation.callback.TtsCheckCallback;
import app.tts.generation.callback.TtsGenerationCallback;
import app.tts.generation.callback.TtsSetupCallback;
import app.tts.generation.callback.TtsVoiceDataCallback;
import app.tts2.TtsDataDownloader;
import app.tts2.TtsEngine;
import app.tts2.TtsLanguage;
import app.tts2.TtsListener;
import app.tts2.VoiceEntry;
import app.ui.navigation.NavigationState;
import app.ui.soundselector.TtsSoundSelector2;
import app.workout.dialog.TitledDialogFragment;

import com.drabedex.preference.ListPreference;
import com.drabedex.preference.Preference;
import com.drabedex.preference.Separator;
import com.crashlytics.android.Crashlytics;

import java.util.Locale;

/** Settings screen for the text-to-speech voice prompts. */
@FragmentId(13)
public class TtsSettingsFragment
        extends AbstractSettingsFragment
        implements SharedPreferences.OnSharedPreferenceChangeListener,
                   TtsVoiceDataCallback,
                   TtsEngineSelectionFragment.EngineSettingsListener,
                   TtsGenerationCallback,
                   TtsCallbackMarker,
                   TtsSetupCallback,
                   TtsCheckCallback,
                   TtsListener {

    /**
     * Shared controller that onCreate obtains from the host activity; this fragment reads its
     * engine and setVoiceList fields, and onDestroy clears the overrideCallback that onCreate set.
     */
    public TtsSetupHelper ttsController;

    /**
     * One selector per entry of voiceViewIds, each keyed by the summaryFieldNames entry at the
     * same index. The array is filled in createContentView, so it is null until the view exists,
     * and updateVoiceTexts depends on it.
     */
    public TtsSoundSelector2[] voicePrefs;
    public Preference mInstallPref;
    public ListPreference mLanguagePref;
    public Preference engineInfoPref;
    public Preference samplePref;

    /**
     * Reads and stores the locale tag; createContentView passes this same instance to the child
     * fragment as engineSettings, so both fragments share one stored locale.
     */
    public TtsSettings ttsLocaleHelper;
    public TtsEngineSelectionFragment ttsEngineFragment;
    /**
     * Checked only in applyTtsData. When true, it is cleared there and a new voice check starts in
     * place of the voice download.
     */
    public boolean retryPending;

    public SpeechCallback engineHandler;
    public SpeechRunner voiceListHandler;

    /**
     * Set by the receiver on the view-opened action or by onSpeechStart; onResume runs one
     * checkTts when it is set and then clears it, so the TTS state is re-checked after the user
     * comes back from the download screen.
     */
    public boolean viewOpened;

    /**
     * Parallel to voiceTitleIds and to WorkoutDataFields.summaryFieldNames; createContentView
     * indexes summaryFieldNames up to this array's length, so that array needs at least six
     * entries.
     */
    public int[] voiceViewIds = {
            ViewIds.firstVoiceText,
            ViewIds.secondVoiceText,
            ViewIds.thirdVoiceText,
            ViewIds.fourthVoiceText,
            ViewIds.fifthVoiceText,
            ViewIds.sixthVoiceText
    };

    public int[] voiceTitleIds = {
            ResourceIds.firstVoiceTitle,
            ResourceIds.secondVoiceTitle,
            ResourceIds.thirdVoiceTitle,
            ResourceIds.fourthVoiceTitle,
            ResourceIds.fifthVoiceTitle,
            ResourceIds.sixthVoiceTitle
    };

    /**
     * Handles the two local actions registered in onCreate; the attach check comes first because
     * both branches touch the activity or fragment state.
     */
    public BroadcastReceiver ttsDataReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!isAttached() || intent == null) {
                return;
            }

            if ("ACTION_DOWNLOAD_TTS_DATA".equals(intent.getAction())
                    && intent.getExtras() != null) {
                // The language extra falls back to the stored locale tag when the intent carries
                // no language value.
                WorkoutHelper.showTtsDownloadDialog(
                        intent.getExtras().getString(
                                "ACTION_EXTRA_LANGUAGE",
                                ttsLocaleHelper.getLocaleTag(getActivity())),
                        getActivity());
            } else if ("ACTION_DOWNLOAD_TTS_DATA_VIEW_OPENED".equals(intent.getAction())) {
                viewOpened = true;
            }
        }
    };

    /**
     * Points the child fragment's listener at this fragment, so that engine choices made there
     * come back to onEngineSelected.
     */
    @Override
    public void onSetupEnd() {
        ttsEngineFragment.listener = this;
    }

    @Override
    public void onGenerated(final TtsKeyList cmd) {
        downloadVoices(cmd.keys);
    }

    /**
     * If the child fragment has no tts yet, it is initialised from the controller's voice list and
     * the stored value, and both events are logged to Crashlytics before the data is applied.
     */
    @Override
    public void onEngineSelected(TtsEngine voiceManager) {
        if (ttsEngineFragment.tts == null) {
            Crashlytics.log("TTS inside engine fragment null");
            ttsEngineFragment.init(
                    ttsController.setVoiceList,
                    ttsLocaleHelper.getStoredValue(getActivity()));
            Crashlytics.logException(new Exception("TTS null, try to reset"));
        }

        applyTtsData(voiceManager);
    }

    /**
     * Unlike onEngineSelected, this path always re-initialises the child fragment before applying
     * the engine data, and it stops if the fragment is detached.
     */
    @Override
    public void onVoicesReady(TtsEngine voiceManager) {
        if (!isAttached()) {
            return;
        }

        ttsEngineFragment.init(
                ttsController.setVoiceList,
                ttsLocaleHelper.getStoredValue(getActivity()));
        applyTtsData(voiceManager);
    }
    
    
    /**
     * Applies a ready engine in three stages: resolve the stored locale (falling back to English),
     * fill and select the child fragment's language list, then choose the next action from the
     * result of the first stage.
     */
    private void applyTtsData(TtsEngine voiceManager) { 
    	// The result is null when the stored locale tag matches no language for the controller's
    	// voice list; later steps test this null.
    	VoiceEntry language = voiceManager.findLanguage(
                ttsLocaleHelper.getLocaleTag(getActivity()), true,
                ttsController.setVoiceList);

        // Without English either, the settings are enabled, the no-TTS dialog is shown and the
        // method stops. Otherwise the stored tag becomes the English locale, but language stays
        // null, so the branch further down still runs.
        if(language == null) {
            if (voiceManager.findEnglishLanguage(ttsController.setVoiceList) == null) {
                ttsEngineFragment.enableSettings();
                WorkoutHelper.showNoTtsDialog(getActivity());
                return;
            }
            ttsLocaleHelper.setLocaleTag(
                    voiceManager.findEnglishLanguage(ttsController.setVoiceList).locale, getActivity());
        }

        // Hand the engine to the engine fragment and fill its language list
        TtsEngineSelectionFragment engineFragment = ttsEngineFragment;
        engineFragment.voiceManager = voiceManager;
        TtsEngine engine = engineFragment.voiceManager;
        TtsLanguage[] languages;
        // The child's language, installed-language and voice preferences are enabled and filled
        // only when the engine has at least one language; otherwise the child only calls
        // enableSettings.
        if (engine != null && (languages = engine.languages) != null && languages.length != 0) {
            engineFragment.languageDataPref.setEnabled(true);
            engineFragment.installedLanguagesPref.setEnabled(true);
            engineFragment.installedLanguagesPref.setPreferenceAsClickable(true);
            engineFragment.voicesPref.setEnabled(true);
            engineFragment.voicesPref.setPreferenceAsClickable(true);

            TtsEngine.LanguageList languageEntries;
            // When hasLanguages is false, both arrays are empty, so the search below finds no
            // match and takes the default-locale path.
            if (engine.hasLanguages()) {
                String[] names = new String[engine.languages.length];
                String[] locales = new String[engine.languages.length];
                for (int i = 0; i < engine.languages.length; i++) {
                    names[i] = engine.languages[i].name;
                    locales[i] = engine.languages[i].locale;
                }
                languageEntries = engine.new LanguageList(names, locales);
            } else {
                languageEntries = engine.new LanguageList(new String[0], new String[0]);
            }
            engineFragment.installedLanguagesPref.setEntries(languageEntries.names);
            engineFragment.installedLanguagesPref.setEntryValues(languageEntries.codes);

            // This reads the tag after any English fallback above, because both fragments share
            // ttsLocaleHelper.
            String localeTag = engineFragment.engineSettings.getLocaleTag(engineFragment.getActivity());
            LanguageSelector selector = new LanguageSelector(engineFragment.installedLanguagesPref.getEntryValues());
            // Linear search of the stored tag among the entry values. Example: tag "de-DE" with
            // values {"en-US","de-DE"} matches at i=1, so the list is set to it, voices are
            // populated and the locale is applied. With no match, the LanguageSelector's best
            // language is selected, applied and stored.
            if (!TextUtils.isEmpty(localeTag)) {
                CharSequence[] entryValues = engineFragment.installedLanguagesPref.getEntryValues();
                int i = 0;
                while (true) {
                    if (i >= entryValues.length) {
                        String defaultLocale = selector.getBestLanguage();
                        engineFragment.selectLanguage(defaultLocale);
                        String message = "TTS locale not found on supported locales list. Set default: " + defaultLocale;
                        engineFragment.applyLocale(defaultLocale);
                        engineFragment.engineSettings.setLocaleTag(defaultLocale, engineFragment.getActivity());
                        break;
                    }
                    if (localeTag.equals(entryValues[i].toString())) {
                        engineFragment.selectedLanguage = localeTag;
                        engineFragment.installedLanguagesPref.setValue(localeTag);
                        engineFragment.populateVoices();
                        engineFragment.applyLocale(localeTag);
                        break;
                    }
                    i++;
                }
            } else {
                // An empty stored tag goes straight to the same default as a failed search.
                String defaultLocale = selector.getBestLanguage();
                engineFragment.selectLanguage(defaultLocale);
                String message = "Empty TTS locale to set. Set default: " + defaultLocale;
                engineFragment.applyLocale(defaultLocale);
                engineFragment.engineSettings.setLocaleTag(defaultLocale, engineFragment.getActivity());
            }

            // Mark languages whose voice data is not installed
            String[] subItems = new String[engineFragment.voiceManager.languages.length];
            // Builds one label per engine language: an empty label when its data is installed for
            // the child's tts, otherwise the not-installed string, shown under each list entry.
            for (int i = 0; i < subItems.length; i++) {
                if (engineFragment.voiceManager.languages[i].isInstalled(engineFragment.tts)) {
                    subItems[i] = "";
                } else {
                    subItems[i] = engineFragment.getString(StringIds.cx_ttsSelection_ttsState_NotInstalled);
                }
            }
            engineFragment.installedLanguagesPref.setSubItems(subItems);
            engineFragment.populateVoices();
        } else {
            engineFragment.enableSettings();
        }

        // Next step: an unknown locale with English present resets the stored settings, reloads
        // the prompt strings, speaks the summary texts and shows the language warning. A known
        // locale without installed data asks for a download of that locale. A pending retry
        // restarts the check. Any other case generates the summary voice files.
        if(language == null) {
            if (voiceManager.findEnglishLanguage(ttsController.setVoiceList) != null) {

                SettingsStore settings = SettingsStore.getInstance(getActivity());
                settings.resetAll();
                WorkoutHelper.initTtsStrings(getActivity());

                speak(new TtsVoiceOptions(
                        WorkoutDataFields.summaryFieldNames,
                        new TtsBillingHelper(getActivity()).getValues(WorkoutDataFields.summaryFieldNames,
                                getActivity()),
                        SpeechEngine.getInstance(getActivity()),
                        SettingsStore.getInstance(getActivity())));

                WorkoutHelper.showTtsLanguageWarning(ttsLocaleHelper, getActivity());
            } else {
                WorkoutHelper.showNoTtsDialog(getActivity());
            }
        } else if(!language.info.isInstalled(ttsController.setVoiceList)) {
            WorkoutHelper.showTtsDownloadDialog(language.info.locale, getActivity());
        } else if(retryPending) {
            // The flag is cleared before startVoiceCheck runs, so the retry happens once and a
            // later applyTtsData goes on to the download.
            retryPending = false;
            startVoiceCheck();
        } else {
            downloadVoices(WorkoutDataFields.summaryFieldNames);
        }
    }
   
    
    
    /**
     * With no voices, the child is still initialised and its settings enabled, so the user can
     * choose another engine.
     */
    @Override
    public void onNoVoices() {
        ttsEngineFragment.init(
                ttsController.setVoiceList,
                ttsLocaleHelper.getStoredValue(getActivity()));
        ttsEngineFragment.enableSettings();
    }

    /**
     * On failure, the child's settings are enabled and the controller's dialog is dismissed;
     * nothing is done if the fragment is detached.
     */
    @Override
    public void onInitFailed() {
        if (!isAttached()) {
            return;
        }

        ttsEngineFragment.enableSettings();
        ttsController.dismissDialog();
    }

    /**
     * Shows the engine info title with the shared info message in a dialog tagged "m"; returning
     * true marks the click as handled.
     */
    public PreferenceClickHandler infoClickListener = new PreferenceClickHandler() {
        @Override
        public boolean handle(Preference aPreference) {
            String title = AppHelper.getString2(
                    ResourceIds.engineInfoTitle, getActivity());
            String description = AppHelper.getString2(
                    ResourceIds.infoDialogMessage, getActivity());

            TitledDialogFragment.newInstance(title, description).show(
                    getFragmentManager(), "m");

            return true;
        }
    };

    /**
     * Same as the info handler, with the sample title and the tag "n"; both dialogs use the same
     * message resource.
     */
    public PreferenceClickHandler sampleClickListener = new PreferenceClickHandler() {
        @Override
        public boolean handle(Preference aPreference) {
            String title = AppHelper.getString2(
                    ResourceIds.sampleTitle, getActivity());
            String description = AppHelper.getString2(
                    ResourceIds.infoDialogMessage, getActivity());

            TitledDialogFragment.newInstance(title, description).show(
                    getFragmentManager(), "n");

            return true;
        }
    };

    /**
     * Deletes the stored sound files in external and internal storage, then starts the voice check
     * again through reloadVoices so the files are made afresh.
     */
    public PreferenceClickHandler installClickListener = new PreferenceClickHandler() {
        @Override
        public boolean handle(Preference aPreference) {
            TtsFileStorage task = new WorkoutSoundFiles();
            task.clearExternalFiles(getActivity());
            task.clearInternalFiles(getActivity());

            reloadVoices(TtsSettingsFragment.this);

            return true;
        }
    };

    /**
     * Sets viewOpened so that the next onResume re-checks the engine, then starts a data download
     * for the stored value using a new TtsSettings.
     */
    @Override
    public void onSpeechStart() {
        viewOpened = true;
        new TtsDataDownloader().download(new TtsSettings().getStoredValue(getActivity()), getActivity());
    }

    /**
     * When the controller has an engine, the locale is switched to English and selected in the
     * child, or the no-TTS dialog ends the method if English is missing. Then the stored settings
     * are reset, the prompt strings are reloaded and the summary voices are generated.
     */
    @Override
    public void onSpeechEnd() {
        if (ttsController.engine != null) {
            if (ttsController.engine.findEnglishLanguage(ttsController.setVoiceList) == null) {
                WorkoutHelper.showNoTtsDialog(getActivity());
                return;
            }

            ttsLocaleHelper.setLocaleTag(
                    ttsController.engine.findEnglishLanguage(
                            ttsController.setVoiceList).locale, getActivity());

            ttsEngineFragment.selectLanguage(ttsLocaleHelper.getLocaleTag(getActivity()));
        }

        SettingsStore settings = SettingsStore.getInstance(getActivity());
        settings.resetAll();
        WorkoutHelper.initTtsStrings(getActivity());
        downloadVoices(WorkoutDataFields.summaryFieldNames);
    }

    /**
     * Refreshes each selector's text from the billing helper by its key; voicePrefs must already
     * be built by createContentView.
     */
    public void updateVoiceTexts() {
        TtsBillingHelper billingHelper = new TtsBillingHelper(getActivity());

        for (int i = 0; i < voicePrefs.length; i++) {
            voicePrefs[i].setText(billingHelper.getValue(voicePrefs[i].getKey(), getActivity()));
        }
    }

    /** Called when the activity's <code>onCreate</code> has completed. */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The connecting indicator shows under the same navigation-index condition that makes
        // createContentView create the engine child fragment.
        if (NavigationState.currentIndex == 13
                && isAttached()) {
            ttsController.showConnecting();
        }
        getActivity().setTitle(getStringById(ResourceIds.screenTitle));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results that arrive after detach, or before onCreate has set the controller, are
        // dropped.
        if (!isAttached() || ttsController == null) {
            return;
        }

        ttsController.handleActivityResult(requestCode, resultCode, data);
    }

    /** Called when a fragment is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must implement TtsProvider, or this cast throws; downloadVoices
        // likewise casts it to MediaPlayerProvider.
        ttsController = ((TtsProvider) getActivity()).getStages();
        ttsController.overrideCallback = this;

        engineHandler = new SpeechCallback(this, getActivity());
        voiceListHandler = new SpeechRunner(ttsController, this, getActivity());

        ttsLocaleHelper = new TtsSettings();
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_DOWNLOAD_TTS_DATA");
        filter.addAction("ACTION_DOWNLOAD_TTS_DATA_VIEW_OPENED");
        // Registered here and unregistered in onDestroy, so broadcasts reach the fragment for its
        // whole created lifetime.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(ttsDataReceiver, filter);

        getPresenter().getAppConfig().logFragmentName(getStringById(ResourceIds.toolbarTitle));
    }

    /**
     * Called when the fragment is no longer in use. This is called after onStop() and before
     * onDetach().
     */
    @Override
    public void onDestroy() {
        // Any exception from unregistering is printed, so super.onDestroy and the callback cleanup
        // below still run.
        try {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(ttsDataReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onDestroy();

        // Clearing overrideCallback stops the shared controller from calling back into this
        // destroyed fragment.
        if (ttsController != null) {
            ttsController.overrideCallback = null;
        }
    }

    /** Remove preference listeners. */
    @Override
    public void onPause() {
        // These views come from createContentView; the listeners removed here are the ones
        // onResume attaches, so clicks and changes are handled only while the fragment is resumed.
        engineInfoPref.setOnPreferenceClickListener(null);
        mInstallPref.setOnPreferenceClickListener(null);
        mLanguagePref.setOnPreferenceChangedListener(null);
        samplePref.setOnPreferenceClickListener(null);
        super.onPause();
    }

    /** Set up preference listeners. */
    @Override
    public void onResume() {
        engineInfoPref.setOnPreferenceClickListener(infoClickListener);
        mInstallPref.setOnPreferenceClickListener(installClickListener);
        mLanguagePref.setOnPreferenceChangedListener(this);
        samplePref.setOnPreferenceClickListener(sampleClickListener);

        super.onResume();

        // viewOpened triggers at most one check per resume, because it is cleared afterwards
        // whatever its value.
        if (viewOpened) {
            ttsController.checkTts();
        }

        viewOpened = false;
    }

    /** Regenerates the voice texts when the list preference has been changed. */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only a change to the language preference's key reacts: the cached state is reset and the
        // summary texts are spoken again with the current values.
        if (mLanguagePref.getKey().equals(key)) {
            WorkoutHelper.resetCachedState(getActivity());
            speak(new TtsVoiceOptions(
                    WorkoutDataFields.summaryFieldNames,
                    new TtsBillingHelper(getActivity())
                            .getValues(WorkoutDataFields.summaryFieldNames, getActivity()),
                    SpeechEngine.getInstance(getActivity()),
                    SettingsStore.getInstance(getActivity())));
        }
    }

    /**
     * If the controller has no voice list yet, it only starts TTS initialisation and returns
     * without speaking anything here.
     */
    public final void startVoiceCheck() {
        if (ttsController.setVoiceList == null) {
            ttsController.initTts();
            return;
        }

        WorkoutHelper.resetCachedState(getActivity());

        speak(new TtsVoiceOptions(
                WorkoutDataFields.summaryFieldNames,
                new TtsBillingHelper(getActivity())
                        .getValues(WorkoutDataFields.summaryFieldNames, getActivity()),
                SpeechEngine.getInstance(getActivity()),
                SettingsStore.getInstance(getActivity())));
    }

    /**
     * Static entry point used by the install handler to restart the voice check on a given
     * fragment.
     */
    public static void reloadVoices(TtsSettingsFragment fragment) {
        fragment.startVoiceCheck();
    }

    /** Creates view for activity and sets up preferences. */
    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
    	
        ViewGroup root = (ViewGroup) inflater.inflate(
                LayoutIds.ttsSettingsLayout,
                container,
                false);
        
        final ResourceProvider theme = ResourceProvider.getInstance(getActivity());
        
        Separator audioCuesSeparator = (Separator)
                root.findViewById(ViewIds.audioCuesSeparator);
        audioCuesSeparator.setTheme(theme);
        audioCuesSeparator.setTitle(AppHelper.getString2(
                ResourceIds.audioCuesSeparatorTitle, getActivity()));
        
        Separator voicesSeparator = (Separator)
                root.findViewById(ViewIds.voicesSeparator);
        voicesSeparator.setTheme(theme);
        voicesSeparator.setTitle(AppHelper.getString2(
                ResourceIds.voicesSeparatorTitle, getActivity()));

        TtsBillingHelper billingHelper = new TtsBillingHelper(getActivity());

        // Each selector gets its title from the matching voiceTitleIds entry, its key and text
        // from the matching summary field, and this fragment as its generator callback, so
        // generation results come back through onGenerated.
        voicePrefs = new TtsSoundSelector2[voiceViewIds.length];
        for (int i = 0; i < voiceViewIds.length; i++) {
            voicePrefs[i] = (TtsSoundSelector2) root.findViewById(voiceViewIds[i]);
            voicePrefs[i].setTheme(theme);
            voicePrefs[i].setKey(WorkoutDataFields.summaryFieldNames[i]);
            voicePrefs[i].setTitle(
                    AppHelper.getString2(voiceTitleIds[i], getActivity()));

            voicePrefs[i].setText(billingHelper.getValue(
                    WorkoutDataFields.summaryFieldNames[i], getActivity()));
            voicePrefs[i].setTtsGeneratorActions(this);
        }

        mInstallPref = (Preference) root.findViewById(ViewIds.installPreference);
        mInstallPref.setTheme(theme);
        mInstallPref.setTitle(AppHelper.getString2(
                ResourceIds.installTitle, getActivity()));
        mInstallPref.setSummary(AppHelper.getString2(
                ResourceIds.installSummary, getActivity()));

        mLanguagePref = (ListPreference) root.findViewById(ViewIds.languagePreference);
        // onSharedPreferenceChanged compares incoming keys against the key set here.
        mLanguagePref.setKey("wlwdata_p");
        mLanguagePref.setTheme(theme);
        mLanguagePref.setEntries(AppHelper.getStrings(ExerciseSettingIds.settingsTypeA, getActivity()));
        mLanguagePref.setEntryValues(AppHelper.getStrings(ExerciseSettingIds.settingsTypeAValues, getActivity()));
        // The list starts at the selected plan id; both speak overloads set it again before
        // delegating.
        mLanguagePref.setValue(WorkoutHelper.getSelectedPlanId(getActivity()));
        mLanguagePref.setTitle(AppHelper.getString2(
                ResourceIds.languageTitle, getActivity()));

        engineInfoPref = (Preference) root.findViewById(ViewIds.engineInfoPreference);
        engineInfoPref.setTheme(theme);
        engineInfoPref.setTitle(AppHelper.getString2(
                ResourceIds.engineInfoTitle, getActivity()));
        engineInfoPref.setSummary(AppHelper.getString2(
                ResourceIds.engineInfoSummary, getActivity()));

        samplePref = (Preference) root.findViewById(ViewIds.samplePreference);
        samplePref.setTheme(theme);
        samplePref.setTitle(AppHelper.getString2(
                ResourceIds.sampleTitle, getActivity()));
        samplePref.setSummary(AppHelper.getString2(
                ResourceIds.sampleSummary, getActivity()));

        // The engine callbacks above read ttsEngineFragment, so they depend on this branch having
        // created it; it also receives the shared locale helper as engineSettings.
        if (NavigationState.currentIndex == 13) {
            ttsEngineFragment = new TtsEngineSelectionFragment();
            ttsEngineFragment.theme = ResourceProvider.getInstance(getActivity());
            ttsEngineFragment.darkTheme = false;
            ttsEngineFragment.engineSettings = ttsLocaleHelper;

            getChildFragmentManager()
                    .beginTransaction()
                    .replace(
                            ViewIds.engineFragmentContainer,
                            ttsEngineFragment)
                    .commit();

        }
        
        return root;
    }

    /**
     * Generates sound files for the given keys: a MediaSoundPlayer wraps the activity's media
     * player with this fragment as callback, gets a StageSpec of the keys and settings, and runs.
     * Nothing happens when the fragment is detached.
     */
    public void downloadVoices(String[] voiceKeys) {
        if (!isAttached()) {
            return;
        }

        MediaSoundPlayer soundPlayer = new MediaSoundPlayer(
                ((MediaPlayerProvider) getActivity()).getMediaPlayer(),
                this,
                getActivity());
        soundPlayer.spec = new StageSpec(
                voiceKeys,
                SpeechEngine.getInstance(getActivity()),
                SettingsStore.getInstance(getActivity()));
        soundPlayer.execute();
    }

    /**
     * Passes the missing-file result to engineHandler, and only while the fragment is attached.
     */
    @Override
    public void onFilesMissing(KeyFlags result) {
        if (!isAttached()) {
            return;
        }

        engineHandler.onFilesMissing(result);
    }

    /**
     * Passes the all-valid result to engineHandler, with the same attach guard.
     */
    @Override
    public void onAllValid() {
        if (!isAttached()) {
            return;
        }

        engineHandler.onAllValid();
    }

    /**
     * Re-syncs the language list with the selected plan id, then hands the texts to
     * voiceListHandler for speaking.
     */
    @Override
    public void speak(TtsVoiceOptions voiceList) {
        if (!isAttached()) {
            return;
        }

        mLanguagePref.setValue(WorkoutHelper.getSelectedPlanId(getActivity()));
        voiceListHandler.speak(voiceList);
    }

    @Override
    public void speak(TtsVoiceOptions voiceList, Locale locale) {
        if (!isAttached()) {
            return;
        }

        mLanguagePref.setValue(WorkoutHelper.getSelectedPlanId(getActivity()));
        voiceListHandler.speak(voiceList, locale);
    }

    @Override
    public void onGenerationFailed() {
        // do nothing
    }
}

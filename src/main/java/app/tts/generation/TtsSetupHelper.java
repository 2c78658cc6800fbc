/*
 * Connects to the Android TextToSpeech service and then either picks an engine and its voices
 * (setup mode) or re-reads the stored engine's voice data (check mode). initTts posts the creation
 * of a TextToSpeech with this object as its listener, so the platform later reports to onInit.
 * checkingVoiceData, set by checkTts and left unset by showConnecting, decides which mode onInit
 * and handleActivityResult follow. Both modes may launch the engine's voice data check with
 * request code 68, and the host must forward its activity results to handleActivityResult. Other
 * request codes go to the TtsSetup that onInit creates when no engine is stored, and outcomes
 * reach currentCallback.
 */
package app.tts.generation;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.callback.DialogCallback;
import app.resources.strings.StringIds;
import app.tts.TtsSettings;
import app.tts.generation.callback.TtsSetupCallback;
import app.tts2.TtsDataDownloader;
import app.tts2.TtsEngine;
import app.tts2.TtsHelper;
import app.tts2.TtsSetup;
import app.tts2.VoicePreferences;
import app.locale2.Iso3LocaleMap;
import app.locale2.LocaleTag;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Registered as the OnInitListener of every TextToSpeech that initTts creates, so each connection
 * attempt ends in onInit.
 */
public abstract class TtsSetupHelper implements TextToSpeech.OnInitListener {


    /**
     * Spinner dialog created by showConnecting only when dialogCallback is null;
     * updateProgressMessage relies on it existing in that case.
     */
    public ProgressDialog progressDialog;
    /**
     * When false, showConnecting, dismissDialog and updateProgressMessage skip both the dialog
     * callback and the progress dialog.
     */
    public boolean showDialogs = true;
    /**
     * The callback to use unless {@link TtsSetupHelper#overrideCallback} is set
     */
    public TtsSetupCallback defaultCallback;
    /**
     * Supplies the stored engine package, locale tag and voice name; the constructor sets it to a
     * TtsSettings.
     */
    public VoicePreferences voicePreferences;
    /**
     * Engine chosen in setup mode after a passing voice data check, set before onEngineSelected is
     * called.
     */
    public TtsEngine engine;
    /**
     * The callback to use instead of {@link TtsSetupHelper#defaultCallback}
     */
    public TtsSetupCallback overrideCallback;
    public FragmentActivity activity;
    /**
     * The TextToSpeech connection; it stays null until initTts's posted runnable has run, and also
     * if that construction throws.
     */
    public TextToSpeech setVoiceList;
    /**
     * When set, it replaces the built-in ProgressDialog for every open and close in this class.
     */
    public DialogCallback dialogCallback;
    /**
     * Created in onInit only when no engine is stored; it receives the activity results whose
     * request code is not 68.
     */
    public TtsSetup setup;
    /**
     * Receives the engine selection made by setup.findBestEngine, instead of currentCallback.
     */
    public TtsSetup.SelectionCallback selectionCallback;
    /**
     * Chooses which branch onInit and handleActivityResult take. It is cleared when the voice
     * check result arrives, when the check cannot be launched, or when init fails in check mode.
     */
    public volatile boolean checkingVoiceData;

    public TtsSetupHelper(TtsSetupCallback defaultCallback, FragmentActivity activity) {
        this.defaultCallback = defaultCallback;
        this.activity = activity;
        this.voicePreferences = new TtsSettings();
        this.selectionCallback = new TtsVoicesLoadedHandler(this);
    }

    /**
     * new Handler() binds to the calling thread's Looper, so the TextToSpeech is built on a later
     * pass of that loop. Exceptions are printed and leave setVoiceList as it was.
     */
    public final void initTts() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // An empty stored value uses the default engine; otherwise the stored value is
                    // passed as the engine package to bind to.
                    if (TextUtils.isEmpty(voicePreferences.getStoredValue(activity))) {
                        setVoiceList = new TextToSpeech(activity.getApplicationContext(), TtsSetupHelper.this);
                    } else {
                        String initWithTtsService = "Load TTS engine: " + voicePreferences.getStoredValue(activity);
                        setVoiceList = new TextToSpeech(activity.getApplicationContext(), TtsSetupHelper.this,
                                voicePreferences.getStoredValue(activity));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Close the "please wait" dialog.
     * Option 1, If using a dialog callback uses onClose
     * Option 2, If a progress bar dialog is used, it is dismissed
     * <p/>
     * Does nothing if {@link TtsSetupHelper#showDialogs} is false
     */
    public void dismissDialog() {
        if (showDialogs) {
            if (dialogCallback != null) {
                dialogCallback.onClose(this);
            } else {
                // Exceptions from dismissing the progress dialog are printed and ignored.
                try {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Every outcome in this class is reported through here, so setting overrideCallback redirects
     * all of them without touching defaultCallback.
     */
    public final TtsSetupCallback currentCallback() {
        return overrideCallback != null ? overrideCallback : defaultCallback;
    }

    /**
     * Check if TTS is valid. It is valid when a TTS instance exists.
     */
    public boolean isTtsValid() {
        String valid = "Is TTS valid: " + (setVoiceList != null);
        return setVoiceList != null;
    }

    /**
     * Open the stored engine's screen that installs its voice data.
     */
    public final void installVoiceData() {
        new TtsDataDownloader().download(voicePreferences.getStoredValue(activity), activity);
    }

    public abstract void onTtsMissing();

    public abstract void onSetupComplete();

    /**
     * Connect to TTS without showing a dialog and, once initialised, check the engine's voice data.
     */
    public final void checkTts() {
        // Set before initTts so onInit, which runs later, follows the check branch; no dialog is
        // shown in this mode.
        checkingVoiceData = true;
        initTts();
    }

    /**
     * Show the connecting dialog and connect to TTS to set up an engine and its voices.
     */
    public final void showConnecting() {
        if (showDialogs) {
            if (dialogCallback != null) {
                dialogCallback.onOpenWithTag(this, activity.getString(StringIds.cx_ttsGeneration_connectingToTtsService));
            } else {
                progressDialog = new ProgressDialog(activity);
                progressDialog.setMessage(activity.getString(StringIds.cx_ttsGeneration_connectingToTtsService));
                progressDialog.setIndeterminate(true);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Cancelling only closes the dialog: no cancel listener is set, so the connection
                // continues and onInit still runs.
                progressDialog.setCancelable(true);
                progressDialog.show();
            }
        }
        initTts();
    }

    @Override
    public final void onInit(int status) {
        // If the activity is gone, the dialog is closed and no callback is told; checkingVoiceData
        // keeps its value.
        boolean activityAlive = (activity != null && !activity.isFinishing() && !activity.isDestroyed());
        if (!activityAlive) {
            dismissDialog();
            return;
        }

        // A missing TextToSpeech instance counts as failure even when the status is SUCCESS.
        boolean success = status == TextToSpeech.SUCCESS && setVoiceList != null;
        String initFinished = "TTS init success: " + success;
        // In check mode, a failed init only clears the flag: no callback runs and no dialog is
        // closed.
        if (checkingVoiceData) {
            if (success) {
                launchVoiceDataCheck();
            } else {
                checkingVoiceData = false;
            }
        } else {
            if (success) {
                if (TextUtils.isEmpty(voicePreferences.getStoredValue(activity))) {
                    // no stored engine: let the setup pick one
                    setup = new TtsSetup(setVoiceList, activity);
                    setup.statusView = this;

                    // The outcome goes to selectionCallback, the TtsVoicesLoadedHandler built in
                    // the constructor, not straight to currentCallback.
                    setup.findBestEngine(voicePreferences.getLocaleTag(activity), selectionCallback);
                } else {
                    // With a stored engine, its voice data is checked directly and the answer
                    // arrives in handleActivityResult.
                    launchVoiceDataCheck();
                }
            } else {
                currentCallback().onInitFailed();
                dismissDialog();
            }
        }

    }

    /**
     * Sends ACTION_CHECK_TTS_DATA explicitly to the stored engine package. If the activity cannot
     * be started, the flag is cleared, the dialog closed and onSetupEnd reported, in either mode.
     */
    public void launchVoiceDataCheck() {
        try {
            Intent checkTtsIntent = new Intent();
            checkTtsIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
            checkTtsIntent.setPackage(voicePreferences.getStoredValue(activity));
            // 68 is the request code of the voice data check
            activity.startActivityForResult(checkTtsIntent, 68);
        } catch (Exception ee) {
            checkingVoiceData = false;
            dismissDialog();
            currentCallback().onSetupEnd();
        }
    }

    /**
     * The host activity must pass its onActivityResult values here for either mode to finish.
     */
    public final void handleActivityResult(int requestCode, int resultCode, Intent data) {

        String onActivityResult = "On Activity result: " + requestCode + "/" + resultCode;
        if (requestCode == 68) {
            if (checkingVoiceData) {
                // In check mode, only a passing result with a live connection produces
                // onVoicesReady; any other result ends silently, and the flag is cleared in both
                // cases.
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS && setVoiceList != null) {
                    ArrayList<String> available = data.getExtras().getStringArrayList(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                    TtsEngine e = new TtsEngine(voicePreferences.getStoredValue(activity), setVoiceList);
                    e.setLanguages(available, setVoiceList);
                    // getVoices exists from API 21; any Throwable is printed and the engine keeps
                    // only the languages set above.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        try {
                            e.addVoices(setVoiceList.getVoices());
                        } catch (Throwable e1) {
                            e1.printStackTrace();
                        }
                    }
                    currentCallback().onVoicesReady(e);
                }

                checkingVoiceData = false;
            } else {
                // In setup mode the dialog closes first; every path then ends with onSetupEnd,
                // except a missing TextToSpeech instance, which returns early through
                // onTtsMissing.
                dismissDialog();
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                    // user engine has the required voice data
                    ArrayList<String> available = data.getExtras().getStringArrayList(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                    // A null or empty list of available voices is reported as onNoVoices.
                    if (available != null && available.size() != 0) {
                        if (setVoiceList == null) {
                            onTtsMissing();
                            return;
                        } else {
                            TtsEngine e = new TtsEngine(voicePreferences.getStoredValue(activity), setVoiceList);
                            e.setLanguages(available, setVoiceList);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                //Assign voices if possible
                                try {
                                    e.addVoices(setVoiceList.getVoices());
                                } catch (Throwable e1) {
                                    e1.printStackTrace();
                                }

                            }
                            engine = e;
                            currentCallback().onEngineSelected(e);
                            // The stored locale tag goes through Iso3LocaleMap and is applied to
                            // the connection; an IllegalArgumentException is rethrown with the
                            // tag, leaving handleActivityResult before onSetupEnd.
                            LocaleTag tag = new LocaleTag(voicePreferences.getLocaleTag(activity));
                            Iso3LocaleMap asLocale = new Iso3LocaleMap();
                            Locale locale = asLocale.toLocale(tag);

                            TtsHelper helper = new TtsHelper(setVoiceList);
                            try {
                                helper.setLocale(locale);
                            } catch (IllegalArgumentException e1) {
                                throw new RuntimeException("Error for locale: " + tag.formatTag(), e1);
                            }

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                                // From API 21 the preferred voice name for this connection is
                                // applied by name.
                                String voiceName = voicePreferences.getVoiceName(setVoiceList, activity);
                                helper.setVoiceByName(voiceName);
                            }

                        }
                    } else {
                        currentCallback().onNoVoices();
                    }
                } else {
                    currentCallback().onNoVoices();
                }
                currentCallback().onSetupEnd();
            }

        } else {

            // Without a setup, which exists only when onInit ran with no stored engine, other
            // request codes are ignored.
            if (setup != null) {
                setup.onActivityResult(requestCode, resultCode, data);
            }
        }

    }

    /**
     * Update the progress dialog message without changing its type
     */
    public void updateProgressMessage(String message) {
        // With a dialog callback, the message is changed by closing and reopening with the new
        // text; otherwise progressDialog must already exist.
        if (showDialogs) {
            if (dialogCallback != null) {
                dialogCallback.onClose(this);
                dialogCallback.onOpenWithTag(this, message);
            } else {
                progressDialog.setMessage(message);
            }
        }


    }
}

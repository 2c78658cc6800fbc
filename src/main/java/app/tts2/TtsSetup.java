/*
 * Checks every installed TTS engine one at a time and then chooses a default engine, locale and
 * voice. findBestEngine starts at engine 0. loadEngine creates a TextToSpeech with this object as
 * listener, and onInit launches that engine's check-data activity. The hosting activity must
 * forward the result to onActivityResult, which fills the engine's languages and voices and loads
 * the next engine. After the last engine it calls selectDefaultEngine. currentEngine, tts, locale
 * and callback are shared across these asynchronous steps.
 */
package app.tts2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import androidx.fragment.app.FragmentActivity;

import com.crashlytics.android.Crashlytics;

import app.resources.strings.StringIds;
import app.tts.generation.TtsSetupHelper;
import app.tts.generation.TtsVoicesLoadedHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class TtsSetup implements TextToSpeech.OnInitListener
{
    /**
     * Equals engines.length once the constructor finishes.
     */
    public int engineCount = 0;

    public FragmentActivity activity;

    public TtsEngine[] engines;

    /**
     * Replaced by each loadEngine, so onActivityResult reads voices from the instance of the
     * engine just checked.
     */
    public TextToSpeech tts;

    /**
     * Index of the engine being checked. It is advanced only in onActivityResult and reset to 0 by
     * findBestEngine.
     */
    public int currentEngine;

    public String locale;

    /**
     * selectDefaultEngine casts this to TtsVoicesLoadedHandler, so it must be that type.
     */
    public SelectionCallback callback;

    /**
     * Optional; when null, progress messages are skipped.
     */
    public TtsSetupHelper statusView;

    /**
     * Wraps each installed engine's name and label without loading its languages; that happens
     * during the check chain.
     */
    public TtsSetup(TextToSpeech tts, FragmentActivity activity)
    {
        this.tts = tts;
        this.activity = activity;
        List<TextToSpeech.EngineInfo> enginesList = tts.getEngines();
        engineCount = enginesList.size();
        engines = new TtsEngine[engineCount];
        for (int i = 0; i < enginesList.size(); i++)
        {
            engines[i] = new TtsEngine(enginesList.get(i).name, enginesList.get(i).label);
            Crashlytics.log("Found engine [" + i + "]: " + enginesList.get(i).name);
        }
    }

    /**
     * Reads engines[0], so at least one engine must exist. Only the first engine is loaded here;
     * the rest follow through onActivityResult.
     */
    public void findBestEngine(String locale, SelectionCallback callback)
    {
        Crashlytics.log("Find best engine for locale: " + locale);
        this.locale = locale;
        this.callback = callback;
        currentEngine = 0;
        String statusMessage = activity.getString(StringIds.cx_ttsSelection_checkingTtsEngine) + "\n" + engines[currentEngine].label;
        if (this.statusView != null)
        {
            this.statusView.updateProgressMessage(statusMessage);
        }
        loadEngine(engines[currentEngine].packageName);
    }

    @Override
    public void onInit(final int status)
    {
        // If init fails, no check activity starts, so the engine is passed on as a failed check
        // and the chain advances.
        boolean success = status == TextToSpeech.SUCCESS && tts!=null;
        if (success)
        {
            // Keeps the index inside the engines array before it is read below.
            if(currentEngine >= engineCount)
            {
                Crashlytics.log("Reset currently checked engine from: " + currentEngine+"["+engineCount+"]");
                currentEngine=0;
            }
            // The request code is the engine index plus 70, so engine 1 uses code 71, and
            // onActivityResult maps it back by the same offset.
            String packageName = engines[currentEngine].packageName;
            Crashlytics.log("Check TTS engine ["+currentEngine+"] installed: " + packageName);
            String checkedPackage = engines[currentEngine].packageName;
            try
            {
                Crashlytics.log("Check TTS engine installed: " + checkedPackage);
                Intent checkIntent = new Intent();
                checkIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                checkIntent.setPackage(checkedPackage);
                // the request code carries the index of the checked engine
                activity.startActivityForResult(checkIntent, currentEngine + 70);
            }
            catch (Exception e1)
            {
                Crashlytics.logException(e1);
                // Reporting a failed check directly keeps the chain moving when the check activity
                // cannot be started.
                onActivityResult(currentEngine + 70, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
            }
        }
        else
        {
            Crashlytics.log("TTS engine [" + currentEngine + "] init failed: " + status);
            onActivityResult(currentEngine + 70, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        }
    }

    /**
     * The engine initialises asynchronously and calls onInit on this object later; a constructor
     * exception is only printed.
     */
    public final void loadEngine(String engineName)
    {
        try
        {
            Crashlytics.log("Load TTS engine: " + engineName);
            tts = new TextToSpeech(activity.getApplicationContext(), this, engineName);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Only request codes 70 to 70 + engineCount - 1 are handled, and any other code is ignored. On
     * CHECK_VOICE_DATA_PASS, data and its extras are read, so they must be present. Whatever the
     * result, the next engine is loaded, or selection runs after the last one.
     */
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        Crashlytics.log("On Activity result: " + requestCode + "/" + resultCode);
        for (int engineIndex = 0; engineIndex < engineCount; engineIndex++)
        {
            if (requestCode == (engineIndex + 70))
            {
                if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS)
                {
                    Bundle extras = data.getExtras();
                    ArrayList<String> stringArrayList = extras.getStringArrayList(TextToSpeech.Engine.EXTRA_AVAILABLE_VOICES);
                    if (stringArrayList == null || stringArrayList.size() == 0)
                    {
                        Crashlytics.log("Empty TTS engine (" + engines[engineIndex].packageName + ") languages data");
                    }
                    else
                    {
                        Crashlytics.log("Set TTS engine (" + engines[engineIndex].packageName + ") languages data");
                        engines[engineIndex].setLanguages(stringArrayList, tts);
                        // Voice loading errors are caught so that the languages already set on the
                        // engine remain usable.
                        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                        {
                            try
                            {
                                Set<Voice> voices = tts.getVoices();
                                engines[engineIndex].addVoices(voices);
                            }
                            catch(Throwable t)
                            {
                                t.printStackTrace();
                            }
                        }
                    }
                }
                else
                {
                    Crashlytics.log("TTS engine (" + engines[engineIndex].packageName + ") check failed");
                }

                // Progress depends on the engine index decoded from the request code. The index
                // that answers last triggers selectDefaultEngine instead of loading another
                // engine.
                if(engineIndex<engineCount-1)
                {
                    if (currentEngine >= engineCount)
                    {
                        Crashlytics.logException(new Exception("mCurrentlyCheckedEngine: " + currentEngine + ", mAvailableTtsEnginesCount: " + engineCount));
                        selectDefaultEngine();
                    }
                    else
                    {
                        try
                        {
                            currentEngine++;
                            Crashlytics.log("mCurrentlyCheckedEngine: " + currentEngine);
                            String message = activity.getString(StringIds.cx_ttsSelection_checkingTtsEngine) + "\n" + engines[currentEngine].label;
                            if (statusView != null)
                            {
                                statusView.updateProgressMessage(message);
                            }
                            loadEngine(engines[currentEngine].packageName);
                        }
                        catch(ArrayIndexOutOfBoundsException e)
                        {
                            Crashlytics.log("i:" +engineIndex+", mAvailableTtsEnginesCount:" + engineCount + ", mCurrentlyCheckedEngine:" + currentEngine + ", mAvailableTtsEngines.length:"+engines.length);
                            String package_names="";
                            for(int k=0;k<engines.length;k++)
                            {
                                package_names+=engines[k].packageName+", ";
                            }
                            Crashlytics.log("engines:" + package_names);
                            Crashlytics.logException(e);
                            selectDefaultEngine();
                        }
                    }
                }
                else
                {
                    selectDefaultEngine();
                }
            }
        }

    }

    /**
     * Asks each engine for a language matching locale (an exact tag, whatever its install state,
     * or the same-language fallback). The first candidate is taken, and an installed one replaces
     * an uninstalled one. Between two installed candidates, an exact match beats a non-exact one.
     * If both are exact or both are not, on API 21+ the higher best-voice quality wins, and equal
     * quality prefers the hard-coded preferred package. Below API 21 that package wins the tie.
     * Between two uninstalled candidates, the first one is kept.
     */
    public final void selectDefaultEngine()
    {
        String log = "Find default language for locale: " + locale;
        VoiceEntry bestLang = null;
        TtsLanguage bestMatch = null;
        
        for (int i = 0; i < engines.length; i++)
        {
            VoiceEntry curLang = engines[i].findLanguage(locale,false, tts);
            if (!(curLang != null && curLang != null))
                continue;
            if (bestLang == null || bestLang != null && (!bestLang.info.isInstalled(tts) && curLang.info.isInstalled(tts)))
            {
                bestLang = curLang;
            }
            else if(bestLang != null && (bestLang.info.isInstalled(tts) && curLang.info.isInstalled(tts)))
            {
                if (!bestLang.selected && curLang.selected)
                {
                    log = "Found language with better match, (" + curLang.info.toString() + ") instead of: " + bestLang.info.toString();
                    bestLang = curLang;
                }
                else
                {
                    if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
                    {
                        if((bestLang.selected && curLang.selected) || (!bestLang.selected && !curLang.selected))
                        {
                            String logMessage = "Check if engine: " + engines[i].packageName + " has better voices than: " + bestLang.info.engine.packageName;
                            if(bestLang.info.getBestVoice() !=null && curLang.info.getBestVoice()!=null)
                            {
                                if (curLang.info.getBestVoice().voice.getQuality() > bestLang.info.getBestVoice().voice.getQuality())
                                {
                                    logMessage = "Found engine (" + curLang.info.engine.packageName + ") with higher quality voice: "+curLang.info.getBestVoice().voice.getQuality()+" vs " +bestLang.info.getBestVoice().voice.getQuality();
                                    bestLang = curLang;
                                }
                                else if (curLang.info.getBestVoice().voice.getQuality() == bestLang.info.getBestVoice().voice.getQuality())
                                {
                                    if ("com.google.android.tts".equals(curLang.info.engine.packageName))
                                    {
                                        bestLang = curLang;
                                        logMessage = "Found engine (" + curLang.info.engine.packageName + ") with the same quality voice, use as preferable: ";
                                    }
                                }
                            }
                            log = logMessage;
                        }
                    }
                    else if ("com.google.android.tts".equals(engines[i].packageName) && ((bestLang.selected && curLang.selected) || (!bestLang.selected && !curLang.selected)))
                    {
                        bestLang = curLang;
                    }
                }
            }

        }

        if(bestLang!=null)
        {
            bestMatch = bestLang.info;
        }

        // Stores the chosen engine, package name, locale tag and best installed voice name on the
        // callback's owner. The voice name is empty below API 21 or when no voice is installed. It
        // then updates the progress message and starts TTS initialisation.
        if (bestMatch != null)
        {
            log = "Select engine " + bestMatch.engine.packageName + " as default";
            TtsVoicesLoadedHandler cb = (TtsVoicesLoadedHandler)callback;
            TtsEngine ttsEngine = bestMatch.engine;
            String locale = bestMatch.locale;
            String voice = "";
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            {
                VoiceFeatures features = bestMatch.getBestVoice();
                if(features!=null)
                {
                    voice = (features.voice.getName());
                }
            }
            cb.owner.engine = ttsEngine;
            cb.owner.voicePreferences.setStoredValue(ttsEngine.packageName, cb.owner.activity);
            cb.owner.voicePreferences.setLocaleTag(locale, cb.owner.activity);
            cb.owner.voicePreferences.setVoiceName(voice, cb.owner.activity);
            cb.owner.updateProgressMessage(cb.owner.activity.getString(StringIds.cx_ttsGeneration_connectingToTtsService));
            cb.owner.initTts();

        }
        else
        {
            // With no language match, the preferred package is used if it has languages. Otherwise
            // the last engine with languages is used, or engines[0] when none has any.
            TtsEngine bestEngine = null;
            for (int i = 0; i < engines.length; i++)
            {
                if (engines[i].hasLanguages())
                {
                    if ("com.google.android.tts".equals(engines[i].packageName))
                    {
                        ((TtsVoicesLoadedHandler) callback).onVoicesLoaded(engines[i]);
                        return;
                    }
                    else
                        bestEngine = engines[i];
                }
            }
            if(bestEngine !=null)
            {
                log = "Didn't find installed TTS engine language match, set: " + bestEngine.packageName;
                ((TtsVoicesLoadedHandler) callback).onVoicesLoaded(bestEngine);
            }
            else
            {

                log = "Didn't find TTS engine language match, set first on list: " + engines[0].packageName;
                ((TtsVoicesLoadedHandler) callback).onVoicesLoaded(engines[0]);
            }
        }


    }

    /**
     * Receives the engine chosen when no locale match is found.
     */
    public interface SelectionCallback
    {
        void onVoicesLoaded(TtsEngine engine);
    }
}

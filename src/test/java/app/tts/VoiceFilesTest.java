/*
 * Covers the voice settings. One test reaches the voice screen through the drawer and the settings
 * hub, then compares each phrase preference with TtsBillingHelper's value for the same key in
 * WorkoutDataFields.summaryFieldNames. The other runs TtsSoundPlayer on a Robolectric TextToSpeech
 * for every key and waits for onGenerated. It checks that the file at SpeechEngine's path for each
 * key holds its phrase and that the sound folder has a .nomedia file, then clears the external and
 * internal files and expects every file gone.
 */
package app.tts;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.speech.tts.TextToSpeech;

import app.main.WorkoutDataFields;
import app.res.ids2.ViewIds;
import app.speech.SettingsStore;
import app.speech.SpeechEngine;
import app.speech.TtsSoundPlayer;
import app.speech.WorkoutSoundFiles;
import app.testing.MainScreen;
import app.tts.generation.TtsKeyList;
import app.tts.generation.TtsVoiceOptions;
import app.tts.generation.callback.TtsGenerationCallback;
import app.tts.settings.TtsSettingsFragment;

import com.drabedex.home.workouts.free.MoPubBaseActivity;
import com.drabedex.preference.Preference;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The voice settings screen opens from the drawer's settings hub with its phrases (the two hidden
 * defaults keep their raw text); generating the voice files asks the engine for each phrase at the
 * path the sound path store records for its key, reports the generated keys, and the reset's file
 * clearing removes them.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceFilesTest {
    /**
     * Set by the generation callback. It stays null until generation reports, which the polling
     * loop waits for.
     */
    private TtsKeyList generated;

    /** The voice store keeps a test's file paths in a static; a later test makes its own. */
    @After
    public void dropVoiceStore() {
        SpeechEngine.resetInstance();
    }

    @Test
    public void voiceSettingsOpenFromTheDrawerWithTheirPhrases() {
        MoPubBaseActivity activity = MainScreen.start();
        Preference row = MainScreen.openFromDrawer(activity, ViewIds.otng_acyssbts_xuy).getView().findViewById(ViewIds.uttfgvex_CchnvneycTfq);
        row.outerContainer.performClick();
        MainScreen.settle();

        TtsSettingsFragment voice = (TtsSettingsFragment) MainScreen.current(activity);
        String[] keys = WorkoutDataFields.summaryFieldNames;
        // voicePrefs follows the order of summaryFieldNames, so row i must show the value for key
        // i.
        for (int i = 0; i < keys.length; i++)
            assertEquals(new TtsBillingHelper(activity).getValue(keys[i], activity), voice.voicePrefs[i].getText());
    }

    @Test
    public void generatesOneFilePerPhraseAndResetRemovesThem() throws Exception {
        MoPubBaseActivity activity = MainScreen.start();
        String[] keys = WorkoutDataFields.summaryFieldNames;
        CharSequence[] texts = new CharSequence[keys.length];
        // Each phrase is numbered by its index, so the file read back for key i can be matched to
        // phrase i.
        for (int i = 0; i < keys.length; i++)
            texts[i] = "phrase " + i;
        SpeechEngine paths = SpeechEngine.getInstance(activity);
        TextToSpeech engine = new TextToSpeech(activity, null);
        // The shadow engine reports each file done only when told to.
        shadowOf(engine).simulateSynthesizeToFileResult(TextToSpeech.SUCCESS);
        TtsSoundPlayer task = new TtsSoundPlayer(engine, new TtsGenerationCallback() {
            @Override
            public void onGenerated(TtsKeyList keys) {
                generated = keys;
            }

            @Override
            public void onGenerationFailed() {
            }
        }, activity);
        task.setOptions(new TtsVoiceOptions(keys, texts, paths, SettingsStore.getInstance(activity)));
        task.execute();
        // Settles up to 500 times until onGenerated has set generated. If generation fails it
        // stays null and assertNotNull ends the test.
        for (int i = 0; i < 500 && generated == null; i++)
            MainScreen.settle();

        assertNotNull(generated);
        // The keys must be reported in the order they were given.
        assertArrayEquals(keys, generated.keys);
        for (int i = 0; i < keys.length; i++) {
            File file = new File(paths.getSoundPath(keys[i]));
            // Robolectric's engine writes the text it was asked to speak into the file.
            assertEquals("phrase " + i, new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).trim());
        }
        assertTrue(new File(new WorkoutSoundFiles().getPath(activity), ".nomedia").exists());

        // What the "n" reset dialog does to the files.
        new WorkoutSoundFiles().clearExternalFiles(activity);
        // Both the external and the internal clear run before the check, so a file left in either
        // place fails it.
        new WorkoutSoundFiles().clearInternalFiles(activity);
        for (String key : keys)
            assertFalse(new File(paths.getSoundPath(key)).exists());
    }
}

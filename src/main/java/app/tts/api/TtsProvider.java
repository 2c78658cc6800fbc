/*
 * Declares one accessor that returns a provider's TtsSetupHelper.
 */
package app.tts.api;

import app.tts.generation.TtsSetupHelper;

public interface TtsProvider
{
    TtsSetupHelper getStages();
}

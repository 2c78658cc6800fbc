/*
 * Once the engine's voices are loaded, stores the engine on the owning TtsSetupHelper, persists
 * its package name, dismisses the dialog and then hands the engine to the owner's current
 * callback.
 */
package app.tts.generation;

import app.tts2.TtsEngine;
import app.tts2.TtsSetup;

public class TtsVoicesLoadedHandler implements TtsSetup.SelectionCallback
{
    public final TtsSetupHelper owner;

    public TtsVoicesLoadedHandler(TtsSetupHelper owner)
    {
        this.owner = owner;
    }

    @Override
    public void onVoicesLoaded(TtsEngine engine)
    {
        owner.engine = engine;
        owner.voicePreferences.setStoredValue(engine.packageName, owner.activity);
        owner.dismissDialog();
        owner.currentCallback().onEngineSelected(engine);
    }
}

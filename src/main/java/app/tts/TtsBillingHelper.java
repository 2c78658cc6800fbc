/*
 * Binds TtsDataStore's implementation to the ExerciseTtsDataStore interface, passing the context
 * straight through.
 */
package app.tts;

import android.content.Context;

import app.tts2.TtsDataStore;
import app.exercises.ExerciseTtsDataStore;

public class TtsBillingHelper extends TtsDataStore implements ExerciseTtsDataStore
{
    public TtsBillingHelper(Context context) {
        super(context);
    }
}

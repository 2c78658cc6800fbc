package app.tts;

import android.content.Context;

import app.tts2.TtsDataStore;

public class TtsBillingHelper extends TtsDataStore
{
    public TtsBillingHelper(Context context) {
        super(context);
    }
}

/*
 * Callback taking two ints and an Intent from an activity result, returning a boolean.
 */
package app.intents;

import android.content.Intent;

public interface ActivityResultListener {
    boolean onActivityResult(int action, int responseCode, Intent data);
}

/*
 * Declares a sink that writes a string, given an Android context.
 */
package audio.stream;

import android.content.Context;

public interface Logger {
    void write(String string, Context context);
}

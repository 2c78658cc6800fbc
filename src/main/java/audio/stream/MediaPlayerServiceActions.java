/*
 * One-method contract: play the sound at a path using the given context.
 */
package audio.stream;

import android.content.Context;

/**
 * Plays a sound file for a selector's preview button.
 */
public interface MediaPlayerServiceActions {
    void playSongPath(String soundPath, Context context);
}

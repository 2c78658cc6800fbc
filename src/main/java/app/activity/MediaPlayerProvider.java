/*
 * Lets code obtain a MediaPlayer from whatever object implements it.
 */
package app.activity;

import android.media.MediaPlayer;

public interface MediaPlayerProvider
{
    MediaPlayer getMediaPlayer();
}

/*
 * Loads an alarm sound into a MediaPlayer shared with MusicServiceBase. prepare resets the player,
 * sets a data source chosen from the settings and prepares synchronously. On an IOException it
 * either fails at once when MusicServiceBase.throwOnMissing is set, or rewrites songPath to
 * defaultSongType and tries once more. setDataSource chooses between special codes resolved
 * through RingtoneManager, a plain file path and a raw resource id.
 */
package audio.stream;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.text.TextUtils;

import app.audio.AlarmSettings;

import java.io.IOException;

/*
 * Works with default ringtone triggers and system defaults.
 * */

public class RingtonePlayer {
    /**
     * The same player instance MusicServiceBase uses; onDestroy clears both fields.
     */
    public MediaPlayer player;
    public Context context;

    public RingtonePlayer(MediaPlayer player, Context context) {
        // A null player is replaced by a new one, so prepare never works on null.
        this.player = player == null ? new MediaPlayer() : player;
        this.context = context.getApplicationContext();
    }

    public void prepare(AlarmSettings alarmSettings) throws PlayerException {
        try {
            // Reset can throw in some player states; the error is swallowed so loading still goes
            // on.
            player.reset();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }

        try {
            setDataSource(alarmSettings);
            prepareMediaPlayer();
        } catch (IOException e) {
            e.printStackTrace();
            if (MusicServiceBase.throwOnMissing) {
                throw new PlayerException("Couldn't load ringtone: '" + alarmSettings.songPath + "'." + " Don't play.");
            }

            String message = "Didn't find file, use default: " + alarmSettings.defaultSongType;
            // Changes the caller's settings, which lets playSong see that the default sound was
            // used.
            alarmSettings.songPath = alarmSettings.defaultSongType;
            try {
                player.reset();
                setDataSource(alarmSettings);
                prepareMediaPlayer();
            } catch (IOException e1) {
                // The first failure is not kept; only this message reaches the caller.
                throw new PlayerException("Couldn't load default alarm ringtone");
            }
        }
    }

    private void prepareMediaPlayer() throws IOException, PlayerException {
        try {
            player.prepare();
        } catch (IllegalStateException ise) {
            // Wraps state errors so callers only deal with IOException and PlayerException.
            throw new PlayerException(ise);
        }
    }

    public final void setDataSource(AlarmSettings tag) throws IOException, PlayerException {
        // Uses the same stream mapping as MusicServiceBase.
        int stream = StreamType.getPriority(StreamType.fromValue(tag.streamType));
        if (!TextUtils.isEmpty(tag.songPath)) {
            String path = tag.songPath;
            try {
                // For paths the stream type is set before the data source; for resources it is set
                // after.
                player.setAudioStreamType(stream);
                if ("CODE_default".equals(path) || "CODE_default_alarm".equals(path)) {
                    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM);
                    player.setDataSource(context, uri);
                    return;
                }
                if ("CODE_default_notification".equals(path)) {
                    Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                    player.setDataSource(context, uri);
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure in this part, including IOException from a default URI, becomes
                // PlayerException, so prepare makes no fallback attempt.
                throw new PlayerException(e);
            }
            try {
                player.setDataSource(path);
            } catch (IOException e) {
                // Rethrown as-is so prepare can fall back to the default sound.
                throw e;
            } catch (Exception e) {
                e.printStackTrace();
                throw new PlayerException(e);
            }
        } else if (tag.songResId != 0) {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(tag.songResId);
            if (file != null) {
                try {
                    player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                } catch (Exception e) {
                    e.printStackTrace();
                    throw new PlayerException(e);
                } finally {
                    // The descriptor is closed whether or not setDataSource succeeded.
                    try {
                        file.close();
                    } catch (IOException ioe) {
                        ioe.printStackTrace();
                    }
                }
                player.setAudioStreamType(stream);
            }
        } else {
            // Neither a path nor a resource id was given.
            throw new PlayerException("Empty ringtone path or resId");
        }
    }
}

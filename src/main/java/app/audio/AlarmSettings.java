/*
 * Builds one alarm's playback settings from a Bundle whose keys all start with "INTENT_", and
 * fills in a default for each absent key. On Lollipop and later it derives a default audio usage
 * from the stream type, and an explicit usage key can override that default. After reading,
 * ramping is turned off when the start value is not below the volume. clone returns a
 * field-by-field copy.
 */
package app.audio;

import android.media.AudioAttributes;
import android.os.Build;
import android.os.Bundle;

import audio.stream.StreamType;

public class AlarmSettings implements Cloneable {

    public String songPath;
    public String defaultSongType = "CODE_default_alarm";
    public int songResId;
    /**
     * This is -1 when the key is absent, which also turns ramping off because the default start
     * value 0 is not below it.
     */
    public int songVolume;
    public int seek;
    public boolean looping;
    public boolean increasing;
    public int increasingStartValue;
    public int increasingTime;
    /**
     * An absent key gives the percentage stream, which maps to the alarm usage below.
     */
    public int streamType;
    public boolean vibrate;
    public int repeatCount;

    public boolean queue;
    public int audioUsageType;
    public int audioContentType;

    public AlarmSettings(Bundle bundle) {
        this.songPath = bundle.getString("INTENT_SongPath");
        this.defaultSongType = bundle.getString("INTENT_DefaultSongType", "CODE_default_alarm");
        this.songResId = bundle.getInt("INTENT_SongResId");
        this.songVolume = bundle.getInt("INTENT_SongVolume", -1);
        this.seek = bundle.getInt("INTENT_Seek", 0);
        this.looping = bundle.getBoolean("INTENT_Looping", false);
        this.increasing = bundle.getBoolean("INTENT_Increasing", false);
        this.increasingStartValue = bundle.getInt("INTENT_IncreasingStartValue", 0);
        this.increasingTime = bundle.getInt("INTENT_IncreasingTime", 60000);
        this.streamType = bundle.getInt("INTENT_StreamType", StreamType.STREAM_TYPE_PERCENTAGE.value);
        this.vibrate = bundle.getBoolean("INTENT_Vibrate", false);
        this.repeatCount = bundle.getInt("INTENT_RepeatCount", 1);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int defaultUsage = AudioAttributes.USAGE_MEDIA;
            // Percentage and alarm streams both map to USAGE_ALARM, and any stream value not
            // listed here falls through to USAGE_UNKNOWN.
            if ((this.streamType == StreamType.STREAM_TYPE_PERCENTAGE.value)
                    || (this.streamType == StreamType.STREAM_TYPE_ALARM.value)) {
                defaultUsage = AudioAttributes.USAGE_ALARM;
            } else if (this.streamType == StreamType.STREAM_TYPE_MUSIC.value) {
                defaultUsage = AudioAttributes.USAGE_MEDIA;
            } else if (this.streamType == StreamType.STREAM_TYPE_NOTIFICATION.value) {
                defaultUsage = AudioAttributes.USAGE_NOTIFICATION;
            }  else if (this.streamType == StreamType.STREAM_TYPE_RINGER.value) {
                defaultUsage = AudioAttributes.USAGE_NOTIFICATION_RINGTONE;
            } else {
                defaultUsage = AudioAttributes.USAGE_UNKNOWN;
            }
            // An explicit usage in the bundle takes priority over the value derived from the
            // stream type.
            this.audioUsageType = bundle.getInt("INTENT_AudioUsageType", defaultUsage);
            this.audioContentType = bundle.getInt("INTENT_AudioContentType", AudioAttributes.CONTENT_TYPE_UNKNOWN);
        } else {
            // AudioAttributes constants are used only from Lollipop on, so earlier versions keep
            // both fields at zero.
            this.audioUsageType = 0;
            this.audioContentType = 0;
        }

        // No ramp-up when the start value already reaches the target volume
        if (this.increasingStartValue >= this.songVolume) {
            // Example: volume 5 with start 5 turns ramping off, while start 2 keeps it on.
            this.increasing = false;
        }

        this.queue = bundle.getBoolean("INTENT_Queue", false);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies each field, so the copy and the original share the same string
            // objects.
            return super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }
}

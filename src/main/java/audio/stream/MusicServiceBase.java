/*
 * Android service that plays alarm sounds on one background HandlerThread. Intents reaching
 * onStart become handler messages, and messageCallback runs them one at a time, so most player
 * work happens on that thread. playSong prepares the shared MediaPlayer through RingtonePlayer,
 * sets the system stream volume, starts playback and schedules self-repeating messages for the
 * seekbar tick, the volume ramp and a timed song end; finishSong cancels these and plays the next
 * bundle in pendingQueue. The stream volume found before playback is kept in savedVolume and put
 * back by resetAlarmVolume2. Shutdown is requested through destroyRequested and ends with
 * WHAT_DESTROY, once nothing plays and no handler message waits.
 */
package audio.stream;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import app.audio.AlarmSettings;
import audio.stream.error.VolumeException;
import app.security.CommonUtils;
import audio.stream.volume.VolumeCurve;
import audio.stream.volume.VolumeStep;

import java.util.LinkedList;

/**
 * Registered as the completion listener for non-looping songs, so a natural end goes through
 * finishSong.
 */
public class MusicServiceBase extends Service implements MediaPlayer.OnCompletionListener {

    // Handler message codes
    private static final int CMD_PLAYSONG = 1;
    private static final int CMD_STOPSONG = 2;
    private static final int CMD_PAUSESONG = 3;
    private static final int CMD_TOGGLE = 4;
    private static final int CMD_SEEKSONG = 5;
    private static final int CMD_CHANGESONGVOLUME = 6;
    /**
     * Codes from here on are messages the service schedules for itself; the codes above are sent
     * when intents arrive.
     */
    private static final int WHAT_INCREASING_UP = 7;
    private static final int WHAT_TICK = 8;
    private static final int WHAT_END_SONG = 9;
    /**
     * Every send wrapper removes any queued WHAT_DESTROY first, so each new command pushes back a
     * pending self-stop.
     */
    private static final int WHAT_DESTROY = 10;

    /**
     * Set by ACTION_DESTROY_SAFELY; stopSelfIfAllowed and stopServiceIfDone do nothing while it is
     * false.
     */
    public static volatile boolean destroyRequested;
    public static volatile boolean playPending; // It's a sign that we have a play message pending
    /**
     * Vibrator pattern of 500 ms wait and 500 ms on, repeated from index 0 until cancelled.
     */
    public static final long[] VIBRATE_PATTERN = {500, 500};
    public RingtonePlayer ringtonePlayer;
    /**
     * Gates both log and logException, which report only while this is true.
     */
    public static boolean crashReportingEnabled = true;
    /**
     * Static flag set in onCreate and cleared in onDestroy; while it is false, intents and
     * messages other than WHAT_DESTROY are skipped and the send wrappers post nothing.
     */
    public static boolean running = false;
    /**
     * When true, finishSong keeps the MediaPlayer instead of releasing it after the last song.
     */
    public static volatile boolean keepAlive;
    /**
     * Read by RingtonePlayer.prepare: when true, a missing file fails the play instead of falling
     * back to the default sound.
     */
    public static volatile boolean throwOnMissing;

    /*
     * Sound volume ramp stuff
     * */
    public volatile boolean rampingUp;
    public Vibrator vibrator;
    /**
     * Rebuilt by every setAlarmVolume2 call for the current stream; the ramp advances currentIndex
     * until it reaches maxIndex.
     */
    public VolumeCurve volumeRamp;
    public VolumeStep rampStep;
    public volatile int streamType;
    public volatile StreamType streamKind;
    public volatile int audioUsage;
    public volatile int contentType;
    /**
     * Starting percent from applyVolumeConfig; it is not updated as the ramp climbs.
     */
    public int currentVolume;
    /**
     * Ramp target percent, written only when the settings ask for increasing volume.
     */
    public int maxVolume = 100;
    /**
     * System stream volume seen before playback changed it; -1 means there is nothing to restore.
     */
    public int savedVolume = -1;
    /**
     * Last stream step written by the ramp, so setStreamVolume is called only when the step
     * changes; setAlarmVolume2 resets it to 1.
     */
    public int lastVolume = 1;
    /**
     * Delay between ramp messages, recomputed by applyVolumeConfig from the ramp time and
     * distance.
     */
    public int rampIntervalMs = 100;
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Bundles waiting to play after the current song, filled by queued plays and by repeat copies;
     * finishSong takes them from the front.
     */
    public LinkedList<Bundle> pendingQueue = new LinkedList<>();
    /**
     * Held by playSong and finishSong; finishSong calls playSong while holding it, which works
     * because Java monitors are reentrant.
     */
    public final Object lock = new Object();
    public MediaPlayer mediaPlayer;
    /**
     * True while a WHAT_END_SONG timer belongs to the current song, so a resume can arm it again
     * for the remaining time.
     */
    public volatile boolean stopScheduled;
    /**
     * Runs on the handler thread. Each known code is handled in its own branch and returns true;
     * unknown codes return false.
     */
    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle data = msg.getData();
            int what = msg.what;

            // Handled even after the service is destroyed
            if (what == WHAT_DESTROY) {
                // Stops the service only if a destroy was asked for, no play is waiting and the
                // player is idle.
                MusicServiceBase.maybeStopSelf(MusicServiceBase.this);
                return true;
            }
            // Do not run any commands if we are destroyed
            if (!running) {
                log("MediaPlayerService - skip handleMessage, service is destroyed");
                return true;
            }

            // Play song
            if (what == CMD_PLAYSONG) {
                playSong(data);
                return true;
            }

            // Stop song
            if (what == CMD_STOPSONG) {
                // The tick, ramp and end timers are removed before stopping so none of them fires
                // on a stopped player.
                if (isPlaying()) {
                    removeCommand(WHAT_TICK);
                    removeCommand(WHAT_INCREASING_UP);
                    removeCommand(WHAT_END_SONG);
                    mediaPlayer.stop();
                    // Puts back the stream volume that was in place before playback.
                    resetAlarmVolume2();
                }
                if (vibrator != null) {
                    vibrator.cancel();
                    vibrator = null;
                }
                // Schedules a self-stop only when a destroy has already been requested.
                stopSelfIfAllowed();
                return true;
            }

            // Pause song
            if (what == CMD_PAUSESONG) {
                if (isPlaying()) {
                    removeCommand(WHAT_TICK);
                    removeCommand(WHAT_INCREASING_UP);
                    removeCommand(WHAT_END_SONG);
                    // Unlike stop, pause also cancels a pending self-stop.
                    removeCommand(WHAT_DESTROY);
                    mediaPlayer.pause();
                    resetAlarmVolume2();
                }
                return true;
            }

            // On/Off song
            if (what == CMD_TOGGLE) {
                handleToggle(data);
                return true;
            }

            // Seek song
            if (what == CMD_SEEKSONG) {
                handleSeek(data);
                return true;
            }

            // Change volume for song
            if (what == CMD_CHANGESONGVOLUME) {
                handleVolumeChange(data);
                return true;
            }

            // Increase volume mechanism
            if (what == WHAT_INCREASING_UP) {
                // The ramp ends quietly once playback has stopped; clearing rampingUp keeps a
                // later resume from restarting it.
                if (!isPlaying()) {
                    rampingUp = false;
                    return true;
                }

                // The ramp is finished when the curve index has reached the computed maxIndex.
                if (volumeRamp.currentIndex < volumeRamp.maxIndex) {
                    rampingUp = true;
                } else {
                    rampingUp = false;
                    return true;
                }

                if (volumeRamp.currentIndex < volumeRamp.maxIndex) {
                    // Moves one step up the curve per message.
                    volumeRamp.currentIndex++;
                }

                rampStep = volumeRamp.getCurrent();
                // The system stream is written only when the step changes, while the player volume
                // below is set on every tick; two ticks on step 3 touch the stream once.
                if (lastVolume != rampStep.step) {
                    lastVolume = rampStep.step;

                    AudioManager amanager = (AudioManager) MusicServiceBase.this.getSystemService(Context.AUDIO_SERVICE);
                    try {
                        amanager.setStreamVolume(streamType, rampStep.step, 16);
                    } catch (SecurityException se) {
                        // Probably no Do Not Disturb access
                        PreferenceManager.getDefaultSharedPreferences(MusicServiceBase.this).edit().putBoolean("cx_dnd_crash", true).commit();
                        // The ramp goes on after this failure, using player volume changes only.
                        logException(se);
                        se.printStackTrace();
                        String message = "increaseVolumeLevel(). Failed: " + se.getMessage();
                    }
                }
                setPlayerVolume(rampStep.volume);
                // Reschedules itself, so the ramp runs until maxIndex is reached or playback
                // stops.
                sendDelayedCommand(WHAT_INCREASING_UP, rampIntervalMs);
                return true;
            }
            // Update seekbar
            if (what == WHAT_TICK) {
                if (!isPlaying()) {
                    return true;
                }

                int currentPosition = 0;
                try {
                    currentPosition = mediaPlayer.getCurrentPosition();
                    // Reaching the duration ends the tick loop.
                    if (currentPosition >= mediaPlayer.getDuration()) {
                        return true;
                    }
                } catch (IllegalStateException ise) {
                    // A released or badly stated player also ends the loop quietly.
                    return true;
                } catch (NullPointerException npe) {
                    return true;
                }

                // The action carries the package name as prefix; INTENT_Seek holds the position in
                // milliseconds.
                Intent inUIThread = new Intent(getPackageName() + ".ACTION_SEEKSONG");
                inUIThread.putExtra("INTENT_Seek", currentPosition);
                sendBroadcast(inUIThread);
                // Ticks once per second while playing.
                sendDelayedCommand(WHAT_TICK, 1000);
                return true;
            }
            // End current song on timer (shouldn't be looped) mechanism
            if (what == WHAT_END_SONG) {
                // A timed end stops the player itself before moving on to the queue or to
                // shutdown.
                finishSong(true);
                return true;
            }

            // Unhandled codes return false, leaving the message to the Handler.
            return false;
        }
    };

    /**
     * Static entry used by the WHAT_DESTROY branch.
     */
    public static void maybeStopSelf(MusicServiceBase service) {
        service.stopServiceIfDone();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service is driven only by started intents.
        return null;
    }

    /**
     * Wraps the bundle as CMD_PLAYSONG so playback runs on the handler thread.
     */
    public void sendPlayMessage(Bundle bundle) {
        Message msg = obtainMessage(CMD_PLAYSONG);
        msg.setData(bundle);
        sendMessage(msg);
    }

    // Runs on the background handler thread
    public void playSong(Bundle data) {
        // Marked before waiting for the lock and cleared once inside, so a self-stop does not go
        // through while a play is blocked on the lock.
        playPending = true;
        synchronized (lock) {
            // Get data and validate
            AlarmSettings tag = new AlarmSettings(data);
            playPending = false;
            if (TextUtils.isEmpty(tag.songPath)) {
                if (tag.songResId == 0) {
                    return;
                }
            } else {
                String message = "Play: " + tag.songPath;
            }

            // Queue
            if (tag.queue) {
                // A queued request waits behind a playing song; a non-queued one clears the queue
                // and takes over.
                if (isPlaying()) {
                    String message = "Queue file: " + tag.songPath;
                    this.pendingQueue.add(data);
                    return;
                }
            } else {
                this.pendingQueue.clear();
            }
            // Timers from the previous song are removed before the player is reused.
            removeCommand(WHAT_TICK);
            removeCommand(WHAT_INCREASING_UP);
            removeCommand(WHAT_END_SONG);
            removeCommand(WHAT_DESTROY);
            this.rampingUp = false;
            this.stopScheduled = false;
            if (isPlaying()) {
                mediaPlayer.stop();
                resetAlarmVolume2();
            }
            // Saved before preparing because RingtonePlayer may swap tag.songPath for the default
            // sound; the two values are compared further down.
            String songPath = tag.songPath;
            try {
                preparePlayer(tag);
                // Stream settings are stored only after a successful prepare; setAlarmVolume2
                // reads them next.
                streamKind = StreamType.fromValue(tag.streamType);
                streamType = StreamType.getPriority(streamKind);
                audioUsage = tag.audioUsageType;
                contentType = tag.audioContentType;
            } catch (PlayerException e) {
                e.getMessage();
                e.printStackTrace();
                // A failed prepare goes through finishSong, which broadcasts the end and plays the
                // next queued bundle or stops.
                finishSong(false);
                return;
            }

            // Volume and audio routing are set before start.
            applyVolumeConfig(tag);
            mediaPlayer.setLooping(tag.looping);
            // Looping players never complete, so only non-looping songs get the completion
            // listener.
            if (!tag.looping) {
                mediaPlayer.setOnCompletionListener(this);
            }
            // Only starting offsets in the range above 0 and up to the duration are applied.
            if (tag.seek > 0 && tag.seek <= mediaPlayer.getDuration()) {
                mediaPlayer.seekTo(tag.seek);
            }
            // The bundle's INTENT_RepeatCount is set to 0 before cloning; with repeatCount 3 the
            // loop queues two clones, for three plays in total.
            int repeatCount = tag.repeatCount;
            data.putInt("INTENT_RepeatCount", 0);
            for (int i = 1; i < repeatCount; i++) {
                this.pendingQueue.add((Bundle) data.clone());
            }
            // Hook for subclasses, called right before playback starts.
            onBeforePlay();
            mediaPlayer.start(); // Throws IllegalStateException
            // Vibration repeats until cancelled by stop, finishSong or onDestroy.
            if (tag.vibrate) {
                this.vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
                this.vibrator.vibrate(VIBRATE_PATTERN, 0);
            }

            // The seekbar tick is started only for sounds longer than two seconds.
            if (mediaPlayer.getDuration() > 2000) {
                sendCommand(WHAT_TICK);
            }

            boolean didErrorOccur = false;
            // A timed end is armed only for non-looping songs given by path, as a second route to
            // finishSong beside onCompletion.
            if (!tag.looping && !TextUtils.isEmpty(tag.songPath)) {
                try {
                    // The path differs when the original file was missing and the default was used
                    if (CommonUtils.isSupportedAudio(tag.songPath, this) || (!TextUtils.isEmpty(songPath) && !songPath.equals(tag.songPath))) {
                        // The delay is the full duration, counted from this point.
                        stopScheduled = true;
                        if (mediaPlayer != null) {
                            sendDelayedCommand(WHAT_END_SONG, mediaPlayer.getDuration());
                        }
                    }
                } catch (SQLException se) {
                    // On a database or volume error the end timer is still armed below.
                    se.printStackTrace();
                    CommonUtils.reportSqlError(se, this);
                    didErrorOccur = true;
                } catch (VolumeException ve) {
                    ve.printStackTrace();
                    didErrorOccur = true;
                }

                if (didErrorOccur) {
                    stopScheduled = true;
                    sendDelayedCommand(WHAT_END_SONG, mediaPlayer.getDuration());
                }
            }

            // The ramp starts at once; its first step comes without delay.
            if (tag.increasing) {
                sendCommand(WHAT_INCREASING_UP);
            }
        }
    }

    /**
     * Ignores bundles without a position.
     */
    public final void handleSeek(Bundle data) {
        if (!data.containsKey("INTENT_Seek")) {
            return;
        }
        seekTo(data.getInt("INTENT_Seek"));
    }

    /**
     * Needs both a volume and a stream type; the stream settings are updated even when the toggle
     * then pauses.
     */
    public final void handleToggle(Bundle data) {
        if (!data.containsKey("INTENT_SongVolume") || !data.containsKey("INTENT_StreamType")) {
            return;
        }
        AlarmSettings tag = new AlarmSettings(data);
        streamKind = StreamType.fromValue(tag.streamType);
        streamType = StreamType.getPriority(streamKind);
        audioUsage = tag.audioUsageType;
        contentType = tag.audioContentType;
        // Do we have it a little resumed
        if (mediaPlayer == null || mediaPlayer.getCurrentPosition() == 0 || mediaPlayer.getCurrentPosition() == mediaPlayer.getDuration()) {
            playSong(data);
            return;
        }

        // Pausing here matches CMD_PAUSESONG but leaves a pending self-stop in place.
        if (isPlaying()) {
            removeCommand(WHAT_TICK);
            removeCommand(WHAT_INCREASING_UP);
            removeCommand(WHAT_END_SONG);
            mediaPlayer.pause();
            resetAlarmVolume2();
        } else {
            // Resuming applies the volume again, which also saves the current stream volume for
            // later restore.
            setAlarmVolume2(tag.songVolume);
            try {
                mediaPlayer.start();
            } catch (IllegalStateException ise) {
                // Rethrown exceptions reach ServiceHandler.dispatchMessage, which logs them.
                throw new IllegalArgumentException("Media player not initialized", ise);
            }
            sendCommand(WHAT_TICK);

            // Only a ramp that was cut off is resumed.
            if (rampingUp) {
                sendCommand(WHAT_INCREASING_UP);
            }
            if (stopScheduled) {
                // Arms the end for the time left; with a 30000 ms duration at position 12000 the
                // delay is 18000 ms.
                sendDelayedCommand(WHAT_END_SONG, mediaPlayer.getDuration() - mediaPlayer.getCurrentPosition());
            }
        }
    }

    /**
     * Saves the stream volume, builds a new curve for streamType, routes the player to that stream
     * and sets stream and player volume for the given percent.
     */
    public final void setAlarmVolume2(int volume) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // Resetting lastVolume makes the ramp's next differing step write the stream again.
        lastVolume = 1;
        int streamMaxVolume = audioManager.getStreamMaxVolume(streamType);
        volumeRamp = new VolumeCurve(streamType, this);
        savedVolume = audioManager.getStreamVolume(streamType);
        try {
            String message = "setAlarmVolume(). Was: " + savedVolume + " of " + streamMaxVolume;
            // From Lollipop on, the player gets AudioAttributes built from content type, usage and
            // legacy stream; stream type 1 and older systems use setAudioStreamType.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (streamType != 1) {
                    AudioAttributes attributes = new AudioAttributes.Builder().setContentType(contentType).setLegacyStreamType(streamType)
                            .setUsage(audioUsage).build();
                    mediaPlayer.setAudioAttributes(attributes);
                } else {
                    mediaPlayer.setAudioStreamType(streamType);
                }
            } else {
                mediaPlayer.setAudioStreamType(streamType);
            }
            // setPercent places the curve at the percent; getCurrent then gives the stream step
            // and the player volume.
            volumeRamp.setPercent(volume);
            audioManager.setStreamVolume(streamType, volumeRamp.getCurrent().step, 16);
            setPlayerVolume(volumeRamp.getCurrent().volume);
        } catch (SecurityException se) {
            // On failure the saved volume is kept and playback goes on at the volume it already
            // has.
            logException(se);
            se.printStackTrace();
            String message = "setAlarmVolume(). Failed: " + se.getMessage();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
            String message = "setAlarmVolume(). Failed: " + ise.getMessage();
        }
    }

    public final void resetAlarmVolume2() {
        // Makes repeated calls no-ops until setAlarmVolume2 saves a volume again.
        if (savedVolume == -1) {
            return;
        }
        String message = "resetAlarmVolume() to: " + savedVolume;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        try {
            audioManager.setStreamVolume(streamType, savedVolume, 16);
        } catch (SecurityException se) {
            logException(se);
            se.printStackTrace();
            String failure = "resetAlarmVolume(). Failed: " + se.getMessage();
        }
        // Cleared even when the restore failed, so it is not retried.
        savedVolume = -1;
    }

    /**
     * Empty hook for subclasses.
     */
    public void onBeforePlay() {

    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Natural end: the player has already stopped, so no forced stop is needed.
        finishSong(false);
    }

    @Override
    public void onCreate() {
        // Set first so messages posted during startup are accepted.
        running = true;
        super.onCreate();
        log("MediaPlayerService - onCreate");
        try {
            // Messages run on this background-priority thread; creation failures are logged.
            handlerThread = new ServiceThread(this, "Thread-MediaPlayerService", Process.THREAD_PRIORITY_BACKGROUND);
            handlerThread.start();
            handler = new ServiceHandler(this, handlerThread.getLooper(), messageCallback);
        } catch (Exception e) {
            e.getMessage();
            e.printStackTrace();
            logException(e);
        }

        // MediaPlayer is created on the handler thread, so its callbacks such as onCompletion run
        // on that thread's looper.
        handler.post(new Runnable() {
            @Override
            public void run() {
                mediaPlayer = new MediaPlayer();
                ringtonePlayer = new RingtonePlayer(mediaPlayer, MusicServiceBase.this);
            }
        });
    }

    /**
     * Empty hook called when a song finishes, before the next one starts or the player is
     * released.
     */
    public void onSongReleased() {

    }

    @Override
    public void onDestroy() {
        log("MediaPlayerService - onDestroy");
        super.onDestroy();
        // Clearing running makes any message still delivered skip its work.
        running = false;
        this.rampingUp = false;
        this.stopScheduled = false;
        if (vibrator != null) {
            vibrator.cancel();
            vibrator = null;
        }
        clearAllMessages();
        if (mediaPlayer != null) {
            // Stop and release errors are swallowed so teardown always continues.
            try {
                if (isPlaying()) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
            }
            try {
                mediaPlayer.release();
            } catch (Exception e) {
            }
            mediaPlayer = null;
        }

        if (ringtonePlayer != null) {
            // Drops the shared player and context references.
            ringtonePlayer.player = null;
            ringtonePlayer.context = null;
            ringtonePlayer = null;
        }
        // Restores the stream volume after the player is gone.
        resetAlarmVolume2();
        handler = null;
        if (handlerThread != null) {
            // Quitting the looper drops any messages still queued.
            handlerThread.quit();
            handlerThread = null;
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        // Runs on the main thread; the real work is sent to the handler thread.
        handleIntent(intent);
    }

    /**
     * Actions are matched by suffix, so the package prefix does not matter.
     */
    public void handleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            if (!running) {
                log("MediaPlayerService - skip command - service is destroyed");
                return;
            }

            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }

            // Stops the player directly on the calling thread, clears all messages, then posts
            // WHAT_DESTROY so stopServiceIfDone can finish the shutdown.
            if (action.endsWith("ACTION_DESTROY_SAFELY")) {
                log("MediaPlayerService - Destroy Safely");
                destroyRequested = true;
                playPending = false;
                clearAllMessages();

                if (isPlaying()) {
                    mediaPlayer.stop();
                    resetAlarmVolume2();
                }
                sendCommand(WHAT_DESTROY);
                return;
            }
            // Stop and pause need no extras; the actions below are dropped without them.
            if (action.endsWith("ACTION_STOPSONG")) {
                sendCommand(CMD_STOPSONG);
                return;
            }
            if (action.endsWith("ACTION_PAUSESONG")) {
                sendCommand(CMD_PAUSESONG);
                return;
            }

            Bundle bundle = intent.getExtras();
            if (bundle == null) {
                return;
            }

            Message msg = null;
            if (action.endsWith("ACTION_PLAYSONG")) {
                sendPlayMessage(bundle);
            } else if (action.endsWith("ACTION_SEEKSONG")) {
                msg = obtainMessage(CMD_SEEKSONG);
                msg.setData(bundle);
                sendMessage(msg);
            } else if (action.endsWith("ACTION_TOGGLE")) {
                msg = obtainMessage(CMD_TOGGLE);
                msg.setData(bundle);
                sendMessage(msg);
            } else if (action.endsWith("ACTION_CHANGESONGVOLUME")) {
                msg = obtainMessage(CMD_CHANGESONGVOLUME);
                msg.setData(bundle);
                sendMessage(msg);
            }
        } catch (Exception e) {
            // Any failure is logged and the intent is dropped.
            e.getMessage();
            e.printStackTrace();
            logException(e);
        }
    }

    public final void setPlayerVolume(int volume) {
        if (mediaPlayer != null) {
            // Percent becomes a gain for both channels; 75 gives 0.75 and 100 gives 1.0.
            float sound = volume / 100.0f;
            try {
                mediaPlayer.setVolume(sound, sound);
            } catch (IllegalStateException ignored) {

            } catch (NullPointerException npe) {

            }
        }
    }

    /*
     * Increase volume mechanism
     * */
    public final void applyVolumeConfig(AlarmSettings tag) {
        // A songVolume of -1 leaves the system volume alone and ensures nothing is restored later.
        if (tag.songVolume == -1) {
            savedVolume = -1;
            return;
        }

        // Clamps the request into 0 to 100.
        if (tag.songVolume > 100) {
            tag.songVolume = 100;
        } else if (tag.songVolume < 0) {
            tag.songVolume = 0;
        }

        // Increase volume mechanism
        if (!tag.increasing) {
            this.currentVolume = tag.songVolume;
        } else {
            // When increasing, playback starts at increasingStartValue and climbs to songVolume.
            this.currentVolume = tag.increasingStartValue;
            maxVolume = tag.songVolume;
        }

        // Must come before the ramp math, which reads the curve this call builds.
        setAlarmVolume2(currentVolume);
        if (tag.increasing) {
            int volumeDistance = this.maxVolume - this.currentVolume;
            // A target at or below the start sets no maxIndex or interval for this song.
            if (volumeDistance > 0) {
                int stepsCount = volumeRamp.steps.size();

                // maxIndex scales the target across the curve; with 20 steps and a target of 50 it
                // is clampIndex(10), and a target of 1 maps to index 1.
                if (maxVolume > 100) {
                    volumeRamp.maxIndex = stepsCount - 1;
                } else {
                    if (maxVolume < 0) {
                        volumeRamp.maxIndex = 0;
                    } else {
                        if (maxVolume == 1) {
                            volumeRamp.maxIndex = 1;
                        } else {
                            volumeRamp.maxIndex = volumeRamp.clampIndex((stepsCount * maxVolume) / 100);
                        }
                    }
                }

                // Steps over the distance: 20 steps, start 10 and target 60 give 20/100 × 50 = 10,
                // so an increasingTime of 30000 yields a 3000 ms interval.
                float normalizedDistance = stepsCount / 100.0f * volumeDistance;
                rampIntervalMs = (int) (tag.increasingTime / normalizedDistance);
                String message = "set increasing interval to: " + rampIntervalMs;
            }
        }
    }

    /**
     * Null-safe; a player in a bad state counts as not playing.
     */
    public final boolean isPlaying() {
        if (mediaPlayer == null) {
            return false;
        }

        try {
            return mediaPlayer.isPlaying();
        } catch (IllegalStateException ise) {
            ise.printStackTrace();
        }
        return false;
    }

    public final void stopServiceIfDone() {
        // Acts only after a destroy request and with no play waiting for the lock.
        if (destroyRequested && !playPending) {
            if (!isPlaying()) {
                boolean hasPendingAnyMessage = false;
                if (handler != null) {
                    // WHAT_DESTROY is not checked, since this runs while handling it.
                    hasPendingAnyMessage = handler.hasMessages(CMD_PLAYSONG)
                            || handler.hasMessages(CMD_STOPSONG)
                            || handler.hasMessages(CMD_PAUSESONG)
                            || handler.hasMessages(CMD_TOGGLE)
                            || handler.hasMessages(CMD_SEEKSONG)
                            || handler.hasMessages(CMD_CHANGESONGVOLUME)
                            || handler.hasMessages(WHAT_INCREASING_UP)
                            || handler.hasMessages(WHAT_TICK)
                            || handler.hasMessages(WHAT_END_SONG);
                }

                if (!hasPendingAnyMessage) {
                    log("MediaPlayerService - Destroy self");
                    stopSelf();
                } else {
                    log("MediaPlayerService - hasPendingAnyMessage() == true, don't kill");
                    // With work still pending, a new WHAT_DESTROY is scheduled to check again
                    // later.
                    stopSelfIfAllowed();
                }
            } else {
                log("MediaPlayerService - isMediaPlayerPlaying() == true, don't kill");
            }
        }
    }

    /**
     * Seeks only within 0 to the duration, but restarts the tick in every case so the UI gets the
     * position at once.
     */
    public void seekTo(int seek) {
        if (mediaPlayer == null) {
            return;
        }
        removeCommand(WHAT_TICK);
        if (seek >= 0 && seek <= mediaPlayer.getDuration()) {
            mediaPlayer.seekTo(seek);
        }
        sendCommand(WHAT_TICK);
    }

    /**
     * Removes every message code the service uses, including a pending self-stop.
     */
    public final void clearAllMessages() {
        removeCommand(CMD_PLAYSONG);
        removeCommand(CMD_STOPSONG);
        removeCommand(CMD_PAUSESONG);
        removeCommand(CMD_TOGGLE);
        removeCommand(CMD_SEEKSONG);
        removeCommand(CMD_CHANGESONGVOLUME);
        removeCommand(WHAT_INCREASING_UP);
        removeCommand(WHAT_TICK);
        removeCommand(WHAT_END_SONG);
        removeCommand(WHAT_DESTROY);
    }

    /**
     * Applies only while playing.
     */
    public final void handleVolumeChange(Bundle data) {
        if (!data.containsKey("INTENT_SongVolume") || !isPlaying()) {
            return;
        }

        int volume = data.getInt("INTENT_SongVolume", 0);
        // During a ramp a lower request is applied and a higher one just stops the ramp; with
        // currentVolume 30, a request of 20 sets 0.20 and a request of 50 changes nothing.
        // currentVolume is the ramp's starting percent.
        if (this.rampingUp) {
            removeCommand(WHAT_INCREASING_UP);
            if (this.currentVolume > volume) {
                this.setPlayerVolume(volume);
                String message = "Volume set from increasing at: " + this.currentVolume + "% to: " + volume + "%";
            } else {
                String message = "Volume set current: " + this.currentVolume + "%";
            }
        } else {
            removeCommand(WHAT_INCREASING_UP);
            this.setPlayerVolume(volume);
            String message = "Volume set to: " + data.getInt("INTENT_SongVolume", 0);
        }

        // Cleared so a resume from toggle does not restart the ramp.
        this.rampingUp = false;
    }

    /**
     * Null-safe, since handler is cleared in onDestroy.
     */
    public void removeCommand(int cmd) {
        if (this.handler != null) {
            this.handler.removeMessages(cmd);
        }
    }

    public final void preparePlayer(AlarmSettings tag) throws PlayerException {
        // It may get cleared up even though service is still on
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            ringtonePlayer = new RingtonePlayer(mediaPlayer, this);
        }
        // May replace tag.songPath with the default sound, or throw PlayerException.
        ringtonePlayer.prepare(tag);
    }

    /**
     * Ends the current song and either plays the next queued bundle or releases the player and
     * schedules a self-stop.
     */
    public final void finishSong(boolean forceMediaPlayerRelease) {
        synchronized (lock) {
            rampingUp = false;
            stopScheduled = false;
            if (vibrator != null) {
                vibrator.cancel();
                vibrator = null;
            }
            // Gracefully finish handler commands
            if (handler != null) {
                removeCommand(WHAT_TICK);
                removeCommand(WHAT_INCREASING_UP);
                removeCommand(WHAT_END_SONG);
                removeCommand(WHAT_DESTROY);
            }

            try {
                // Only a forced end stops the player; on natural completion it has already
                // stopped.
                if (forceMediaPlayerRelease && mediaPlayer != null) {
                    mediaPlayer.stop();
                }
            } catch (Exception e) {
            }

            resetAlarmVolume2();
            // Tells listeners the song ended, before any queued song starts.
            sendBroadcast(new Intent(getPackageName() + ".ACTION_ENDOFSONG"));

            if (!this.pendingQueue.isEmpty()) {
                onSongReleased();
                // The next bundle is played inside the lock; playSong takes the same lock again.
                playSong(this.pendingQueue.pollFirst());
                return;
            }

            boolean destroyRequested = MusicServiceBase.destroyRequested;
            onSongReleased();

            // The player is released unless keepAlive is set; preparePlayer creates a new one for
            // the next play.
            if (mediaPlayer != null && !MusicServiceBase.keepAlive) {
                try {
                    mediaPlayer.release();
                    mediaPlayer = null;
                } catch (Exception e) {
                }
            }
            // Schedules the self-stop when a destroy was requested.
            stopSelfIfAllowed();
        }
    }

    public final void stopSelfIfAllowed() {
        if (destroyRequested) {
            if (!playPending) {
                // From Android O the self-stop is posted at once; older versions wait 60 × 1000 =
                // 60000 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    log("MediaPlayerService - Stop self immediately");
                    sendCommand(WHAT_DESTROY);

                } else {
                    log("MediaPlayerService - Set timer to stop self");
                    sendDelayedCommand(WHAT_DESTROY, 60 * 1000);
                }
            }
        }
    }

    // Send messages wrapper methods
    public void sendCommand(int command) {
        if (handler != null && running) {
            // Removing WHAT_DESTROY first keeps at most one pending self-stop and delays shutdown
            // while work arrives.
            handler.removeMessages(WHAT_DESTROY);
            handler.sendEmptyMessage(command);
        }
    }

    public void sendMessage(Message msg) {
        if (handler != null && running) {
            handler.removeMessages(WHAT_DESTROY);
            handler.sendMessage(msg);
        }
    }

    public void sendDelayedCommand(int command, long delay) {
        if (handler != null && running) {
            handler.removeMessages(WHAT_DESTROY);
            handler.sendEmptyMessageDelayed(command, delay);
        }
    }

    public Message obtainMessage(int command) {
        if (handler != null) {
            return handler.obtainMessage(command);
        } else {
            // Without a handler a bare message is returned, which sendMessage then drops.
            return Message.obtain();
        }
    }

    /**
     * Sends breadcrumbs to Crashlytics only while reporting is enabled.
     */
    public void log(String msg) {
        if (crashReportingEnabled) {
            Crashlytics.log(msg);
        }
    }

    /**
     * Sends exceptions to Crashlytics only while reporting is enabled.
     */
    public void logException(Exception e) {
        if (crashReportingEnabled) {
            Crashlytics.logException(e);
        }
    }
}

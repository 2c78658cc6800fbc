/*
 * Decides whether an audio path is playable. It first checks that the file exists and is
 * non-empty, then resets the caller's MediaPlayer, sets the path as its data source and prepares
 * it to read the duration. A zero duration or any exception during these steps gives an invalid
 * result. pauseIfNeeded can add a 75 ms sleep between the player calls.
 */
package app.audio;

import android.media.MediaPlayer;
import android.util.Log;

import app.audio.validation.ValidationResult;

import java.io.File;

public class AudioFileValidator {

    public String tag = "AudioFileValidator";

    /**
     * This is a non-static inner class, so each request is created through an existing validator
     * instance.
     */
    public class ValidationRequest {
        public String path;
        public MediaPlayer player;
        public boolean delayBeforePrepare;
        public boolean enabled;
    };

    // FIELDS

    public File file;

    // PUBLIC METHODS

    public ValidationResult validate(ValidationRequest request) {
        file = new File(request.path);
        if (!file.exists()) {
            file = null;
            String message = new StringBuilder("File doesn't exist: ").append(request.path).toString();
            return new ValidationResult(false, 0);
        }
        if (file.length() == 0) {
            String message = new StringBuilder("File size is 0: ").append(request.path).toString();
            return new ValidationResult(false, 0);
        }

        int duration = 0;

        boolean isFileValid = true;
        try {
            // Reset returns the player to its idle state, so setDataSource is accepted whatever
            // state earlier use left the player in.
            request.player.reset();
            pauseIfNeeded(request);
            request.player.setDataSource(request.path);
            pauseIfNeeded(request);
            request.player.prepare();
            pauseIfNeeded(request);

            duration = request.player.getDuration();
        } catch (Exception e) {
            String message = new StringBuilder("File prepare error: ").append(e.getMessage()).toString();
            file = null;
            return new ValidationResult();
        }

        String message;
        if (duration == 0) {
            isFileValid = false;
            message = new StringBuilder("File prepared: '").append(request.path).append("' but is empty !!!").toString();
            Log.w(this.tag, message);
        } else {
            message = new StringBuilder("File prepared: ").append(request.path).toString();
        }

        file = null;
        // The player stays prepared and is not released here, so the caller keeps ownership of it.
        return new ValidationResult(isFileValid, duration);
    }

    // Optional short delay between player state changes
    public final void pauseIfNeeded(ValidationRequest request) {
        if (request.delayBeforePrepare) {
            try{
                Thread.sleep(75);
            } catch (Exception ex) {

            }
        }
    }
}

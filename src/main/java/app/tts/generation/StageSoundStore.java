/*
 * Base for stores that map stage keys to the sound files built by a TtsFileStorage. The
 * constructor writes one path per key into the preferences that SoundPathStore owns. It then sets
 * initialized, which getSoundPath requires before any read. Keys and file names are paired by
 * index.
 */
package app.tts.generation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.tts.prefs.SoundPathStore;

public abstract class StageSoundStore extends SoundPathStore
{
    public StageSoundStore(String[] keys, TtsFileStorage fileStorage, Context ctx)
    {
        super(ctx);
        // The check stops keys and file paths from being paired by index when the counts differ.
        if (keys.length != fileStorage.fileNames.length)
        {
            throw new IllegalStateException("Workout stages keys length must be equal to tts files names length.");
        }

        String filesDirectory = fileStorage.getPath(ctx);
        String[] filePaths = fileStorage.buildPaths(filesDirectory, ctx);

        SharedPreferences.Editor editor = prefs.edit();
        for (int i = 0; i < keys.length; i++)
        {
            String key = keys[i];
            String filePath = filePaths[i];
            String suffixSegment = "";
            // The segment is empty, so each path is stored under the bare key. That is the same
            // key getSoundPath reads with its own empty segment.
            if (TextUtils.isEmpty(suffixSegment))
            {
                editor.putString(key, filePath);
            }
            else
            {
                editor.putString(key + "_", filePath);
            }
        }
        // commit() writes synchronously, so the paths are persisted before the store is marked
        // initialized.
        editor.commit();

        initialized = true;
    }
}

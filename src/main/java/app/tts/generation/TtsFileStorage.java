/*
 * Manages a fixed list of file names that are resolved inside one of two folders: the app-private
 * "soundfiles" directory or the first external files directory. getPath chooses the internal
 * folder when the selected plan id is "0" and the external one otherwise. buildPaths joins each
 * name onto a folder, and deleteFiles tries to delete every resulting path, so the clear methods
 * empty one folder's copies.
 */
package app.tts.generation;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

import app.ads.WorkoutHelper;
import app.util.TextBuilder;

import java.io.File;

public abstract class TtsFileStorage {

    /**
     * Bare file names, joined onto a folder path by buildPaths.
     */
    public String[] fileNames;

    public TtsFileStorage(String[] fileNames) {
        this.fileNames = fileNames;
    }

    public void clearExternalFiles(Context context) {
        deleteFiles(getExternalPath(context), context);
    }

    /**
     * Joins each name onto path with one "/", for example "/data/x" and ["a.wav","b.wav"] give
     * "/data/x/a.wav" and "/data/x/b.wav".
     */
    public String[] buildPaths(String path, Context context) {
        String[] fileNames = this.fileNames;

        String folderPath = TextBuilder.join(path, "/");
        String[] paths = new String[fileNames.length];

        for (int i = 0; i < paths.length; i++) {
            paths[i] = TextBuilder.of(folderPath).append(fileNames[i]).toString();
        }
        return paths;
    }

    /**
     * Takes the first external files directory; any exception, such as a null entry when external
     * storage is unavailable, falls back to the internal path.
     */
    public final String getExternalPath(Context context) {
        try {
            // Generates: '[storage]/Android/data/com.package.app/files'
            File externalFolder = ContextCompat.getExternalFilesDirs(context, null)[0];
            // Creates the folder if it is absent; the result is not checked, and the path is
            // returned anyway.
            externalFolder.mkdirs();
            return externalFolder.getAbsolutePath();
        } catch (Exception ex) {
            ex.printStackTrace();
            return getInternalPath(context);
        }
    }

    /**
     * From API 18, a private "soundfiles" directory is used; older devices use a world-writable
     * "soundfiles_v2" directory. getDir creates the directory if it does not exist.
     */
    public final String getInternalPath(Context context) {
        File file;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            file = context.getDir("soundfiles", Context.MODE_PRIVATE);
        else
            file = context.getDir("soundfiles_v2", Context.MODE_WORLD_WRITEABLE);
        return file.getAbsolutePath();
    }

    public String getPath(Context context) {
        String planId = WorkoutHelper.getSelectedPlanId(context);
        if ("0".equals(planId))
            return getInternalPath(context);
        else
            return getExternalPath(context);
    }

    public final void deleteFiles(String path, Context context) {
        String[] pathNames = buildPaths(path, context);
        // Each file is attempted on its own, so a missing or undeletable file does not stop the
        // rest.
        for (int i = 0; i < pathNames.length; i++) {
            File file = new File(pathNames[i]);
            String status;
            if (file.delete())
                status = "File deleted: ";
            else
                status = "File wasn't deleted: ";
            TextBuilder.of(status).append(file.getAbsolutePath()).toString();
        }
    }

    public void clearInternalFiles(Context context) {
        deleteFiles(getInternalPath(context), context);
    }
}

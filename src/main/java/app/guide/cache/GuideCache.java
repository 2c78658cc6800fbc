/*
 * Keeps guide contents in memory by id and copies them to a "guide" folder inside the app cache
 * directory. getInstance creates one shared instance on its first call. Each put stores an entry
 * stamped with the current time and rewrites the state file, which lists every entry as indented
 * JSON. It then writes each pending guide to the file named in its entry. If a write throws, the
 * remaining entries stay in pendingWrites, and a later writePending call tries them again.
 */
package app.guide.cache;

import android.content.Context;

import app.security.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GuideCache {

    private final static String CACHE_STATE = "cache-state.json";

    public static GuideCache instance;
    public File directory;

    public HashMap<String, GuideCacheEntry> guideStates = new HashMap<>();
    public HashMap<String, JsonSerializable> guideContents = new HashMap<>();

    public HashSet<GuideCacheEntry> pendingWrites = new HashSet<>();

    public boolean dirty = false;
    public boolean stateLoaded = false;

    public GuideCache(File directory) {
        this.directory = directory;
    }

    /**
     * The context is read only on the first call. Later calls return the same instance, whatever
     * context they pass.
     */
    public static GuideCache getInstance(Context context) {
        if (instance == null) {
            File cacheDir = context.getCacheDir();
            cacheDir = new File(cacheDir, "guide");
            cacheDir.mkdir();

            instance = new GuideCache(cacheDir);
        }

        return instance;
    }

    public void put(String id, JsonSerializable guide) {
        GuideCacheEntry entry = new GuideCacheEntry(id, System.currentTimeMillis());

        // A repeated id replaces both map values. An older entry for that id can still sit in
        // pendingWrites, because entries are compared by identity. When that older entry is
        // written, it uses the latest contents.
        guideStates.put(id, entry);
        guideContents.put(id, guide);

        pendingWrites.add(entry);

        try {
            JSONArray arr = new JSONArray();
            if (!guideStates.isEmpty()) {
                for (GuideCacheEntry v : guideStates.values()) {
                    arr.put(v.toJson());
                }
            }

            File stateFile = new File(directory, CACHE_STATE);
            CommonUtils.writeStringToFile(arr.toString(2), stateFile);

            writePending();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void writePending() throws JSONException {
        // The loop runs over a copy so that entries can be removed from the set inside it. An
        // exception stops the loop and leaves the unwritten entries pending.
        List<GuideCacheEntry> toRemove = new ArrayList<>(pendingWrites);
        for (GuideCacheEntry entry : toRemove) {
            String contents = guideContents.get(entry.name).toJson().toString(2);
            File guideFile = new File(directory, entry.fileName);
            CommonUtils.writeStringToFile(contents, guideFile);
            pendingWrites.remove(entry);
        }
    }
}

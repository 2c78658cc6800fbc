/*
 * Caches named JSON strings on disk, with an in-memory copy and an index file listing each name's
 * file, date and hash. put and get load the index from objectsStates-state.json on first use. put
 * records the entry, marks it pending, writes pending values to files through verifyEntries and
 * then rewrites the whole index. get answers from memory first, otherwise reads the entry's file
 * and keeps it only if its hash matches the indexed one. put, remove, touch and get are
 * synchronized on the cache.
 */
package app.diskcache;

import android.text.TextUtils;

import app.security.CommonUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entities -> Files
 */
public class DiskCache {

    /** Name => File entry */
    public HashMap<String, CacheEntry> entries = new HashMap<>();
    /**
     * Name to loaded value, filled by put and by get when a file is read.
     */
    public HashMap<String, CacheEntry2> values = new HashMap<>();
    /** Items unsaved into filesystem */
    public HashSet<CacheEntry> pending = new HashSet<>();
    public File directory;
    /**
     * Set only after loadIndex succeeds, so a failed load is retried on the next put or get.
     */
    public boolean loaded;

    public DiskCache(File directory) {
        this.directory = directory;
        this.loaded = false;
    }

    public static DiskCache instance;

    /** Stores the value under the name, writes pending files and saves the index. */
    public synchronized void put(String name, CacheEntry2 cachedValue) {
        if (!loaded) {
            loadIndex();
        }
        long date = cachedValue.timestamp;

        if (cachedValue.hash == null) {
            // The hash of the JSON text goes into the index so that get can reject a file whose
            // contents no longer match.
            cachedValue.hash = JsonLoader.hashString(cachedValue.json);
        }

        CacheEntry entry = new CacheEntry(name, date, cachedValue.hash);
        entries.put(name, entry);
        values.put(name, cachedValue);
        pending.add(entry); // mark as unsaved

        try {
            // Files are written before the index is saved, so an entry dropped by a failed write
            // is left out of the saved index; any exception is only logged.
            verifyEntries();
            saveIndex();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final void saveIndex() throws JSONException {
        JSONArray array = new JSONArray();
        // With no entries the index file holds an empty JSON array.
        if (!entries.isEmpty()) {
            for (CacheEntry entry : entries.values()) {
                array.put(entry.toJson());
            }
        }
        File statesFile = new File(directory, "objectsStates-state.json");
        CommonUtils.writeStringToFile(array.toString(), statesFile);
    }

    public final void verifyEntries() {
        // Iterates over a copy because written entries are removed from pending inside the loop.
        // An entry with no value or with empty JSON stays pending, and no file is written for it.
        for (CacheEntry pendingEntry : new ArrayList<>(pending)) {
            CacheEntry2 ce = values.get(pendingEntry.name);
            if (ce != null) {
                String data = ce.json;
                if (!TextUtils.isEmpty(data)) {
                    File file = new File(directory, pendingEntry.fileName);
                    // A failed write drops the name from both maps, so the index saved next omits
                    // it.
                    if (!CommonUtils.writeFile(data, file, false)) {
                        values.remove(pendingEntry.name);
                        entries.remove(pendingEntry.name);
                    }
                    pending.remove(pendingEntry);
                }
            }
        }
    }

    /**
     * Deletes the value and its file but does not rewrite the index, which keeps listing the name
     * until a later saveIndex call.
     */
    public synchronized void remove(String name) {
        try {
            values.remove(name);
            CacheEntry entry = entries.remove(name);
            if (entry != null) {
                File file = new File(directory, entry.fileName);
                if (file.exists()) {
                    file.delete();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Does not load the index, so it finds entries only after a put or get has loaded it. The
     * index is saved only when the name is in entries.
     */
    public synchronized void touch(String entityId) {
        try {
            long now = System.currentTimeMillis();
            {
                CacheEntry2 entry = values.get(entityId);
                if (entry != null) {
                    entry.timestamp = now;
                }
            }
            CacheEntry entry = entries.get(entityId);
            if (entry != null) {
                entry.date = now;
                saveIndex();
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public synchronized <T> CacheEntry2<T> get(String name, Class<T> clazz) {
        if (!loaded) {
            loadIndex();
        }
        CacheEntry entry = entries.get(name);
        if (entry != null) {
            // A value already in memory is returned whatever class is requested.
            CacheEntry2<T> cacheEntry = values.get(name);
            if (cacheEntry != null) {
                return cacheEntry;
            }
            File file = new File(directory, entry.fileName);
            String data = CommonUtils.readFile(file, false);
            if (!TextUtils.isEmpty(data)) {
                Long hash = JsonLoader.hashString(data);
                // An entry without a stored hash accepts any file contents. On a mismatch the
                // method returns null and leaves the entry in place.
                if (entry.hash == null || hash.equals(entry.hash)) {
                    cacheEntry = new CacheEntry2<>(clazz, data, entry.date, hash);
                    values.put(name, cacheEntry);
                    return cacheEntry;
                }
            }
        }
        return null;
    }

    /** Loads stored filesystem references to RAM */
    public void loadIndex() {
        try {
            // The map is replaced before reading, so a parse error partway through leaves only the
            // entries read so far, and loaded stays false.
            entries = new HashMap<>();
            File file = new File(directory, "objectsStates-state.json");
            if (file.exists()) {
                String indexString = CommonUtils.readFileAsString(file);
                if (!TextUtils.isEmpty(indexString)) {
                    JSONArray array = new JSONArray(indexString);
                    for (int i = 0, count = array.length(); i < count; i++) {
                        JSONObject entryJson = (JSONObject) array.get(i);
                        CacheEntry entry = new CacheEntry(entryJson);
                        entries.put(entry.name, entry);
                    }
                }
            }

            loaded = true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}

/*
 * Index record for one disk-cached value, convertible to and from JSON for the index file, holding
 * name, last-use date, file name and an optional content hash.
 */
package app.diskcache;

import org.json.JSONException;
import org.json.JSONObject;

public class CacheEntry {
    public String fileName;
    public long date;
    public String name;
    public Long hash;

    /** The file name is generated from the name's hash code. */
    public CacheEntry(String name, long date, Long hash) {
        this.name = name;
        this.date = date;
        // For example, a name whose hashCode is 96354 is stored in a file named "96354".
        this.fileName = String.valueOf(name.hashCode());
        this.hash = hash;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("name", name);
        json.put("date", date);
        json.put("fileName", fileName);
        // org.json drops a key whose value is null, so a null hash is left out here and reads back
        // as null below.
        json.put("hash", hash);
        return json;
    }

    public CacheEntry(JSONObject json) throws JSONException {
        name = json.getString("name");
        date = json.getLong("date");
        fileName = json.getString("fileName");
        if (json.has("hash")) {
            hash = json.getLong("hash");
        }
    }
}

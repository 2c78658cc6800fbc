package app.guide.cache;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Entry that is a part of guide state file and is stored to disk.
 * <p>
 * This entry is assigned to each loaded guide and contains name of the file that stores
 * guide contents on disk.
 * </p>
 */
public class GuideCacheEntry {

    public String name;
    public String fileName;
    public long date;

    public GuideCacheEntry(String name, long date) {
        this.name = name;
        this.date = date;

        // The file name is the decimal hashCode of the name. For example, "a" gives "97". Names
        // with the same hash share one file.
        this.fileName = String.valueOf(name.hashCode());
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();

        o.put("name", name);
        o.put("date", date);
        o.put("fileName", fileName);

        return o;
    }

    /**
     * Reads back the three keys written by toJson. A missing key throws JSONException.
     */
    public GuideCacheEntry(JSONObject o) throws JSONException {
        name = o.getString("name");
        date = o.getLong("date");
        fileName = o.getString("fileName");
    }
}

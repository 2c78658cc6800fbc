/*
 * Holds one guide payload as a date, a language and a list of text and video entries, and converts
 * it to and from JSON; fromJson builds each entry as a TextGuideEntry or VideoGuideEntry according
 * to its type field.
 */
package app.guide.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.guide.cache.JsonSerializable;

/** POJO for a set of guide entries. */
public class GuideContent implements Serializable, JsonSerializable {
	public long date;
	public String language;
    /** The list of entries. */
    public List<GuideEntry> entries = new ArrayList<>();

    public GuideContent() {
    }

    @Override
    public void fromJson(JSONObject jo) throws JSONException {
		date = jo.optLong("date");
		language = jo.optString("language");
		// fromJson appends to entries rather than replacing them; a missing entries array leaves
		// the list unchanged.
		JSONArray entriesArray = jo.optJSONArray("entries");
		if (entriesArray != null) {
			int len = entriesArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject jo2 = (JSONObject)entriesArray.get(i);
				// A missing type key throws JSONException; an empty one stays UNKNOWN.
				String typeName = jo2.getString("type");
				GuideEntry.EntryType type = GuideEntry.EntryType.UNKNOWN;
				if (!TextUtils.isEmpty(typeName)) {
                    try {
                        // valueOf is case-sensitive, so a name such as "text" is caught here and
                        // left UNKNOWN.
                        type = GuideEntry.EntryType.valueOf(typeName);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
				}
				// UNKNOWN entries are dropped, so they do not appear in a later toJson.
				if (type == GuideEntry.EntryType.TEXT) {
					TextGuideEntry gi = new TextGuideEntry(jo2);
					entries.add(gi);
				} else if (type == GuideEntry.EntryType.VIDEO) {
					VideoGuideEntry gi = new VideoGuideEntry(jo2);
					entries.add(gi);
				}
			}
		}
    }

	public GuideContent(JSONObject jo) throws JSONException {
		fromJson(jo);
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("date", date);
		jo.put("language", language);
		// An empty list writes no entries key, which fromJson reads back as no entries.
		if (entries != null && !entries.isEmpty()) {
			JSONArray array = new JSONArray();
			for (GuideEntry entry : entries) {
				array.put(entry.toJson());
			}
			jo.put("entries", array);
		}
		return jo;
	}
}

package app.guide.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.guide.cache.JsonSerializable;

/** POJO for a set of guide content files. */
public class GuideInfo implements Serializable, JsonSerializable {
	public List<GuideFile> entries;
    public int apiVersion;
    public GuideStatus status;

	/**
	 * The cache creates instances through newInstance, so this constructor is needed.
	 */
	public GuideInfo() {
		entries = new ArrayList<>();
	}

    /** The status of the guide. */
    public enum GuideStatus {
        RUNNING,
        SHUTDOWN,
        UNAVAILABLE,
    }

    /**
     * Tries to gather an entry for the given language.
     * @param language the language of choice.
     * @return the matching entry, else the DEFAULT entry, or null if neither is found.
     */
    public GuideFile findEntry(String language) {
        // A null or empty language returns null without trying the DEFAULT entry.
        if (TextUtils.isEmpty(language)) {
            return null;
        }
        // Matching ignores case, so "EN" matches "en"; if languages repeat, the first match wins.
        for (GuideFile gie : entries) {
            if (language.equalsIgnoreCase(gie.language)) {
                return gie;
            }
        }
        for (GuideFile gie : entries) {
            if ("DEFAULT".equalsIgnoreCase(gie.language)) {
                return gie;
            }
        }
        return null;
    }

	/**
	 * POJO for a guide content entry.
	 */
	public static class GuideFile implements Serializable, JsonSerializable {
        public String url;
		public String language;
		public long date;

		public GuideFile(JSONObject jo) {
			fromJson(jo);
		}

		@Override
		public void fromJson(JSONObject jo) {
			url = jo.optString("url");
			language = jo.optString("language");
			// A missing date reads as 0, which never forces a content refresh.
			date = jo.optLong("date");
		}

		@Override
		public JSONObject toJson() throws JSONException {
			JSONObject jo = new JSONObject();
			if (!TextUtils.isEmpty(url)) {
				jo.put("url", url);
			}
			if (!TextUtils.isEmpty(language)) {
				jo.put("language", language);
			}
			// date is always written, even when zero, while empty url and language are left out.
			jo.put("date", date);
			return jo;
		}
	}

	public GuideStatus getStatus() {
        return status;
    }

    /**
     * The loader uses this for its fallback result when loading fails.
     */
    public GuideInfo(int apiVersion, GuideStatus status) {
        entries = new ArrayList<>();
        this.apiVersion = apiVersion;
        this.status = status;
    }

	public GuideInfo(JSONObject jo) throws JSONException {
		entries = new ArrayList<>();
		fromJson(jo);
	}

	@Override
	public void fromJson(JSONObject jo) throws JSONException {
		// apiVersion and status are required, entries is optional, and an unknown status name throws.
		// Entries are appended to the current list, not replaced.
		apiVersion = jo.getInt("apiVersion");
		status = GuideStatus.valueOf(jo.getString("status"));
		JSONArray entriesArray = jo.optJSONArray("entries");
		if (entriesArray != null) {
			int len = entriesArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject jo2 = (JSONObject)entriesArray.get(i);
				GuideFile gie = new GuideFile(jo2);
				entries.add(gie);
			}
		}
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("apiVersion", apiVersion);
		jo.put("status", status.name());
		if (entries != null && !entries.isEmpty()) {
			JSONArray array = new JSONArray();
			for (GuideFile entry : entries) {
				array.put(entry.toJson());
			}
			jo.put("entries", array);
		}
		return jo;
	}
}

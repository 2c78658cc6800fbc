/*
 * Shared base for text and video guide entries. It holds type, language, follow-up links and
 * recommended workouts, and reads and writes these common JSON fields for the subclasses to
 * extend.
 */
package app.guide.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Base class for guide entries. */
public abstract class GuideEntry implements Serializable {
	public EntryType type;
    /** The entry language. */
    public String language;
    public List<GuideLink> followEntries;
    public RecommendedWorkouts recommendedWorkouts;

    /**
     * Every constructor creates fresh followEntries and recommendedWorkouts, so toJson can call
     * recommendedWorkouts.hasContent directly.
     */
    public GuideEntry() {
        this.followEntries = new ArrayList<>();
        this.recommendedWorkouts = new RecommendedWorkouts();
    }

	/**
	 * Requires type to be set, since it writes type.name().
	 */
	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		jo.put("type", type.name());
		jo.put("language", language);
		if (followEntries != null && !followEntries.isEmpty()) {
			if (!followEntries.isEmpty()) {
				JSONArray array = new JSONArray();
				for (GuideLink link : followEntries) {
					array.put(link.toJson());
				}
				jo.put("followEntries", array);
			}
		}
		// Workouts are written only when they have exercises or tags; otherwise the key is left
		// out and the JSON constructor keeps the empty default.
		if (recommendedWorkouts.hasContent()) {
			jo.put("recommendedWorkouts", recommendedWorkouts.toJson());
		}
		return jo;
	}

    public GuideEntry(EntryType type) {
        this.followEntries = new ArrayList<>();
        this.recommendedWorkouts = new RecommendedWorkouts();
		this.type = type;
        this.language = "";
    }

	public GuideEntry(JSONObject jo) throws JSONException {
        this.followEntries = new ArrayList<>();
        this.recommendedWorkouts = new RecommendedWorkouts();
		// Type and language are required here: a missing key or an unknown type name throws.
		type = EntryType.valueOf(jo.getString("type"));
		language = jo.getString("language");
		JSONArray entriesArray = jo.optJSONArray("followEntries");
		if (entriesArray != null) {
			int len = entriesArray.length();
			for (int i = 0; i < len; i++) {
				JSONObject jo2 = (JSONObject)entriesArray.get(i);
				GuideLink gl = new GuideLink(jo2);
				followEntries.add(gl);
			}
		}
		if (jo.optJSONObject("recommendedWorkouts") != null) {
			recommendedWorkouts = new RecommendedWorkouts(jo.getJSONObject("recommendedWorkouts"));
		}
	}

	public enum EntryType {
		VIDEO, TEXT, UNKNOWN
	}
}

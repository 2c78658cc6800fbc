/*
 * Holds recommended exercise ids and tags for a guide entry and converts them to and from JSON;
 * GuideEntry writes it only when hasContent is true.
 */
package app.guide.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * POJO for a set of recommended workouts.
 */
public class RecommendedWorkouts implements Serializable {
	public List<Integer> exercises;
	public List<String> tags;

	public RecommendedWorkouts() {
		exercises = new ArrayList<>();
		tags = new ArrayList<>();
	}

	public boolean hasContent() {
		return (exercises != null && !exercises.isEmpty()) || (tags != null && !tags.isEmpty());
	}

	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		if (exercises != null && !exercises.isEmpty()) {
			JSONArray array = new JSONArray();
			for (Integer i : exercises) {
				array.put(i);
			}
			// The key is spelled exerises both here and in the JSON constructor, so the two must
			// change together.
			jo.put("exerises", array);
		}
		if (tags != null && !tags.isEmpty()) {
			JSONArray array = new JSONArray();
			for (String s : tags) {
				array.put(s);
			}
			jo.put("tags", array);
		}
		return jo;
	}

	public RecommendedWorkouts(JSONObject jo) throws JSONException {
		exercises = new ArrayList<>();
		tags = new ArrayList<>();
		JSONArray arr1 = jo.optJSONArray("exerises");
		if (arr1 != null) {
			int len = arr1.length();
			for (int i = 0; i < len; i++) {
				// Each element goes through toString and then parseInt, so 12 and "12" both give
				// 12, while 12.5 or text throws NumberFormatException.
				exercises.add(Integer.parseInt(arr1.get(i).toString()));
			}
		}
		JSONArray arr2 = jo.optJSONArray("tags");
		if (arr2 != null) {
			int len = arr2.length();
			for (int i = 0; i < len; i++) {
				// toString turns a numeric tag such as 5 into "5".
				tags.add(arr2.get(i).toString());
			}
		}
	}
}

/*
 * Guide entry for a video, adding author, summary and video id to the base fields and to their
 * JSON form.
 */
package app.guide.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** POJO for a video entry. */
public class VideoGuideEntry extends GuideEntry implements Serializable {
    public String author;
    public String summary;
	public String videoId;

	public VideoGuideEntry() {
	}

	@Override
	public JSONObject toJson() throws JSONException {
		// Non-empty author, summary and videoId are added to the base JSON.
		JSONObject jo = super.toJson();
		if (!TextUtils.isEmpty(author)) {
			jo.put("author", author);
		}
		if (!TextUtils.isEmpty(summary)) {
			jo.put("summary", summary);
		}
		if (!TextUtils.isEmpty(videoId)) {
			jo.put("videoId", videoId);
		}
		return jo;
	}

	@Override
	public String toString() {
		return "VideoGuideEntry{" +
				"author='" + author + '\'' +
				", summary='" + summary + '\'' +
				", videoId='" + videoId + '\'' +
				'}';
	}

	public VideoGuideEntry(JSONObject jo) throws JSONException {
		// Base fields are required as in GuideEntry; author, summary and videoId default to empty
		// strings.
		super(jo);
		author = jo.optString("author");
		summary = jo.optString("summary");
		videoId = jo.optString("videoId");
	}

	public VideoGuideEntry(String author, String summary, String videoId) {
		// Type is fixed to VIDEO and language starts empty; links and workouts start as empty
		// collections.
		super(EntryType.VIDEO);
		this.author = author;
		this.summary = summary;
		this.videoId = videoId;
	}
}

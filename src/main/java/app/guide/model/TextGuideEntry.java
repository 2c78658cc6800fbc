/*
 * Guide entry with source, title, subtitle, link and image text on top of the shared base fields,
 * serialized by extending the base JSON.
 */
package app.guide.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/** POJO for an entry containing text, a title and an image. */
public class TextGuideEntry extends GuideEntry implements Serializable {
    public String source;
    public String title;
    public String subtitle;
    public String link;
    public String image;

	public TextGuideEntry() {
	}

	@Override
	public JSONObject toJson() throws JSONException {
		// Starts from the base fields and adds only non-empty fields of its own, so an empty title
		// is left out.
		JSONObject jo = super.toJson();
		if (!TextUtils.isEmpty(source)) {
			jo.put("source", source);
		}
		if (!TextUtils.isEmpty(title)) {
			jo.put("title", title);
		}
		if (!TextUtils.isEmpty(subtitle)) {
			jo.put("subtitle", subtitle);
		}
		if (!TextUtils.isEmpty(link)) {
			jo.put("link", link);
		}
		if (!TextUtils.isEmpty(image)) {
			jo.put("image", image);
		}
		return jo;
	}

	@Override
	public String toString() {
		// Lists only this class's fields, not type, language, links or workouts.
		return "TextGuideEntry{" +
				"source='" + source + '\'' +
				", title='" + title + '\'' +
				", subtitle='" + subtitle + '\'' +
				", link='" + link + '\'' +
				", image='" + image + '\'' +
				'}';
	}

	public TextGuideEntry(JSONObject jo) throws JSONException {
		// The base constructor runs first and throws on a missing type or language; the fields of
		// this class are optional and become empty strings when absent.
		super(jo);
		source = jo.optString("source");
		title = jo.optString("title");
		subtitle = jo.optString("subtitle");
		link = jo.optString("link");
		image = jo.optString("image");
	}
}

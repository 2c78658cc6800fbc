/*
 * Describes a follow-up link from a guide entry as source, name and link, with conversion to and
 * from JSON.
 */
package app.guide.model;

import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideLink implements Serializable {
	public String source;
	public String name;
	public String link;

	public GuideLink() {
	}

	public String getTarget() {
		// Falls back to name when link is null or empty; for example, name "Intro" with no link
		// targets "Intro".
		return TextUtils.isEmpty(link) ? name : link;
	}

	public JSONObject toJson() throws JSONException {
		JSONObject jo = new JSONObject();
		if (!TextUtils.isEmpty(source)) {
			jo.put("source", source);
		}
		if (!TextUtils.isEmpty(name)) {
			jo.put("name", name);
		}
		if (!TextUtils.isEmpty(link)) {
			jo.put("link", link);
		}
		return jo;
	}

	public GuideLink(JSONObject jo) {
		// optString turns missing keys into empty strings, which toJson then omits.
		this.source = jo.optString("source");
		this.name = jo.optString("name");
		this.link = jo.optString("link");
	}

	public GuideLink(String source, String name) {
		this.source = source;
		this.name = name;
	}

}

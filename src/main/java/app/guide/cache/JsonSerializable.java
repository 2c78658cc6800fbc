/*
 * Contract for guide contents that GuideCache writes out as indented JSON.
 */
package app.guide.cache;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSerializable {

    JSONObject toJson() throws JSONException;

    void fromJson(JSONObject json) throws JSONException;
}

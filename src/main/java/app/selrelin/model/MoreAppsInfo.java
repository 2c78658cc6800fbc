/*
 * Root of the more-apps JSON: an image path prefix and the groups in file order, each holding a
 * back-reference to this object.
 */
package app.selrelin.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsInfo {
    public String imagesPath = "images";
    public List<AppGroup> groups = new ArrayList<>();

    public MoreAppsInfo(JSONObject json) throws JSONException {
        // Required; it replaces the default, and the adapter prepends it unchanged to each image
        // url.
        imagesPath = json.getString("imagesPath");
        JSONArray jsonGroups = json.getJSONArray("groups");

        for (int i = 0; i < jsonGroups.length(); i++) {
            JSONObject jsonGroup = jsonGroups.getJSONObject(i);
            AppGroup group = new AppGroup(jsonGroup, this);
            groups.add(group);
        }
    }
}

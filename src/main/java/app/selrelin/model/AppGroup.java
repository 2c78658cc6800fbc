/*
 * One titled group of promoted apps parsed from JSON. It keeps a link to its parent MoreAppsInfo
 * so items can reach the shared image path.
 */
package app.selrelin.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.selrelin.model.text.TitleList;

public class AppGroup {
    public MoreAppsInfo parent;
    public TitleList title = new TitleList();
    public List<AppItem> apps = new ArrayList<>();

    /**
     * Case-insensitive package match; the loader's comparator uses it to move the group holding
     * this app's own package first.
     */
    public boolean hasApp(String packageId) {
        for (AppItem all : apps) {
            if (packageId.equalsIgnoreCase(all.packageId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both the title and apps arrays are required; a missing one throws JSONException.
     */
    public AppGroup(JSONObject oGroup, MoreAppsInfo moreAppsInfo) throws JSONException {
        this.parent = moreAppsInfo;
        title = new TitleList(oGroup.getJSONArray("title"));

        JSONArray oApps = oGroup.getJSONArray("apps");
        for (int i = 0; i < oApps.length(); i++) {
            JSONObject oApp = oApps.getJSONObject(i);
            AppItem element = new AppItem(oApp, this);
            apps.add(element);
        }
    }

    public AppGroup() { }
}

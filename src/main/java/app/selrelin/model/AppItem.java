/*
 * One promoted app parsed from JSON: a required id, an optional image list and a link back to its
 * group.
 */
package app.selrelin.model;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.selrelin.model.text.ImageList;

public class AppItem {

    public AppGroup group;
    public String packageId;
    public ImageList images = new ImageList();

    public AppItem(JSONObject json, AppGroup group) throws JSONException {
        this.group = group;
        packageId = json.getString("id");
        String url = json.optString("url");
        JSONArray images = json.optJSONArray("image");
        if (images != null) {
            this.images = new ImageList(images);
        } else {
            // A missing image array leaves images null, which makes the adapter call bindPromo
            // instead of loading an image.
            this.images = null;
        }
    }

    public AppItem() { }
}

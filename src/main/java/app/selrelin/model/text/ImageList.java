/*
 * List of image variants parsed from a JSON array. Each variant has an optional width and language
 * and a required url. Entries sort so the adapter can scan them from the narrowest up.
 */
package app.selrelin.model.text;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ImageList {
    public List<ImageEntry> entries = new ArrayList<>();

    public ImageList(JSONArray titles) throws JSONException {
        for (int i = 0; i < titles.length(); i++) {
            JSONObject oTitle = titles.getJSONObject(i);
            ImageEntry title = new ImageEntry(oTitle);
            entries.add(title);
        }
    }

    public ImageList() { }


    public class ImageEntry implements Comparable {
        public int width;
        public String lang;
        public String url;

        public ImageEntry(JSONObject json) throws JSONException {
            // A missing width counts as 0 and a missing lang as null; a missing url throws
            // JSONException.
            width = json.optInt("width", 0);
            lang = json.optString("lang", null);
            url = json.getString("url");
        }

        @Override
        public int compareTo(Object another) {
            ImageEntry t = (ImageEntry) another;

            // Orders by width ascending, then tagged before untagged at equal width, e.g. (480,
            // en) before (480, none) before (720, en).
            if (width != t.width) {
                return (width < t.width) ? -1 : 1;
            }

            if ((lang != null) != (t.lang != null)) {
                return (lang != null) ? -1 : 1;
            }

            return 0;
        }

        @Override
        public String toString() {
            return "Entry{" +
                    "width=" + width +
                    ", lang='" + lang + '\'' +
                    ", url='" + url + '\'' +
                    '}';
        }
    }
}

/*
 * List of localized group titles parsed from a JSON array. Each title has an optional lang and
 * required text, and sorting moves tagged titles ahead of untagged ones.
 */
package app.selrelin.model.text;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TitleList {
    public List<Title> titles = new ArrayList<>();

    public TitleList(JSONArray jsonTitles) throws JSONException {
        for (int i = 0; i < jsonTitles.length(); i++) {
            JSONObject oTitle = jsonTitles.getJSONObject(i);
            Title title = new Title(oTitle);
            titles.add(title);
        }
    }

    public TitleList() { }


    public class Title implements Comparable {
        public String lang;
        public String text;

        public Title(JSONObject json) throws JSONException {
            lang = json.optString("lang", null);
            text = json.getString("text");
        }

        @Override
        public int compareTo(Object another) {
            Title t = (Title) another;
            // Only the presence of lang matters: tagged sorts before untagged, and two tagged
            // titles compare equal whatever their languages.
            if ((lang == null) != (t.lang == null)) {
                return (lang == null) ? 1 : -1;
            }
            return 0;
        }
    }
}

package app.news;

import android.content.Context;
import android.content.SharedPreferences;

import app.news.error.NewsParseException;

import org.json.JSONObject;

/**
 * One news item parsed from JSON. How often it has been shown is kept per id in the "cxnews"
 * preferences.
 */
public class News {

    public long id;
    public NewsType type;
    public String title;
    public String message;

    // When empty, it will be shown on all applications.
    // When not empty, only the package names listed will be allowed.
    public String[] apps = new String[0];

    // When is not empty, only the package names listed will be DISALLOWED.
    public String[] excludedApps = new String[0];
    // Max number of times the display may be retried, 0 = no limit.
    public int retryCount = 0;

    // The SDK version this news is built for
    public int sdkVersion;

    // The time until which this news can be shown, in milliseconds, 0 = no time limit
    public long timeValid = 0;
    public String yesButtonText;

    // The image to be loaded at the news screen
    public String image;

    // Linking system
    public String link;
    public LinkType linkType;

    /**
     * Leaves every field at its default; the optional arrays start empty, not null.
     */
    public News() {
    }

    /**
     * Reads the count stored under "st_" plus the id, so items with equal ids share one count.
     * Returns 0 when none is stored.
     */
    public int getShownCount(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences("cxnews", 0);
        return prefs.getInt("st_" + id, 0);
    }

    @Override
    public String toString() {
        return "News id: " + id + ", title: " + title;
    }

    /**
     * Constructor for news, parses one JSON object.
     *
     * @param json The JSON object of one News item.
     */
    public News(JSONObject json) throws NewsParseException {
        // A missing or mistyped id, type, sdkversion, title or message throws. Every failure is
        // wrapped, so callers see only NewsParseException.
        try {
            this.id = json.getInt("id");
            // Only type 1 gives YesNoLink; any other integer falls back to Information.
            if (json.getInt("type") == 1) {
                type = NewsType.YesNoLink;
            } else {
                type = NewsType.Information;
            }
            sdkVersion = json.getInt("sdkversion");
            title = json.getString("title");
            message = json.getString("message");
            if (json.has("retry")) {
                retryCount = json.getInt("retry");
            }
            if (json.has("apps")) {
                // A '#'-separated list, e.g. "a.b#c.d" yields two package names.
                apps = json.getString("apps").split("#");
            }
            if (json.has("excludedapps")) {
                excludedApps = json.getString("excludedapps").split("#");
            }
            if (json.has("timevalid")) {
                timeValid = json.getLong("timevalid");
            }
            if (json.has("image")) {
                this.image = json.getString("image");
            }
            if (json.has("link")) {
                this.link = json.getString("link");
                // Once a link is present, linktype is required; without it the whole item fails to
                // parse. Unknown codes, including 0, map to URL_HttpLink.
                int lt = json.getInt("linktype");
                if (lt == 1) {
                    this.linkType = LinkType.URL_HttpsLink;
                } else if (lt == 2) {
                    this.linkType = LinkType.URL_marketClientLink;
                } else if (lt == 3) {
                    this.linkType = LinkType.URL_marketHttpLink;
                } else if (lt == 4) {
                    this.linkType = LinkType.URL_marketClientSearch;
                } else {
                    this.linkType = LinkType.URL_HttpLink;
                }
                // Read only when a link is present; otherwise the button text stays null.
                if (json.has("yesbuttontext")) {
                    this.yesButtonText = json.getString("yesbuttontext");
                }
            }
        } catch (Exception e) {
            throw new NewsParseException(e);
        }
    }

}

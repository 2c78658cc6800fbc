package app.guide.loader;

import android.text.TextUtils;

import java.io.Serializable;

/** Setup for a particular guide source and it's wiring. */
public class GuideSource implements Serializable {

    /** The base url for the location of the guide content. */
    public String baseUrl;
    /**
     * ASSETS makes resolved urls asset paths; HTTP opens them as network URLs.
     */
    public LocationType locationType;
    /** The path relative to the baseUrl where the guide content is located. */
    public String path;
    /** How long the live data should be cached locally. */
    public long cacheDuration = 3L * 24L * 60L * 60000L;
    /** Whether remote files are deflate-compressed. */
	public boolean compressed = false;

    /** Indicate if the guide content is cached locally. */
    public boolean cacheEnabled;

    public GuideSource() {
    }

    /**
     * Compute the file URI from the base and the given fileNane.
     *
     * @param fileName the fileName relative to the path.
     * @return the resulting file URI.
     */
    public String resolveUrl(String fileName) {
        // baseUrl must not be null. A slash is added only where missing: "base", "guide" and
        // "a.json" give "base/guide/a.json". A leading slash on fileName is kept.
        StringBuilder url = new StringBuilder();
        url.append(baseUrl);
        if (!baseUrl.endsWith("/")) {
            url.append("/");
        }
        if (!TextUtils.isEmpty(path)) {
            url.append(path);
            if (!path.endsWith("/")) {
                url.append("/");
            }
        }
        url.append(fileName);

        return url.toString();
    }

    /**
     * Caching stays off until cacheEnabled is set.
     */
    public GuideSource(String baseUrl, LocationType locationType) {
        this.cacheEnabled = false;
        this.baseUrl = baseUrl;
        this.locationType = locationType;
    }

    public enum LocationType {
        ASSETS, HTTP
    }
}

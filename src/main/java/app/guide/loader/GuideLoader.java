/*
 * Fetches the guide for the device language. execute reads the guide info file and, if its status
 * is RUNNING, picks the file for the default locale's language (or DEFAULT) and loads its content.
 * Both reads go through loadFromCache, then downloadText on a miss, then the cache store. execute
 * must run first, because loadFromCache reads the config and cacheStore fields that it sets.
 * Failures are printed and end in a null result or an UNAVAILABLE info.
 */
package app.guide.loader;

import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.Charset;
import java.util.Locale;
import java.util.zip.InflaterInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.guide.cache.GuideCache;
import app.guide.cache.GuideCacheEntry;
import app.guide.cache.JsonSerializable;
import app.guide.model.GuideContent;
import app.guide.model.GuideInfo;
import app.security.CommonUtils;

/**
 * Loads the guide content from its designated source.
 */
public class GuideLoader extends GuideLoaderBase<GuideSource, GuideContent> {

	/** Handle to the guide content cache. */
	public GuideCache cacheStore;
	/**
	 * Source for the current run. It is set by execute and read by loadFromCache in place of the
	 * config argument that the other methods receive.
	 */
	public GuideSource config;

	@Override
	public GuideContent execute(GuideSource param) {
		// These fields must be set before any load, since loadFromCache dereferences both.
		config = param;
		cacheStore = GuideCache.getInstance(getContext());
		GuideContent content = null;
		try {
			GuideInfo gi = loadGuideInfo(param);

			// Any status other than RUNNING, including the UNAVAILABLE fallback from
			// loadGuideInfo, returns null.
			if (gi.getStatus() == GuideInfo.GuideStatus.RUNNING) {
				String language = Locale.getDefault().getLanguage();
				GuideInfo.GuideFile gie = gi.findEntry(language);
				if (gie != null) {
					content = loadGuideContent(param, gie);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	public final String downloadText(GuideSource config, String url) throws IOException {
		// For ASSETS the url is an asset path opened from the app context. Read errors are printed
		// and give null rather than an exception.
		if (config.locationType == GuideSource.LocationType.ASSETS) {
			BufferedReader reader = null;
			StringBuilder buf = new StringBuilder();
			try {
				InputStream json = getContext().getAssets().open(url);
				reader = new BufferedReader(new InputStreamReader(json, "Unicode"));
				String str;
				while ((str = reader.readLine()) != null) {
					// readLine drops line breaks, so lines are joined with no separator.
					buf.append(str);
				}
				return buf.toString();
			} catch (IOException e) {
				e.printStackTrace();
			}
			finally {
				CommonUtils.closeQuietly(reader);
			}
			return null;
		}
		// Only HTTP reads honour compression, because the ASSETS branch has already returned.
		boolean deflated = config.compressed;

		URL http;
		try {
			http = new URL(url);
		} catch (MalformedURLException e) {
			throw new IOException("Malformed url", e);
		}

		StringBuilder buf = new StringBuilder();
		HttpURLConnection connection;
		try {
			connection = (HttpURLConnection) http.openConnection();
		} catch (IOException e) {
			throw new IOException("Failed to establish connection: IOException.", e);
		}

		try {
			InputStream in = new BufferedInputStream(connection.getInputStream());
			BufferedReader reader;
			if (deflated) {
				reader = new BufferedReader(new InputStreamReader(
						new InflaterInputStream(in), Charset.forName("Unicode")));
			} else {
				reader = new BufferedReader(new InputStreamReader(
						in, Charset.forName("Unicode")));
			}

			String str;
			while ((str = reader.readLine()) != null) {
				buf.append(str);
			}

		} catch (IOException e) {
			throw new IOException("Failed to download file: IOException.", e);
		} catch (Exception e) {
			throw new IOException("Failed to download file: other exception.", e);
		} finally {
			// Runs on success and on every failure path.
			connection.disconnect();
		}

		String s = buf.toString();
		// Only the HTTP path is unescaped: a backslash followed by n in the body becomes a real
		// line break.
		if (!TextUtils.isEmpty(s)) {
			// unescape literal newline and tab sequences
			s = s.replace("\\n", "\n");
			s = s.replace("\\t", "\t");
		}
		return s;
	}

	public final GuideInfo loadGuideInfo(GuideSource config) {
		GuideInfo gi;
		try {
			GuideCache cache = GuideCache.getInstance(getContext());

			// The compressed flag picks the info file name: guide_info.data when set,
			// guide_info.json otherwise.
			String url = config.resolveUrl(config.compressed ? "guide_info.data" : "guide_info.json");
			gi = loadFromCache(url, GuideInfo.class);
			if (gi == null) {
				String jsonText = downloadText(config, url);

				gi = new GuideInfo(new JSONObject(jsonText));
				cache.put(url, gi);
			}

		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, such as a network error or an unknown status name, becomes apiVersion 1
			// with UNAVAILABLE, so callers get a non-null info.
			gi = new GuideInfo(1, GuideInfo.GuideStatus.UNAVAILABLE);
		}

		return gi;
	}

	@SuppressWarnings("unchecked")
	public final <T extends JsonSerializable> T loadFromCache(String url, Class<T> clazz) {
		GuideSource source = this.config;
		JsonSerializable result = null;
		// With caching off this returns null, which forces a download on every call.
		if (source.cacheEnabled) {
			GuideCache cache = this.cacheStore;
			long maxAge = source.cacheDuration;
			// lazily read the persisted cache state once
			if (!cache.stateLoaded) {
				try {
					File stateFile = new File(cache.directory, "cache-state.json");
					if (stateFile.exists()) {
						String stateJson = CommonUtils.readText(stateFile);
						JSONArray array = new JSONArray(stateJson);
						int len = array.length();
						for (int i = 0; i < len; i++) {
							JSONObject jo = (JSONObject) array.get(i);
							GuideCacheEntry entry = new GuideCacheEntry(jo);
							cache.guideStates.put(entry.name, entry);
						}
					}
					cache.stateLoaded = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			GuideCacheEntry entry = cache.guideStates.get(url);
			// An entry is fresh while its age is under cacheDuration. With the default of
			// 259,200,000 ms (three days), an entry written 260,000,000 ms ago is stale and yields
			// null.
			if (entry != null && System.currentTimeMillis() - entry.date < maxAge) {
				result = cache.guideContents.get(url);
				if (result == null) {
					try {
						String json = CommonUtils.readText(new File(cache.directory, entry.fileName));
						// newInstance needs a public no-argument constructor, which GuideInfo and
						// GuideContent both have.
						result = clazz.newInstance();
						result.fromJson(new JSONObject(json));
					} catch (Exception e) {
						e.printStackTrace();
						result = null;
					}
					if (result != null) {
						// Only a successful disk read is kept in memory, so later calls skip the
						// file.
						cache.guideContents.put(url, result);
					}
				}
			}
		}
		return (T) result;
	}

	public final GuideContent loadGuideContent(GuideSource config, GuideInfo.GuideFile gie)
			throws IOException, JSONException {
		GuideContent content;
		String url = config.resolveUrl(gie.url);
		content = loadFromCache(url, GuideContent.class);
		// A cached copy older than the info entry is fetched again: cached date 100 against entry
		// date 120 downloads, while equal dates keep the cache.
		if (content == null || content.date < gie.date) {
			// Download and parse errors propagate to execute.
			String jsonText = downloadText(config, url);

			content = new GuideContent(new JSONObject(jsonText));
			cacheStore.put(url, content);
		}

		return content;
	}
}

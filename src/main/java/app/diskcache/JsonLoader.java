/*
 * Turns a named JSON resource into an object by trying the configured sources in order. The
 * sources are a fresh disk-cache entry, a bundled asset, or an HTTP download, which is skipped
 * when a server-side hash matches the cached copy. The first source that yields data breaks out of
 * the labelled block. Downloaded text that parses is written back to the shared DiskCache.
 * setCacheEnabled must run before loading for any cache path to be used.
 */
package app.diskcache;

import android.content.Context;
import android.text.TextUtils;

import app.security.CommonUtils;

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
import java.util.zip.InflaterInputStream;

@SuppressWarnings("unchecked")
public class JsonLoader {
	
	public static enum LoadSource {
		HTTP,
		ASSETS,
		OFFLINE
	}

	public Context context;
	/**
	 * With a value that is not positive, the connection keeps its own default timeouts.
	 */
	public int timeout = -1;
	
	public LoadSource[] sources;
	public DiskCache cache;
	public String assetsFolder;
	public boolean compressed = false;
	public boolean checkHash = false;
	public String httpFolder;
	/**
	 * A cached entry counts as fresh while it is younger than this many milliseconds. The absolute
	 * difference is used, so a timestamp slightly in the future also counts as fresh.
	 */
	public int maxAgeMillis;

	
	
	public JsonLoader(Context context, LoadSource... sources) {
		this.context = context;
		this.sources = sources;
	}
	
	/**
	 * Enabling reuses one process-wide DiskCache kept in a folder under the app cache directory,
	 * and creates it on first use. Disabling only drops this loader's reference.
	 */
	public void setCacheEnabled(boolean enabled){
		if(enabled && cache == null){
			// Shared disk cache instance, created lazily in the app's cache directory
			if (DiskCache.instance == null) {
				File cacheDir = context.getCacheDir();
				File file = new File(cacheDir, "json-objectsStates");
				if (!file.exists()) {
					file.mkdir();
				}
				DiskCache.instance = new DiskCache(file);
			}
			cache = DiskCache.instance;
		} else if(!enabled) {
			cache = null;
		}
	}
	
	/**
	 * Reads the whole response line by line and joins the lines without separators, so line breaks
	 * are lost. Any failure, including a malformed URL, returns null instead of throwing.
	 */
	public String downloadText(String urlStr, boolean compressed) {
		HttpURLConnection urlConnection = null;
		try {
			URL url;
			try {
				url = new URL(urlStr);
			} catch (MalformedURLException e) {				
				throw new IOException("Malformed url", e);
			}
			StringBuilder words = new StringBuilder();
			
			try {
				urlConnection = (HttpURLConnection) url.openConnection();
				if(timeout > 0){
					urlConnection.setConnectTimeout(timeout);
					urlConnection.setReadTimeout(timeout);
				}
			} catch (IOException e) {
				throw new IOException("Failed to establish connection: IOException.", e);
			}
			try {
				InputStream in = new BufferedInputStream(urlConnection.getInputStream());
				BufferedReader r;
				if (compressed) {
					r = new BufferedReader(new InputStreamReader(new InflaterInputStream(in), Charset.forName("Unicode")));
				} else {
					r = new BufferedReader(new InputStreamReader(in, Charset.forName("Unicode")));
				}
				String s;
				while ((s = r.readLine()) != null) {
					words.append(s);
				}
			} catch (IOException e) {
				throw new IOException("Failed to download file: IOException.", e);
			} catch (Exception e) {
				throw new IOException("Failed to download file: other exception.", e);
			} finally {
				try {
					urlConnection.disconnect();
				} catch (Exception e) {
					e.printStackTrace();
					return null;
				}
			}
			String log = "File: " + urlStr + " downloaded success";
			return words.toString();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns null when no source produces usable data. Only exceptions that escape the search are
	 * wrapped in LoadException. Entries chosen by the OFFLINE or ASSETS branch are parsed after
	 * the search, so a parse failure there also gives null.
	 */
	public <T> T loadObject(Class<T> type, String res) throws LoadException {
		CacheEntry2<T> cacheEntry = null;
		try {
			search: {
				for (LoadSource source : sources) {
					if (source == LoadSource.OFFLINE) {
						if (cache == null) {
							continue;
						}
						String path = buildPath(source, res);
						cacheEntry = cache.get(path, type);
						// Unlike the HTTP branch, a fresh entry is accepted here before it is
						// parsed.
						if (cacheEntry != null && Math.abs(System.currentTimeMillis() - cacheEntry.timestamp) < maxAgeMillis) {
							String log = "Return: " + path + " from CACHE";
							break search;
						}
					} else if (source == LoadSource.ASSETS) {
						if (isSourceAvailable(source)) {
							String path = buildPath(source, res);
							String str = readAsset(path, compressed);
							if (!TextUtils.isEmpty(str)) {
								cacheEntry = new CacheEntry2<T>(type, str, System.currentTimeMillis());
								String log = "Return object: " + path + " from ASSETS";
								break search;
							}
						}
					} else if (source == LoadSource.HTTP) {
						String path = buildPath(source, res);
						// A fresh cached copy that parses is returned without any network access.
						// A stale copy stays in cacheEntry as a fallback for the end of this
						// branch.
						if (cache != null) {
							cacheEntry = cache.get(path, type);
							if (cacheEntry != null && Math.abs(System.currentTimeMillis() - cacheEntry.timestamp) < maxAgeMillis && cacheEntry.parseValue()) {
								String log = "Return: " + path + " from CACHE";
								break search;
							}
						} else {
							cacheEntry = null;
						}
						if (isSourceAvailable(source)) {
							String str;
							Long lhash = null;
							// A text file next to the resource holds the server's hash as a
							// decimal long. If that file is missing or not numeric, lhash stays
							// null and the full download goes ahead.
							if(checkHash){
								try {
									String hash = downloadText(httpFolder + res + ".hash", false);
									if(!TextUtils.isEmpty(hash)){
										lhash = Long.valueOf(hash);
									}
								} catch (NumberFormatException ex) {
									ex.printStackTrace();
								}
								if(cacheEntry != null && lhash != null){
									Long cacheLhash = cacheEntry.getHash();
									// Equal hashes mean the cached text matches the server file.
									// The entry is then reused and touched instead of being
									// downloaded again.
									if(cacheLhash != null && cacheLhash.equals(lhash)){
										if (cacheEntry.parseValue()) {
											if(cache != null){
												cache.touch(path);
											}
											String log = "Return: " + path + " from CACHE - server file == cache file";
											break search;
										}
									}
								}
							}
							
							str = downloadText(path, compressed);
							if (!TextUtils.isEmpty(str)) {
								Long streamLhash = hashString(str);
								// With no server hash, any downloaded text is accepted. With a
								// server hash, text whose hash differs is neither cached nor
								// returned.
								if(lhash == null || lhash.equals(streamLhash)){
									cacheEntry = new CacheEntry2<T>(type, str, System.currentTimeMillis(), streamLhash);
									if (cacheEntry.parseValue()) {
										if (cache != null) {
											cache.put(path, cacheEntry);
										}
										String log = "Return object: " + path + " from HTTP";
										break search;
									} else {
										String log = "Data: " + path + " read from HTTP but can't create object";
									}
								}
							}
						}
						// Falls back to the cached copy even when it is older than maxAgeMillis,
						// so the device still gets the last good data while it is offline.
						if (cacheEntry != null && cacheEntry.parseValue()) {
							String log = "Return: " + path + " from CACHE - expired but can't download new from http";
							break search;
						}
					}
				}
				// No source produced an object
				cacheEntry = null;
			}
		} catch (Exception e) {
			String log = "Deserialize: " + res + " error";
			e.printStackTrace();
			throw new LoadException("Can't download file: " + res, e);
		}
		T res2 = null;
		if (cacheEntry != null) {
			if (cacheEntry.value == null) {
				cacheEntry.parseValue();
			}
			res2 = cacheEntry.value;
		}
		return res2;
	}
	
	public boolean isSourceAvailable(LoadSource source) {
		// Only HTTP depends on the device having a usable connection. Assets and the cache are
		// always reported as available.
		if(source == LoadSource.HTTP){
			return CommonUtils.getConnectionType(context).usable;
		}
		return true;
	}
	
	/**
	 * Example: res "cfg" with compressed set and httpFolder "remote/" gives "remote/cfg.data". Any
	 * source other than ASSETS or HTTP, OFFLINE included, gets null.
	 */
	public final String buildPath(LoadSource source, String res) {
		String f;
		if(this.compressed){
			f = new StringBuilder().append(res).append(".data").toString();
		} else {
			f = new StringBuilder().append(res).append(".json").toString();
		}
		if (source == LoadSource.ASSETS) {
			StringBuilder path = new StringBuilder();
			if (!TextUtils.isEmpty(assetsFolder)) {
				path.append(assetsFolder);
			}
			path.append(f);
			return path.toString();
		} else if (source == LoadSource.HTTP) {
			StringBuilder path = new StringBuilder();
			if (!TextUtils.isEmpty(httpFolder)) {
				path.append(httpFolder);
			}
			path.append(f);
			return path.toString();
		}
		return null;
	}
	
	/**
	 * Decodes the same way as downloadText: an optional inflate, then the "Unicode" charset, with
	 * lines joined without separators. Returns null on an I/O error and closes the reader in the
	 * finally block.
	 */
	public String readAsset(String assetFile, boolean compressed) {
		BufferedReader r = null;
		try {
			StringBuilder words = new StringBuilder();
			InputStream in = context.getAssets().open(assetFile);
			if (compressed) {
				r = new BufferedReader(new InputStreamReader(new InflaterInputStream(in), Charset.forName("Unicode")));
			} else {
				r = new BufferedReader(new InputStreamReader(in, Charset.forName("Unicode")));
			}
			String s;
			while ((s = r.readLine()) != null) {
				words.append(s);
			}
			String log = "File: " + assetFile + " load from assets success";
			return words.toString();
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		} finally {
			CommonUtils.closeQuietly(r);
		}
	}
	
	// FNV-1a 64-bit hash over the low byte of each char
	public static Long hashString(String str) {
		long lhash = 0xcbf29ce484222325L;
		if (!TextUtils.isEmpty(str)) {
			int lenthg = str.length();
			for (int j = 0; j < lenthg; j++) {
				char c = str.charAt(j);
				int a = c;
				// Only the low eight bits of each char are mixed in. For example, 'A' (0x41) and
				// U+0141 contribute the same byte.
				a &= 255;
				lhash ^= (long) a;
				lhash *= 1099511628211L;
			}
		}
		return lhash;
	}
}

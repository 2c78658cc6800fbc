/*
 * Stores decoded bitmaps as compressed files in an image_cache folder, preferring external cache
 * storage. It reads them back by a key built from source, size and compression level. Each read or
 * write first calls initInfo, which keeps an info file with the app's version code and wipes the
 * folder when the installed version differs, so cached files are dropped after an app update.
 * Save, load and clear synchronize on the cache instance.
 */
package app.imageloader;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.security.CommonUtils;
import app.util.TextBuilder;

/**
 * Class synchronously stores data on external storage
 */
public class DiskCache {

	public File cacheDir;
	public Context context;
	public VersionInfo info;
	/**
	 * Compression used for new files; its ordinal is part of every key, so files written at
	 * another level are not read back.
	 */
	public CompressionLevel level;

	public DiskCache(Context context) {
		this.level = CompressionLevel.NORMAL;
		this.context = context;
	}

	/**
	 * Writes the bitmap under the request's key, replacing any earlier file; level selects JPEG at
	 * 85 or PNG at 100.
	 */
	public synchronized void saveBitmap(Bitmap bitmap, BitmapRequest request) throws IOException {
		initInfo();

		String key = buildKey(request.source, request.getWidth(), request.getHeight());
		OutputStream stream = new FileOutputStream(new File(getCacheDir(), key));
		bitmap.compress(level.format, level.quality, stream);
		stream.flush();
		stream.close();
	}

	/**
	 * Returns the decoded file stored under the request's key, or null when no such file exists.
	 */
	public synchronized Bitmap loadBitmap(BitmapRequest request) {
		initInfo();

		String key = buildKey(request.source, request.getWidth(), request.getHeight());
		File file = getFile(key);
		if (file != null && !file.exists()) {
			file = null;
		}

		if (file != null && file.exists()) {
			Bitmap result = BitmapFactory.decodeFile(file.getAbsolutePath());
			return result;
		} else {
			return null;
		}
	}

	public File getFile(String key) {
		initInfo();

		return new File(getCacheDir(), key);
	}

	/**
	 * Remove stored files and bitmaps from disk
	 */
	public final synchronized void clear() {
		try {
			// Deletes every file in the folder, including the info file and downloaded originals;
			// cacheDir must already be resolved, which initInfo does before calling this.
			for (String file : cacheDir.list()) {
				new File(cacheDir, file).delete();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Resolves the folder once and keeps it: the external cache if it exists and is writable,
	 * otherwise the internal cache, plus an image_cache subfolder created when missing.
	 */
	public final File getCacheDir() {
		if (cacheDir == null) {
			File dir = context.getExternalCacheDir();
			if (dir == null || !dir.exists() || !dir.canWrite()) {
				dir = context.getCacheDir();
			}
			dir = new File(dir, "image_cache");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			this.cacheDir = dir;
		}
		return cacheDir;
	}

	/**
	 * Loads the info file on first use. A missing or unreadable file is simply replaced by a fresh
	 * one. A readable file whose VersionCode differs from the installed package, say 12 against
	 * 13, clears the folder before new info is written, and so does a failed package lookup.
	 */
	public final void initInfo() {
		if (info == null) {
			File dir = getCacheDir();
			VersionInfo loaded = null;

			try {
				File file = new File(dir, "info");
				if (file.exists()) {
					String str = CommonUtils.readFileAsString(file);
					JSONObject json = new JSONObject(str);
					loaded = new VersionInfo(json);
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			if (loaded == null) {
				loaded = new VersionInfo(context);
				loaded.writeInfo(dir);
			} else {
				boolean correctVersion = false;
				try {
					PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
					if (loaded.versionCode == pinfo.versionCode) {
						correctVersion = true;
					}
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (!correctVersion) {
					clear();
					loaded = new VersionInfo(context);
					loaded.writeInfo(dir);
				}
			}
			info = loaded;
		}
	}

	/**
	 * Joins source.hashCode(), width x height and the level ordinal, so hash 42 at 200x100 with
	 * NORMAL ends in 42-200x100-0; sources with equal hashes share files.
	 */
	public final String buildKey(ImageSource source, int w, int h) {
		StringBuilder b = TextBuilder.create("image-")
				.append(source.hashCode())
				.append("-")
				.append(w).append("x").append(h)
				.append("-")
				.append(level.ordinal());
		return b.toString();
	}


	public static enum CompressionLevel {
		NORMAL(Bitmap.CompressFormat.JPEG, 85),
		HIGH(Bitmap.CompressFormat.PNG, 100);
		public Bitmap.CompressFormat format;
		public int quality;

		CompressionLevel(Bitmap.CompressFormat format, int quality) {
			this.format = format;
			this.quality = quality;
		}
	}

	public static class VersionInfo {
		public int versionCode;

		public VersionInfo(Context context) {
			try {
				PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				versionCode = pinfo.versionCode;
			} catch (PackageManager.NameNotFoundException e) {
				e.printStackTrace();
				// -1 marks a failed package lookup.
				versionCode = -1;
			}
		}

		public VersionInfo(JSONObject json) throws JSONException {
			versionCode = json.getInt("VersionCode");
		}

		/**
		 * Write errors are printed and ignored; a later instance finding no info file writes it
		 * again.
		 */
		public void writeInfo(File dir) {
			try {
				File file = new File(dir, "info");
				JSONObject json = new JSONObject();
				json.put("VersionCode", versionCode);
				CommonUtils.writeStringToFile(json.toString(), file);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

	}
}

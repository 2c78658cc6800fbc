/*
 * Image source that downloads a URL into the disk cache folder under its key and decodes from that
 * file. load must run before decode or getExif, since both read file, which stays null until a
 * download succeeds or a cached copy is found. Equality and hashing follow the URL alone, while
 * the file name comes from key. The file shares the folder that DiskCache.clear empties on a
 * version change.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.security.CommonUtils;
import app.util.TextBuilder;

/**
 * Uses HttpURLConnection to download url
 */
public class UrlImageSource implements ImageSource {
	/**
	 * Set by load; null before load and after a failed download.
	 */
	public File file;
	public URL url;
	public String key;
	public String name;

	public UrlImageSource(Context context, URL url, String key) {
		this.url = url;
		this.key = key;
	}

	@Override
	public ExifInterface getExif() {
		if (file != null) {
			try {
				return new ExifInterface(file.getAbsolutePath());
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

	public String getUrlString() {
		if (name == null) {
			name = url.toString();
		}
		return name;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		UrlImageSource that = (UrlImageSource) o;

		if (!url.equals(that.url)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		return url.hashCode();
	}

	@Override
	public String toString() {
		return getUrlString();
	}

	@Override
	public void load(BitmapRequest request) {
		DiskCache cache = request.engine.diskCache;
		cache.initInfo();

		File dir = cache.getCacheDir();
		File cached = new File(dir, key);

		// A non-empty file under key counts as already downloaded, with no freshness check.
		if (cached.exists() && cached.length() > 0) {
			TextBuilder.create("Image is already downloaded: ").append(getUrlString()).toString();
			file = cached;
		} else {
			InputStream inputStream = null;
			OutputStream outputStream = null;
			File temp = null;
			try {
				String message = "Downloading image: " + getUrlString();
				URL url = this.url;
				// Downloads into key.tmp and renames only after the full copy, so an interrupted
				// download leaves no partial file under key.
				temp = new File(cached.getAbsolutePath() + ".tmp");
				HttpURLConnection connection = (HttpURLConnection) url.openConnection();
				inputStream = connection.getInputStream();
				outputStream = new FileOutputStream(temp);

				byte[] buffer = new byte[1024];
				int read;
				while ((read = inputStream.read(buffer)) != -1) {
					outputStream.write(buffer, 0, read);
				}
				temp.renameTo(cached);
				file = cached;
			} catch (Exception e) {
				try {
					temp.delete();
				} catch (Exception ignored) {
				}
				e.printStackTrace();
				file = null;
			} finally {
				CommonUtils.closeQuietly(inputStream);
				CommonUtils.closeQuietly(outputStream);
			}
		}
	}

	@Override
	public Bitmap decode(BitmapFactory.Options options) {
		// file must have been set by a successful load.
		Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		return bitmap;
	}

}

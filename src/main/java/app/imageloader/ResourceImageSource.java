/*
 * Image source backed by an app resource: it has nothing to fetch, decodes straight from
 * Resources, and is never rotated because it reports no EXIF.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

/**
 * Loads Bitmap by resource Id
 */
public class ResourceImageSource implements ImageSource{

	public int resId;
	public Context context;
	public String name;

	public ResourceImageSource(Context context, int resId) {
		this.context = context;
		this.resId = resId;
	}

	@Override
	public void load(BitmapRequest targetRequest) {}

	@Override
	public Bitmap decode(BitmapFactory.Options options) {
		return BitmapFactory.decodeResource(context.getResources(), resId, options);
	}

	@Override
	public ExifInterface getExif() {
		return null;
	}

	/**
	 * Looks up the resource name once and caches it; equality, hashing and toString all rest on
	 * this name.
	 */
	public String getResourceName2() {
		if (name == null) {
			name = context.getResources().getResourceName(resId);
		}
		return name;
	}

	@Override
	public boolean equals(Object o) {
		// Equal when the resource names hash the same; o must be a ResourceImageSource or the cast
		// throws.
		ResourceImageSource source = (ResourceImageSource) o;
		return this.hashCode() == source.hashCode();
	}

	@Override
	public int hashCode() {
		String name = getResourceName2();
		return name.hashCode();
	}

	@Override
	public String toString() {
		return getResourceName2();
	}
}

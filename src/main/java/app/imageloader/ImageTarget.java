/*
 * Receives finished bitmaps and reports its size to a waiting RequestBuilder.
 */
package app.imageloader;

import android.graphics.Bitmap;

public interface ImageTarget {
	void onResourceReady(ImageSource source, Bitmap bitmap);

	void setOnDetermineSizeListener(SizeListener listener);

	static interface SizeListener {
	}
}

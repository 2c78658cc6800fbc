/*
 * Supplies image data to BitmapRequest: load runs once before decoding, decode may run twice
 * (bounds, then pixels), and a null getExif means no rotation.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;

/**
 * Represent image data source
 */
public interface ImageSource {
	Bitmap decode(BitmapFactory.Options options);
	void load(BitmapRequest targetRequest);
	ExifInterface getExif();
}

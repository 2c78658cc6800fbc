/*
 * Static helpers for formatting byte counts and reading EXIF rotation.
 */
package app.imageloader;

import android.media.ExifInterface;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ImageUtils {

	public static NumberFormat format = DecimalFormat.getNumberInstance();

	static{
		format.setMaximumFractionDigits(2);
		format.setMinimumFractionDigits(2);
	}

	/**
	 * Formats bytes as mebibytes with exactly two decimals in the default locale; for example,
	 * 1572864 gives 1.50MB.
	 */
	public static String formatSize(long size){
		double mb = (double)size / 1024 / 1024;
		return format.format(mb) + "MB";
	}

	/**
	 * Maps EXIF orientation to degrees; a null ExifInterface, flips and unknown values give 0.
	 */
	public static int getExifRotation(ExifInterface exif) {
		if (exif == null) {
			return 0;
		}
		switch (exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL)) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				return 90;
			case ExifInterface.ORIENTATION_ROTATE_180:
				return 180;
			case ExifInterface.ORIENTATION_ROTATE_270:
				return 270;
			default:
				return 0;
		}
	}
}

/*
 * Loads one bitmap for one target at one size on the loader's executor, then hands it to the
 * target on the main thread. RequestBuilder builds the request and queues it; run() tries the
 * memory cache, then the disk cache, then decodeBitmap on the ImageSource, and passes the result
 * to deliverResult or, on failure, deliverError. Both delivery paths post to the main thread and
 * check engine.destroyed again there, since the loader may be torn down between posting and
 * running. A Throwable other than an Exception calls engine.clearMemory and queues this same
 * request once more.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.View;

import app.guide.ui.ThumbnailCallback;
import app.resources.ResourceIds;

public class BitmapRequest implements Runnable {

	public final Context context;
	public final ImageLoader engine;
	public final ImageTarget target;
	public final RequestListener listener;
	public RequestBuilder builder;

	/**
	 * Requested size in pixels; both are -1 when the builder's scale type is NON, and decodeBitmap
	 * then decodes at full size and ignores them.
	 */
	public int height;
	public int width;
	public ImageSource source;

	/**
	 * Set on the first Throwable, so a request is rescheduled at most once.
	 */
	public boolean retried = false;

	public BitmapRequest(RequestBuilder builder, ImageSource source, int width, int height) {
		this.builder = builder;
		this.engine = builder.loader;
		this.context = engine.context;
		this.target = builder.target;
		this.listener = builder.listener;
		this.width = width;
		this.height = height;
		this.source = source;
	}

	public int getHeight() {
		return height;
	}

	public int getWidth() {
		return width;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		BitmapRequest that = (BitmapRequest) o;

		if (height != that.height) return false;
		if (width != that.width) return false;
		if (!source.equals(that.source)) return false;

		return true;
	}

	@Override
	public int hashCode() {
		int result = width;
		result = 31 * result + height;
		result = 31 * result + source.hashCode();
		return result;
	}

	@Override
	public void run() {
		try {
			// Checked before any work because the task may still be waiting in the executor queue
			// when the loader is destroyed.
			if (engine.destroyed) {
				return;
			}
			// Stops early when engine.isCacheStale returns true for this target and request, so no
			// decode is spent on a request that is no longer wanted.
			if (engine.isCacheStale(target, this)) {
				return;
			}
			Bitmap result = null;
			DiskCache diskCache = builder.loader.diskCache;
			MemoryCache memoryCache = builder.loader.memoryCache;

			// Second memory lookup: submit already tried once, but an equal request may have
			// filled the cache while this one waited in the queue.
			Bitmap fromMemory = builder.getMemoryBitmap(this);
			if (fromMemory != null) {
				deliverResult(fromMemory);
				return;
			}

			// Disk cache reads and writes happen only when the loader's debugEnabled flag is set.
			if (builder.loader.debugEnabled) {
				result = diskCache.loadBitmap(this);
			}

			if (result == null) {
				result = decodeBitmap(source, width, height, builder.scaleType);
				if (builder.loader.debugEnabled) {
					diskCache.saveBitmap(result, this);
				}
			}

			// The result, possibly null, goes into the memory cache only when loadingEnabled is
			// set, the same flag getMemoryBitmap checks.
			if (builder.loader.loadingEnabled) {
				memoryCache.putBitmap(this, result);
			}
			if (result == null) {
				// Thrown so that the Exception handler below sends a failed decode through
				// deliverError like any other failure.
				throw new NullPointerException("Can't create bitmap");
			} else {
				deliverResult(result);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			deliverError(ex);
		} catch (Throwable e) {
			engine.clearMemory();
			System.gc();
			if (!retried) {
				retried = true;
				if (!engine.destroyed) {
					engine.executor.execute(new DelayedTask(engine, 500, this));
				}
			}
		}
	}

	/**
	 * Decodes source fitted to width and height according to scaleType and applies the EXIF
	 * rotation. source.load runs first so that sources which fetch data have it before any decode.
	 * A bounds-only pass reads the dimensions, an integer sample size shrinks the real decode, and
	 * a Matrix then scales, crops and rotates the sampled bitmap.
	 */
	public final Bitmap decodeBitmap(ImageSource source, int width, int height, RequestBuilder.ScaleType scaleType) {
		Bitmap result = null;
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inPreferredConfig = builder.config;

		source.load(this);

		if (scaleType.equals(RequestBuilder.ScaleType.NON)) {
			result = source.decode(options);
		} else {
			// First pass fills outWidth and outHeight without decoding pixels.
			options.inJustDecodeBounds = true;
			source.decode(options);

			int afterH = options.outHeight;
			int afterW = options.outWidth;
			int compress = 1;
			int degree = ImageUtils.getExifRotation(source.getExif());
			// For 90 or 270 the stored axes are swapped to match the displayed image. Sample size
			// is the floor of the smaller ratio: 4000x3000 into 1000x1000 gives min(3000/1000,
			// 4000/1000) = 3. When only one side exceeds the target, the ratio is below 1 and
			// compress becomes 0, which the decoder treats like 1.
			if (afterH > height || afterW > width) {
				float bitmapWidth = (degree == 90 || degree == 270) ? (float) afterH : (float) afterW;
				float bitmapHeight = (degree == 90 || degree == 270) ? (float) afterW : (float) afterH;

				compress = (int) Math.floor(Math.min(bitmapHeight / (float) height, bitmapWidth / (float) width));
			}
			options.inSampleSize = compress;
			options.inJustDecodeBounds = false;
			result = source.decode(options);

			if (!scaleType.equals(RequestBuilder.ScaleType.NON)) {

				int bitmapWidth = result.getWidth();
				int bitmapHeight = result.getHeight();

				int bounds_left = 0;
				int bounds_top = 0;
				int bounds_width = 0;
				int bounds_height = 0;

				Matrix matrix = new Matrix();
				if (scaleType.equals(RequestBuilder.ScaleType.CENTER_CROP)) {
					// For 90/270 the target width and height swap onto the unrotated bitmap axes.
					float scaleWidth = ((float) ((degree == 90 || degree == 270) ? height : width) / bitmapWidth);
					float scaleHeight = ((float) ((degree == 90 || degree == 270) ? width : height) / bitmapHeight);

					// Scales by the larger factor so the bitmap covers the target, and crops the
					// other axis to a centered slice. For example, 2000x1000 into 500x500 gives
					// scaleWidth 0.25 and scaleHeight 0.5, so the scale is 0.5. Then dst_w =
					// ceil(0.25/0.5*2000) = 1000 and bounds_left = 500, so a 1000x1000 slice is
					// scaled to 500x500.
					if (scaleWidth > scaleHeight) {
						matrix.preScale(scaleWidth, scaleWidth);
						int dst_h = (int) Math.ceil(scaleHeight / scaleWidth * bitmapHeight);
						bounds_left = 0;
						bounds_top = (bitmapHeight - dst_h) / 2;
						bounds_width = bitmapWidth;
						bounds_height = dst_h;
					} else {
						matrix.preScale(scaleHeight, scaleHeight);
						int dst_w = (int) Math.ceil(scaleWidth / scaleHeight * bitmapWidth);
						bounds_left = (bitmapWidth - dst_w) / 2;
						bounds_top = 0;
						bounds_width = dst_w;
						bounds_height = bitmapHeight;
					}
				} else if (scaleType.equals(RequestBuilder.ScaleType.CENTER_LOWER_RATIO)) {
					float scaleWidth = ((float) width / bitmapWidth);
					float scaleHeight = ((float) height / bitmapHeight);

					if (scaleWidth > scaleHeight) {
						matrix.preScale(scaleHeight, scaleHeight);
					} else {
						matrix.preScale(scaleWidth, scaleWidth);
					}
					bounds_left = 0;
					bounds_top = 0;
					bounds_width = bitmapWidth;
					bounds_height = bitmapHeight;
				} else if (scaleType.equals(RequestBuilder.ScaleType.SCALE_ONLY_DOWNSIZE)) {
					float scaleWidth = ((float) width / bitmapWidth);
					float scaleHeight = ((float) height / bitmapHeight);
					if (scaleWidth > scaleHeight) {
						scaleWidth = scaleHeight;
					}
					// Only shrinks: when the fitting factor is 1 or more, the sampled bitmap is
					// returned as is and the EXIF rotation below is not applied.
					if (scaleWidth < 1) {
						matrix.preScale(scaleWidth, scaleWidth);
					} else {
						return result;
					}
					bounds_left = 0;
					bounds_top = 0;
					bounds_width = bitmapWidth;
					bounds_height = bitmapHeight;
				} else if (scaleType.equals(RequestBuilder.ScaleType.CENTER_TO_WIDTH)) {
					float scale;
					// Scales uniformly so the displayed width equals the target width; for 90 or
					// 270 the bitmap's height becomes the displayed width.
					if (degree == 90 || degree == 270) {
						scale = (float) width / bitmapHeight;
					} else {
						scale = (float) width / bitmapWidth;
					}

					matrix.preScale(scale, scale);
					bounds_left = 0;
					bounds_top = 0;
					bounds_width = bitmapWidth;
					bounds_height = bitmapHeight;
				} else if (!(width == 0 || height == 0) && (bitmapWidth != width || bitmapHeight != height)) {
					float scaleWidth;
					float scaleHeight;
					if (degree == 90 || degree == 270) {
						scaleWidth = (float) width / bitmapHeight;
						scaleHeight = (float) height / bitmapWidth;
					} else {
						scaleWidth = (float) width / bitmapWidth;
						scaleHeight = (float) height / bitmapHeight;
					}
					float scale = Math.max(scaleWidth, scaleHeight);
					if (scale < 1) {
						matrix.preScale(scale, scale);
					}
					bounds_left = 0;
					bounds_top = 0;
					bounds_width = bitmapWidth;
					bounds_height = bitmapHeight;
				} else {
					bounds_left = 0;
					bounds_top = 0;
					bounds_width = bitmapWidth;
					bounds_height = bitmapHeight;
				}

				// Rotation joins the same matrix so that one createBitmap call both scales and
				// turns the image by the EXIF angle.
				if (degree != 0) {
					matrix.preRotate(degree);
				}

				// createBitmap cuts the bounds slice, applies the matrix with filtering, and can
				// return the same object when nothing changes; only a distinct bitmap allows the
				// old one to be recycled.
				Bitmap decoded = Bitmap.createBitmap(result, bounds_left, bounds_top, bounds_width, bounds_height, matrix, true);
				if (decoded != result) {
					result.recycle();
					result = decoded;
				}
			}
		}
		return result;
	}

	/**
	 * Shows the loader's placeholder when placeholderResId is not 0, decoded at this request's
	 * size with CENTER and posted to the main thread. A non-null listener must be a
	 * ThumbnailCallback: its progress bar is hidden and its thumbnail is set to the loading image.
	 * Exceptions raised while preparing are printed and swallowed, so callers never see them.
	 */
	public void deliverError(Exception ex) {
		try {
			if (engine.destroyed) {
				return;
			}

			if (engine.placeholderResId == 0) {
				return;
			}
			final Bitmap thumbnail = decodeBitmap(
					new ResourceImageSource(context, engine.placeholderResId), width, height, RequestBuilder.ScaleType.CENTER);

			builder.loader.runOnMainThread(new Runnable() {
				@Override
				public void run() {
					// Checked again on the main thread because the loader can be destroyed after
					// posting.
					if (engine.destroyed) {
						return;
					}
					if (thumbnail != null) {
						builder.target.onResourceReady(BitmapRequest.this.source, thumbnail);
					}
					if (listener != null) {
						ThumbnailCallback callback = (ThumbnailCallback) listener;
						callback.progressBar.setVisibility(View.GONE);
						callback.thumbnail.setImageResource(ResourceIds.loading_thumbnail);
					}
				}
			});

		} catch (Exception anotherEx) {
			anotherEx.printStackTrace();
		}
	}

	/**
	 * Posts the bitmap to the target on the main thread unless the loader is destroyed; if posting
	 * itself throws, it falls back to deliverError.
	 */
	public void deliverResult(final Bitmap bitmap) {
		try {
			if (engine.destroyed) {
				return;
			}

			builder.loader.runOnMainThread(new Runnable() {
				@Override
				public void run() {

					if (engine.destroyed) {
						return;
					}

					// Second staleness check, because a newer request for the same target may have
					// been recorded after this one was posted.
					if (engine.isCacheStale(target, BitmapRequest.this)) {
						return;
					}

					if (bitmap != null) {
						builder.target.onResourceReady(BitmapRequest.this.source, bitmap);
					}
					// Any non-null listener must be a ThumbnailCallback, or the cast throws.
					if (listener != null) {
						((ThumbnailCallback) listener).progressBar.setVisibility(View.GONE);
					}
				}
			});
		} catch (Exception ex) {
			ex.printStackTrace();
			deliverError(ex);
		}
	}

	/**
	 * Listener type carried by the builder; the delivery code casts it to ThumbnailCallback, so
	 * only that subtype works.
	 */
	public static interface RequestListener {
		void onComplete();
	}

}

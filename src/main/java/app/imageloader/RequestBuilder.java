/*
 * Collects options for one image load and turns them into BitmapRequests. into stores the target
 * and listener, then either submits at once at -1x-1 for NON or asks the target for its size and
 * submits when ViewSizeCallback relays it. submit records the request with the loader and serves
 * memory hits immediately. Otherwise it blanks the target and queues the request on the loader's
 * executor.
 */
package app.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import app.guide.ui.ThumbnailCallback;
import app.util.TextBuilder;

public class RequestBuilder {

	public ImageLoader loader;
	public ImageSource source;
	public ImageTarget target;
	public BitmapRequest.RequestListener listener;

	public ScaleType scaleType = ScaleType.NON;
	public Bitmap.Config config = Bitmap.Config.ARGB_8888;
	/**
	 * When true, the target is cleared before a background load starts.
	 */
	public boolean cacheEnabled = true;
	// Loads are never animated; callers may still ask for none.
	public boolean animate;

	public RequestBuilder(Context context, ImageLoader loader, ImageSource source) {
		this.loader = loader;
		this.source = source;
	}

	public void into(ImageView imageView) {
		into(new ImageViewTarget(imageView), null);
	}

	/**
	 * Returns without loading if the loader is destroyed, though target and listener are still
	 * stored.
	 */
	public void into(ImageTarget target, BitmapRequest.RequestListener listener) {
		this.target = target;
		this.listener = listener;
		if (loader.destroyed) {
			return;
		}
		if (!scaleType.equals(ScaleType.NON)) {
			target.setOnDetermineSizeListener(new ViewSizeCallback(target));
		} else {
			submit(-1, -1);
		}
	}

	public RequestBuilder centerCrop() {
		scaleType = ScaleType.CENTER_CROP;
		return this;
	}

	public Bitmap getMemoryBitmap(BitmapRequest request) {
		if (loader.loadingEnabled) {
			return loader.memoryCache.getBitmap(request);
		} else {
			return null;
		}
	}


	/**
	 * Creates a BitmapRequest for the given size and hands it to the loader
	 */
	public final void submit(int width, int height) {
		// Width 0 means the view had no usable size, so the error path shows the placeholder
		// instead of loading.
		BitmapRequest request = new BitmapRequest(this, source, width, height);

		if (width == 0) {
			request.deliverError(new RuntimeException("Incorrect view size [width=" + width + ", height=" + height + "]"));
			return;
		}

		// Recorded with the loader for this target before any result can be delivered.
		loader.putCache(target, request);

		Bitmap memory = getMemoryBitmap(request);
		if (memory != null) {
			TextBuilder.create("Get bitmap ").append(request.source.toString()).append(" from MemoryCache (request = ")
					.append(request.hashCode()).append(")").toString();
			request.deliverResult(memory);
		} else {
			// The listener hears onComplete before the background load starts and must be a
			// ThumbnailCallback.
			if (listener != null) {
				((ThumbnailCallback) listener).onComplete();
			}
			if (cacheEnabled) {
				// clear the target while the bitmap is loading
				request.target.onResourceReady(source, null);
			}
			TextBuilder.create("Get bitmap ").append(request.source.toString()).append(" from Source (request = ")
					.append(request.hashCode()).append(")").toString();
			if (!loader.destroyed) {
				loader.executor.execute(request);
			}
		}
	}

	public static enum ScaleType {
		NON,
		CENTER,
		CENTER_CROP,
		CENTER_LOWER_RATIO,
		CENTER_TO_WIDTH,
		SCALE_ONLY_DOWNSIZE
	}

	/**
	 * Marker handed to the target; ImageViewTarget casts it back and calls outer.submit, while the
	 * constructor keeps nothing from its target argument.
	 */
	public class ViewSizeCallback implements ImageTarget.SizeListener {

		// Builder that submits the request once the view size is known
		public final RequestBuilder outer = RequestBuilder.this;

		public ViewSizeCallback(ImageTarget target) {
		}

	}
}

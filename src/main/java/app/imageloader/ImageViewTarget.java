/*
 * Adapts an ImageView to ImageTarget: it sets delivered bitmaps on the view and reports the view's
 * size to RequestBuilder, waiting for layout when needed. The view is held through a
 * SoftReference, so each use checks for null and does nothing once the view has been collected.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

import app.util.TextBuilder;

public class ImageViewTarget implements ImageTarget {

	public SoftReference<ImageView> imageViewRef;
	public final String description;
	/**
	 * Captured at construction so hashCode stays the same even after the view reference is
	 * cleared.
	 */
	public final int viewHash;

	public ImageViewTarget(ImageView imageView) {
		super();
		this.imageViewRef = new SoftReference<>(imageView);
		this.viewHash = imageView.hashCode();
		// Description reads as ClassName[resource name]; a view without a resource id makes the
		// lookup throw, leaving null inside the brackets.
		StringBuilder builder = new StringBuilder();
		builder.append(imageView.getClass().getSimpleName()).append("[");
		String viewName;
		try {
			int id = imageView.getId();
			viewName = imageView.getContext().getResources().getResourceName(id);
		} catch (Exception ex) {
			ex.printStackTrace();
			viewName = null;
		}
		description = TextBuilder.concat(builder, viewName, "]");
	}

	@Override
	public void onResourceReady(ImageSource source, Bitmap bitmap) {
		if (imageViewRef.get() != null) {
			imageViewRef.get().setImageBitmap(bitmap);
		}
	}

	@Override
	public int hashCode() {
		return viewHash;
	}

	@Override
	public void setOnDetermineSizeListener(final SizeListener listener) {
		if (this.imageViewRef.get() != null) {
			final ImageView view = this.imageViewRef.get();
			int width = view.getWidth();
			int height = view.getHeight();
			// Zero size means the view is not laid out yet, so a pre-draw listener waits and
			// removes itself once either side is positive. If only the height becomes known,
			// submit receives width 0 and RequestBuilder reports an error.
			if (width == 0 || height == 0) {
				ViewTreeObserver vto = view.getViewTreeObserver();
				vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
					@Override
					public boolean onPreDraw() {
						int width = view.getWidth();
						int height = view.getHeight();
						if (width > 0 || height > 0) {
							ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
							viewTreeObserver.removeOnPreDrawListener(this);
							((RequestBuilder.ViewSizeCallback) listener).outer.submit(width, height);
						}
						// Lets the current draw pass proceed, including the one where the size is first
						// known.
						return true;
					}
				});
			} else {
				((RequestBuilder.ViewSizeCallback) listener).outer.submit(width, height);
			}
		}
	}

	@Override
	public String toString() {
		return this.description;
	}
}

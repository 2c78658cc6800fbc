/*
 * Draws a single bitmap centered at its own pixel size and supplies the view's size to an image
 * loader request. The size callback fires at once if both dimensions are known. Otherwise it is
 * kept until onLayout sees a nonzero dimension, and detaching or reset drops it.
 */
package com.drabedex.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import app.imageloader.ImageTarget;
import app.imageloader.RequestBuilder;
import app.imageloader.ImageSource;

public class SimpleImageView extends View implements ImageTarget {
    public SimpleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Filtering and anti-aliasing are off, so the bitmap is drawn with unsmoothed pixels.
        paint.setFilterBitmap(false);
        paint.setAntiAlias(false);
    }

    @Override
    public void onResourceReady(ImageSource imageSource, Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        determineSizeListener = null;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if(bitmap != null) {
            // Centers without scaling: a 100x80 view with a 40x20 bitmap draws at (30, 30). A
            // larger bitmap gets negative offsets and is cropped on both sides.
            canvas.drawBitmap(bitmap, getWidth() * 0.5F - bitmap.getWidth() * 0.5F, getHeight() * 0.5F - bitmap.getHeight() * 0.5F, paint);
        }
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int w = getWidth();
        int h = getHeight();

        // Deliver the pending size request once the view has a size
        if (determineSizeListener != null && (w > 0 || h > 0)) {
            ((RequestBuilder.ViewSizeCallback) determineSizeListener).outer.submit(w, h);
            determineSizeListener = null;
        }
    }

    @Override
    public void setOnDetermineSizeListener(SizeListener listener) {
        int w = getWidth();
        int h= getHeight();
        // Both dimensions must be nonzero to submit at once; otherwise the request waits for
        // layout.
        if(w!=0 && h!=0) {
            ((RequestBuilder.ViewSizeCallback) listener).outer.submit(w, h);
        }
        else {
            determineSizeListener = listener;
        }
    }

    public void reset() {
        bitmap = null;
        determineSizeListener = null;
    }

    public Bitmap bitmap;

    public Paint paint = new Paint();
    public SizeListener determineSizeListener;
}

/*
 * Circular ripple shape. It composites a fill and a ripple circle in an offscreen layer, cuts them
 * to a circle with an alpha mask bitmap in DST_OUT mode, and can draw a shadow bitmap underneath.
 * The mask and shadow bitmaps are decoded once and shared across instances through soft
 * references, so they are decoded again only after the garbage collector clears them. Passing -1
 * as the background id means attach loads no nine-patch.
 */
package ui.ripple;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import androidx.annotation.NonNull;

import ui.RippleRes;

import app.security.CommonUtils;

import java.lang.ref.SoftReference;

@SuppressWarnings("FieldCanBeLocal")
public class CircleRippleShape
        extends AbstractRippleShape
{
    /**
     * Static soft caches shared by every instance of this shape.
     */
    public static SoftReference<Bitmap> cachedShadow;
    public static SoftReference<Bitmap> cachedMask;

    public final Paint shadowPaint;
    public final Paint maskPaint;

    public Bitmap shadow;
    public Bitmap mask;

    public CircleRippleShape(Context context)
    {
        super(context, -1);

        // Speeds are pixels added to the radius per animation frame at 16 ms pacing.
        spreadSpeed = CommonUtils.dpToPixels(2, context);
        exitSpeed = CommonUtils.dpToPixels(4, context);

        //mask
        if (cachedMask==null || cachedMask.get()==null)
        {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ALPHA_8 keeps only the alpha channel, which is all the DST_OUT mask uses.
            options.inPreferredConfig = Bitmap.Config.ALPHA_8;
            mask = BitmapFactory.decodeResource(context.getResources(), RippleRes.ripple_circle_mask, options);
            cachedMask = new SoftReference<>(mask);
        }
        else
            mask = cachedMask.get();

        //shadow
        if (cachedShadow == null || cachedShadow.get() == null)
        {
            shadow = BitmapFactory.decodeResource(context.getResources(), RippleRes.ripple_circle_shadow);
            cachedShadow = new SoftReference<>(shadow);
        }
        else
            shadow = cachedShadow.get();

        shadowPaint = new Paint();
        shadowPaint.setFilterBitmap(true);

        maskPaint = new Paint();
        maskPaint.setFilterBitmap(true);
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        // detach nulls both bitmaps, so a detached shape draws nothing.
        if (shadow==null || mask==null)
            return;

        if (!flat && shadowEnabled)
            canvas.drawBitmap(shadow, null, this.bounds, shadowPaint);

        // The layer confines the DST_OUT mask to the fill and the ripple, so the shadow drawn
        // before it is left as it is.
        int saveTo = canvas.saveLayer(0,0,bounds.width(), bounds.height(), null, Canvas.ALL_SAVE_FLAG);

        // Non-flat shapes always show the fill; flat shapes show it only once the ripple radius
        // has started to grow.
        if (!flat)
            canvas.drawRect(0, 0, bounds.width(), bounds.height(), fillPaint);
        else if (radius>0)
        {
            canvas.drawRect(0, 0, bounds.width(), bounds.height(), fillPaint);
        }
        if (centerX != -1 && centerY != -1)
            canvas.drawCircle(centerX, centerY, radius, ripplePaint);

        // DST_OUT erases destination pixels wherever the mask is opaque, so the mask's opaque area
        // marks what is removed.
        canvas.drawBitmap(mask, null, bounds, maskPaint);

        canvas.restoreToCount(saveTo);
    }

    /**
     * Covered only when the circle's bounding square reaches all four edges; on 100x100 bounds
     * centred at 50,50 a radius of 50 is enough. This check has no 10 px slack and no pressed
     * shortcut.
     */
    @Override
    public boolean isCovered()
    {
        float w = bounds.width();
        float h = bounds.height();
        return centerX -radius <= 0 && centerX +radius >= w && centerY -radius <= 0 && centerY +radius >= h;
    }

    @Override
    public void detach()
    {
        super.detach();

        // Drops this instance's references; the static caches keep theirs until they are softly
        // cleared.
        shadow = null;
        mask = null;
    }

    @Override
    public void setBounds(Rect bounds)
    {
        this.bounds = bounds;
    }
}

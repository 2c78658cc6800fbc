/*
 * Rectangular ripple shape, optionally with rounded corners, drawn over a nine-patch shadow
 * background whose padding insets the fill rectangle. The ripple circle is clipped to that
 * rectangle. setBounds must come after attach, because it uses the background and padding that
 * attach loads.
 */
package ui.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.View;

import androidx.annotation.NonNull;

import ui.RippleRes;

import app.security.CommonUtils;

public class RectRippleShape
        extends AbstractRippleShape
{
    public RectF rect;

    public int cornerRadius;
    public boolean rounded;

    public RectRippleShape(Context context)
    {
        super(context, RippleRes.ripple_shadow_rectangle);
        // 2 dp corner radius for the rounded fill.
        this.cornerRadius = CommonUtils.dpToPixels(2, context);

        spreadSpeed = CommonUtils.dpToPixels(3, context);
        exitSpeed = CommonUtils.dpToPixels(4, context);
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        // Non-flat shapes draw the shadow (when enabled) and the fill on every frame; flat shapes
        // draw the fill only after the ripple starts to grow.
        if (!flat)
        {
            if (shadowEnabled)
                background.draw(canvas);

            if (rounded)
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
            else
                canvas.drawRect(rect, fillPaint);
        }
        else if (radius > 0)
        {
            if (rounded)
                canvas.drawRoundRect(rect, cornerRadius, cornerRadius, fillPaint);
            else
                canvas.drawRect(rect, fillPaint);
        }

        if (centerX != -1 && centerY != -1)
        {
            // save and restore limit the clip to the ripple circle, so later drawing on this
            // canvas is not clipped.
            canvas.save();
            if (rounded)
            {
                // The path is created once and rewound on later frames, so no path is allocated
                // per draw.
                if (clipPath == null)
                    clipPath = new Path();
                else
                    clipPath.rewind();
                clipPath.addRoundRect(rect, 5, 5, Path.Direction.CW);

                canvas.clipPath(clipPath, Region.Op.INTERSECT);
            }
            else
                canvas.clipRect(rect);

            canvas.drawCircle(centerX, centerY, radius, ripplePaint);
            canvas.restore();
        }
    }

    public Path clipPath;

    @Override
    public void attach(RippleDrawable target)
    {
        super.attach(target);
        if (rippleDrawable.anchorView != null)
            rippleDrawable.anchorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public void setBounds(Rect bounds)
    {
        this.bounds = bounds;
        // background must already be loaded by attach; setBounds before attach has no background
        // to size.
        this.background.setBounds(bounds);

        // With a shadow, the fill is inset by the nine-patch padding so the shadow shows around
        // it; bounds 200x80 with padding 4 on every side give rect 4,4,196,76. Without a shadow
        // the rect fills the bounds.
        if (shadowEnabled)
            this.rect = new RectF(
                    padding.left,
                    padding.top,
                    bounds.width() - padding.right,
                    bounds.height() - padding.bottom);
        else
            this.rect = new RectF(
                    0,
                    0,
                    bounds.width(),
                    bounds.height());
    }
}

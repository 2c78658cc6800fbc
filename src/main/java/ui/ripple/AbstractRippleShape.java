/*
 * Shared state and behaviour for the ripple shapes that RippleDrawable draws: fill and ripple
 * paints, the centre and radius of the growing circle, and the pressed and animating flags.
 * RippleDrawable's touch handler and animation callback read and write these fields directly.
 * attach links a drawable, loads an optional nine-patch background with its padding, and derives
 * the ripple colour. reset and finishRipple return the ripple to idle, and finishRipple also posts
 * a click once.
 */
package ui.ripple;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;

public abstract class AbstractRippleShape
        implements RippleShape
{
    public Rect padding;
    public Context context;

    public Paint fillPaint, ripplePaint;
    public boolean animating = false;
    public boolean pressed;

    public Rect bounds;

    public float radius = 0;
    /**
     * A value of -1 for both centre coordinates means no ripple is in progress; subclasses skip
     * drawing the circle while either one is -1.
     */
    public float centerX = -1, centerY = -1;
    public RippleDrawable rippleDrawable;
    public boolean flat = false; // material-like flat background fill
    public float spreadSpeed = 10;
    public float exitSpeed = 10;
    public boolean shadowEnabled = true;
    public NinePatchDrawable background;
    public boolean originFromTouch = true;
    public int backgroundResId;
    public boolean customColor;

    public AbstractRippleShape(Context context, int backgroundResId)
    {
        this.context = context;
        this.backgroundResId = backgroundResId;

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(0xFF0E94C4);

        ripplePaint = new Paint();
        ripplePaint.setAntiAlias(true);
    }

    /**
     * Reports whether the circle has grown past the edge farthest from its centre, plus 10 px of
     * slack; with width 100 and centerX 30, w = max(30, 70) + 10 = 80. After release, a radius
     * above twice the smaller of w and h also counts as covered.
     */
    public boolean isCovered()
    {
        float w = Math.max(this.centerX, bounds.width()-this.centerX) + 10;
        float h = Math.max(this.centerY, bounds.height()-this.centerY) + 10;

        if (pressed && radius > 2*Math.min(w, h))
            return true;

        return radius >= w && radius >= h;
    }

    public void reset()
    {
        if (rippleDrawable==null)
            return;

        // Full alpha undoes the fade-in that the animation callback applies to flat shapes.
        fillPaint.setAlpha(255);
        radius = 0;

        centerX = centerY = -1;

        rippleDrawable.invalidateSelf();
    }

    public void finishRipple()
    {
        if (rippleDrawable==null)
            return;

        fillPaint.setAlpha(255);
        radius = 0;

        centerX = centerY = -1;

        final RippleDrawable rd = rippleDrawable;
        rd.invalidateSelf();
        // No click is posted when a long click already consumed the gesture. The flag is set
        // before posting, so repeated calls in the same gesture post only one click.
        if (!rd.longPressed)
        {
            rd.longPressed = true;
            rd.performClickLater();
        }

    }

    @Override
    public void setBounds(Rect bounds)
    {
        this.bounds = bounds;
    }

    @Override
    public void detach()
    {
        this.rippleDrawable = null;
    }

    @Override
    public void attach(RippleDrawable rippleDrawable)
    {
        this.rippleDrawable = rippleDrawable;
        padding = new Rect();

        // With -1 no background is loaded: background stays null and padding stays an empty Rect.
        if (this.backgroundResId!=-1)
        {
            //noinspection ConstantConditions
            background = (NinePatchDrawable) rippleDrawable.context.getResources().getDrawable(this.backgroundResId);
            background.setFilterBitmap(true);
            background.getPadding(padding);
        }

        // Unless a colour was set explicitly, the ripple colour is the fill colour darkened by 30
        // per channel, so the fill colour must be set before attach.
        if (!customColor)
        {
            ripplePaint.setColor(RippleDrawable.darkenColor(fillPaint.getColor()));
        }
    }
}

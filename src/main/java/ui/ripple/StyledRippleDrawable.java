/*
 * RippleDrawable configured from a style resource. The constructor reads the RippleEffect
 * attributes, and applyAttributes builds the shape the style names, copies colour, flat, shadow
 * and touch-origin settings onto it, then installs and attaches it. With styleId -1 no shape is
 * created.
 */
package ui.ripple;

import android.content.res.TypedArray;
import android.view.View;

import ui.RippleAttrs;

public class StyledRippleDrawable
        extends RippleDrawable
{
    public StyledRippleDrawable(View anchorView, int styleId, boolean touchEnabled)
    {
        super(anchorView, null, touchEnabled);
        if (styleId != -1)
        {
            TypedArray a = context.obtainStyledAttributes(styleId, RippleAttrs.RippleEffect);
            applyAttributes(a);
        }
    }

    public AbstractRippleShape shape2;

    public void applyAttributes(TypedArray a)
    {
        // Shape codes: 0 is a plain rectangle, 1 a rounded rectangle and 2 a circle; any other
        // value leaves shape2 null, and a missing attribute keeps the current shape2.
        int shapeId = a.getInt(RippleAttrs.RippleEffect_rippleShape, -1);
        if (shapeId != -1)
        {
            if (shapeId == 1)
            {
                RectRippleShape shape = new RectRippleShape(context);
                this.shape2 = shape;
                shape.rounded = true;
            }
            else if (shapeId == 2)
                shape2 = new CircleRippleShape(context);
            else if (shapeId == 0)
                shape2 = new RectRippleShape(context);
            else
                shape2 = null;
        }

        // Only indices present in the style are visited, so attributes the style leaves out keep
        // the shape's defaults.
        for (int i = 0, l = a.getIndexCount(); i < l; i++)
        {
            int attr = a.getIndex(i);
            if (attr == RippleAttrs.RippleEffect_rippleEffectColor)
            {
                // customColor keeps attach from replacing this ripple colour with the darkened
                // fill colour.
                shape2.ripplePaint.setColor(a.getColor(attr, 0));
                shape2.customColor = true;
            }
            else if (attr == RippleAttrs.RippleEffect_rippleShapeColor)
                shape2.fillPaint.setColor(a.getColor(attr, 0));
            else if (attr == RippleAttrs.RippleEffect_rippleFlat)
                shape2.flat = a.getBoolean(attr, false);
            else if (attr == RippleAttrs.RippleEffect_rippleShapeShadow)
                shape2.shadowEnabled = a.getBoolean(attr, false);
            else if (attr == RippleAttrs.RippleEffect_rippleAnimPositionFromTouch)
                shape2.originFromTouch = a.getBoolean(attr, true);
        }
        // attach runs after all attributes are applied, so the default ripple colour comes from
        // the final fill colour.
        shape = shape2;
        shape2.attach(this);
    }
}

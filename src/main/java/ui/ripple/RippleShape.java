/*
 * Contract a RippleDrawable uses to attach a shape, pass it bounds, draw it and detach it.
 */
package ui.ripple;

import android.graphics.Canvas;
import android.graphics.Rect;

public interface RippleShape
{
    void attach(RippleDrawable target);
    void detach();

    void draw(Canvas canvas);

    void setBounds(Rect rect);
}

/*
 * Draws a horizontal progress fill over the left part of its bounds.
 */
package app.translation;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public class ProgressBarDrawable extends Drawable {

    public Paint fillPaint;
    public Paint backgroundPaint;
    public Rect bounds;
    /**
     * Expected to be between 0 and 1; the fill width is the bounds width times this value, so a
     * 200 px width at 0.25 fills 50 px.
     */
    public float fraction; // 0 to 1

    public ProgressBarDrawable(float fraction) {
        this.fraction = fraction;

        fillPaint = new Paint();
        fillPaint.setColor(0xff005ca8);
        // Applied after setColor, so this alpha of 80 replaces the colour's full alpha.
        fillPaint.setAlpha(80);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(0xff505050);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(
                0, 0, bounds.width() * fraction, bounds.height(), fillPaint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public void setAlpha(int alpha) {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return 0;
    }
}

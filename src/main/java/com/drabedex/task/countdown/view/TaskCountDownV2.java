/*
 * Draws a countdown ring using paints only: a faint full-circle track, a progress arc starting at
 * twelve o'clock, a dot with a halo at the arc's end, and two centred lines of text. The arc
 * follows angle rather than position. setProgress jumps straight to a new value, while
 * animateProgress moves angle toward position in steps that animationTask runs on animation
 * frames. Both methods fill the text with formatted times unless useCustomText is set, and both
 * rebuild timeText. The ring's rectangle is computed in onLayout, so a layout pass has to run
 * before onDraw.
 */
package com.drabedex.task.countdown.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.time.TimeFormatter;
import app.security.CommonUtils;
import app.core.countdown.styles.Styleables;

public class TaskCountDownV2 extends View
{
    public Paint    bigTextPaint;
    public Paint    smallTextPaint;
    public Paint    circlePaint;
    public Paint    haloPaint;
    public Paint    trackPaint;
    public Paint    progressPaint;
    public RectF    bounds;
    public String   smallText;
    public String   bigText;
    public float    strokeWidth = 40.0F;
    public int      position;
    /**
     * Measured in the same units as position, not degrees; onDraw converts it, and during an
     * animation it trails position until the task catches up.
     */
    public float    angle;
    /**
     * Amount angle changes per animation step, in position units; its sign gives the direction.
     */
    public float    velocity;
    public int      maxPosition;
    public int      animTime = 320;
    /**
     * Delay in milliseconds between animation steps; animateProgress sets it to 24, or to as much
     * as 100 for slow moves.
     */
    public int      frameDelay = 24;
    public String   timeText;

    public TaskCountDownV2(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        this.smallText    = "";
        this.bigText      = "";

        TypedArray a = context.obtainStyledAttributes(attrs, Styleables.TaskCountDown);

        int textColor = a.getColor(Styleables.TaskCountDown_textColor, Color.BLACK);

        bigTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bigTextPaint.setTextSize(a.getDimension(Styleables.TaskCountDown_bigTextHeight, 44));
        bigTextPaint.setColor(textColor);
        bigTextPaint.setTextAlign(Paint.Align.CENTER);

        smallTextPaint = new Paint(bigTextPaint);
        smallTextPaint.setColor(textColor);
        smallTextPaint.setTextSize(a.getDimension(Styleables.TaskCountDown_smallTextHeight, 26));

        if(!this.isInEditMode()) {
            try {
                bigTextPaint.setTypeface(CommonUtils.getLightTypeface(context));
                smallTextPaint.setTypeface(CommonUtils.getLightTypeface(context));
            } catch (Exception e) {
            }
        }

        // The stroke width defaults to 12dp in pixels and is used by the track and progress arcs;
        // the dot, the halo and the layout inset are scaled from it. The colour defaults are
        // packed ARGB ints.
        this.strokeWidth   = a.getDimension(Styleables.TaskCountDown_strokeWidth, CommonUtils.dpToPixels(12.0F, context));
        int circleColor     = a.getColor(Styleables.TaskCountDown_circleColor, -7003098);
        int backgroundColor = a.getColor(Styleables.TaskCountDown_circleBackgroundColor, -16777216);
        // The flag value 1 is Paint.ANTI_ALIAS_FLAG.
        this.circlePaint = new Paint(1);
        this.circlePaint.setColor(circleColor);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.haloPaint = new Paint(1);
        this.haloPaint.setColor(circleColor);
        this.haloPaint.setAlpha(128);
        this.haloPaint.setStyle(Paint.Style.FILL);
        this.trackPaint = new Paint(1);
        this.trackPaint.setColor(backgroundColor);
        this.trackPaint.setAlpha(60);
        this.trackPaint.setStrokeWidth(this.strokeWidth);
        this.trackPaint.setStyle(Paint.Style.STROKE);
        this.progressPaint = new Paint(1);
        this.progressPaint.setColor(circleColor);
        this.progressPaint.setStrokeWidth(this.strokeWidth);
        this.progressPaint.setStyle(Paint.Style.STROKE);
        a.recycle();
    }

    @Override
    public void onDraw(Canvas c)
    {
        // For example, angle 15 with maxPosition 60 gives 90°, which is 0 radians after the -90°
        // shift, so the dot lands at the right end of the ring. The shift places zero progress at
        // twelve o'clock.
        float angleDegrees = this.angle / (float)this.maxPosition * 360.0F;
        float radians = (float)Math.toRadians((double)(angleDegrees - 90.0F));
        double cx = (double)this.bounds.centerX();
        double cosRadians = Math.cos((double)radians);
        // The full width and height are halved below to give the ring's radii, so the dot stays on
        // the arc even when bounds is not square.
        double halfWidth = (double)this.bounds.width();
        cx += halfWidth * 0.5D * cosRadians;
        double cy = (double)this.bounds.centerY();
        double sinRadians = Math.sin((double)radians);
        double halfHeight = (double)this.bounds.height();
        cy += halfHeight * 0.5D * sinRadians;
        c.drawArc(this.bounds, 0.0F, 360.0F, false, this.trackPaint);
        c.drawArc(this.bounds, -90.0F, angleDegrees, false, this.progressPaint);
        // The half-transparent halo, of radius 1.5 times the stroke width, is drawn first, and the
        // solid dot of 0.8 times is drawn over it.
        c.drawCircle((float)cx, (float)cy, this.strokeWidth * 1.5F, this.haloPaint);
        c.drawCircle((float)cx, (float)cy, this.strokeWidth * 0.8F, this.circlePaint);
        this.drawLabels(c);
    }

    public void drawLabels(Canvas c)
    {
        float yOffset = this.bounds.centerY() + this.bigTextPaint.getFontMetrics().descent;
        c.drawText(this.bigText, this.bounds.centerX(), yOffset, this.bigTextPaint);
        c.drawText(this.smallText, this.bounds.centerX(), yOffset + this.smallTextPaint.getTextSize(), this.smallTextPaint);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        // An inset of 1.6 times the stroke width keeps the halo, which reaches 1.5 times the
        // stroke width past the ring's path, inside the view.
        float pad = this.strokeWidth * 1.6F;
        this.bounds = new RectF(pad, pad, (float)this.getWidth() - pad, (float)this.getHeight() - pad);
    }

    public int getPosition()
    {
        return this.position;
    }

    public int getMaxPosition()
    {
        return this.maxPosition;
    }

    public void setProgress(int newPosition, int newMaxPosition)
    {
        // A call with unchanged values returns without a redraw. Nothing is clamped here, unlike
        // in animateProgress, and postInvalidate lets this be called from a thread other than the
        // UI thread.
        if(this.position != newPosition || this.maxPosition != newMaxPosition) {
            this.position = newPosition;
            this.angle = (float)newPosition;
            this.maxPosition = newMaxPosition;
            if(!this.useCustomText) {
                this.bigText = TimeFormatter.formatSeconds(this.position);
                this.smallText = TimeFormatter.formatSeconds(this.maxPosition);
            }

            // timeText is rebuilt from the current text, whether custom or formatted.
            this.timeText = this.bigText + "/" + this.smallText;
            this.postInvalidate();
        }
    }

    public void setAnimTime(int animTime) {
        this.animTime = animTime;
    }

    public boolean useCustomText = false;

    public void setUseCustomText(boolean useCustomText)
    {
        this.useCustomText = useCustomText;
    }

    public void setSmallText(String text)
    {
        this.smallText = text;
    }

    public void setBigText(String text)
    {
        this.bigText = text;
    }

    public void animateProgress(int newPosition, int newMaxPosition) {
        if(this.position != newPosition || this.maxPosition != newMaxPosition) {
            // A position above the maximum is clamped to it; negative values are not clamped.
            if (newPosition > newMaxPosition) {
                newPosition = newMaxPosition;
            }

            int clampedPosition = newPosition;
            // Only a change in the clamped position starts an animation; a call that changes only
            // newMaxPosition updates nothing.
            if (this.position != clampedPosition) {
                // The animation starts from the previous position, not from the angle an earlier
                // animation had reached. Removing the pending task keeps that earlier animation
                // from stepping angle at the same time.
                this.angle = (float)this.position;
                this.position = clampedPosition;
                this.maxPosition = newMaxPosition;
                this.removeCallbacks(this.animationTask);
                if(!this.useCustomText) {
                    this.bigText = TimeFormatter.formatSeconds(this.position);
                    this.smallText = TimeFormatter.formatSeconds(this.maxPosition);
                }

                this.timeText = this.bigText + "/" + this.smallText;
                float delta = (float)this.position - this.angle;
                // velocity aims to cover delta in animTime/24 steps. If that step is smaller than
                // maxPosition/360, one degree of the ring, velocity is raised to one degree and
                // frameDelay is stretched, up to 100 ms. For example, animTime 320 and a move from
                // 10 to 20 with maximum 3600 give 13.33 steps and velocity 0.75; one degree is 10,
                // so velocity becomes 10 and frameDelay becomes min(320, 100) = 100. A move from 0
                // to 60 with maximum 60 gives velocity 4.5, which is above 1/6, so frameDelay
                // stays 24.
                float angleOnTime = (float)this.animTime / 24.0F;
                float secondTime = (float)newMaxPosition / 360.0F;
                this.velocity = delta / angleOnTime;
                if(this.velocity != 0.0F && Math.abs(this.velocity) < secondTime) {
                    this.velocity = this.velocity > 0.0F?secondTime:-1.0F * secondTime;
                    this.frameDelay = Math.min((int)((float)this.animTime / (Math.abs(delta) / Math.abs(this.velocity))), 100);
                } else {
                    this.frameDelay = 24;
                }

                ViewCompat.postOnAnimation(this, this.animationTask);
            }
        }
    }

    public final Runnable animationTask = new Runnable() {
        public void run() {
            TaskCountDownV2 view = TaskCountDownV2.this;
            // Each run moves angle by velocity. Once angle reaches or passes position in the
            // direction of travel, it snaps to position and the task stops reposting itself;
            // otherwise it reschedules itself after frameDelay. Every run asks for a redraw,
            // including the last one.
            view.angle = view.angle + view.velocity;
            if(TaskCountDownV2.this.velocity >= 0.0F && TaskCountDownV2.this.angle >= (float)TaskCountDownV2.this.position) {
                TaskCountDownV2.this.angle = (float)TaskCountDownV2.this.position;
            } else if(TaskCountDownV2.this.velocity < 0.0F && TaskCountDownV2.this.angle <= (float)TaskCountDownV2.this.position) {
                TaskCountDownV2.this.angle = (float)TaskCountDownV2.this.position;
            } else {
                ViewCompat.postOnAnimationDelayed(TaskCountDownV2.this, this, (long)TaskCountDownV2.this.frameDelay);
            }

            ViewCompat.postInvalidateOnAnimation(TaskCountDownV2.this);
        }
    };

    public String getTime()
    {
        // timeText stays null until setProgress or animateProgress changes a value.
        return this.timeText;
    }
}

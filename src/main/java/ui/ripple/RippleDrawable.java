/*
 * Drawable that is also its anchor view's touch listener, turning touches into a ripple animation,
 * clicks and long clicks. ACTION_DOWN sets the shape's centre and starts a Handler loop whose
 * callback grows the radius every 16 ms until the shape reports it is covered. ACTION_UP marks the
 * shape pressed, and the click is posted once the release and the coverage have both happened.
 * Long presses come from a GestureDetector and post a LongPressRunnable. Drawing is delegated to
 * the RippleShape, which gets its bounds through onBoundsChange.
 */
package ui.ripple;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.view.GestureDetectorCompat;

import app.security.CommonUtils;

@SuppressWarnings({"deprecation","WeakerAccess"})
public class RippleDrawable
        extends Drawable
        implements View.OnTouchListener
{
    // Touch and animation code casts this to AbstractRippleShape, so every shape used here must
    // extend it.
    public RippleShape shape;

    public GestureDetectorCompat gestureDetector;
    // True once a long click was handled or a click was posted for the current gesture; cleared on
    // each ACTION_DOWN.
    public boolean longPressed = false;
    public Context context;

    public Handler.Callback animCallback = new Handler.Callback()
    {
        @Override
        public boolean handleMessage(Message message)
        {
            long currentTimeMillis = AnimationUtils.currentAnimationTimeMillis();
            // Elapsed time since the previous frame, used below to scale the radius step.
            long timeToDraw = currentTimeMillis - lastAnimTime;
            lastAnimTime = currentTimeMillis;

            int animStage = message.arg1;

            AbstractRippleShape shape = (AbstractRippleShape) RippleDrawable.this.shape;
            if (shape.flat)
            {
                // Flat shapes fade their fill in: alpha 0 while the radius is 0, then 50 more per
                // frame up to 255, so 0, 50, 100, 150, 200, 250, 255.
                if (shape.radius == 0)
                    shape.fillPaint.setAlpha(0);
                else if (shape.fillPaint.getAlpha()<255)
                {
                    int alpha = shape.fillPaint.getAlpha()+50;
                    shape.fillPaint.setAlpha(Math.min(255, alpha));
                }
            }

            // The frame multiplier is clamped to 1..2: a 40 ms gap gives 2.5 and becomes 2, an 8
            // ms gap gives 0.5 and becomes 1, so a late frame at most doubles the step.
            float timeMul = Math.min((float) timeToDraw / 16, 2);
            timeMul = Math.max(timeMul, 1);
            // After release the exit speed applies; for the circle shape that is 4 dp per frame
            // instead of 2 dp.
            float spreadSpeed = (shape.pressed ? shape.exitSpeed : shape.spreadSpeed) * timeMul;
            shape.radius += spreadSpeed;
            if (shape.isCovered())
            {
                shape.fillPaint.setAlpha(255);
                shape.animating = false;
            }
            else
                shape.animating = true;

            // Released and covered: finish now. If coverage came first, ACTION_UP calls
            // finishRipple itself.
            if (!shape.animating && shape.pressed)
            {
                shape.finishRipple();
            }
            boolean continueAnim = shape.animating;
            RippleDrawable.this.invalidateSelf();
            // The next frame is scheduled only while the shape is still animating and the drawable
            // is ready. arg1 counts frames but is only passed along.
            if (continueAnim && RippleDrawable.this.isRippleReady())
            {
                message = handler.obtainMessage(0);
                message.arg1 = animStage + 1;
                handler.sendMessageDelayed(message, 16);
            }
            return true;
        }
    };

    public long lastAnimTime;

    public static boolean canRippleRun(RippleDrawable rippleDrawable)
    {
        return rippleDrawable.isRippleReady();
    }

    // The constructor replaces this Handler with one bound to animCallback; both use the Looper of
    // the thread that creates the drawable.
    public Handler handler = new Handler();
    public View anchorView;
    public Rect bounds;
    public boolean enabled = true;

    public RippleDrawable(View anchorView, RippleShape shape, boolean touchEnabled)
    {
        this.context = anchorView.getContext();
        this.anchorView = anchorView;
        handler = new Handler(animCallback);
        if (touchEnabled)
        {
            anchorView.setOnTouchListener(this);
            anchorView.setClickable(false);
        }

        // A null shape is allowed so a subclass can attach one later, as StyledRippleDrawable
        // does; touch handling, drawing and onBoundsChange expect it to be set by then.
        if (shape!=null)
        {
            this.shape = shape;
            shape.attach(this);
        }

        gestureDetector = new GestureDetectorCompat(context, new GestureListener());
    }

    // Ready only while the drawable has a Callback, as it does when set on a view, and is enabled.
    public final boolean isRippleReady()
    {
        return getCallback()!=null && enabled;
    }

    @Override
    public boolean isStateful()
    {
        return true;
    }



    // Posts the click to the view's queue and checks readiness again when it runs, so a drawable
    // that was detached or disabled in the meantime performs no click.
    public final void performClickLater()
    {
        if (anchorView==null) return;

        anchorView.post(new Runnable()
        {
            @Override
            public void run()
            {
                if (canRippleRun(RippleDrawable.this))
                {
                    anchorView.performClick();
                }
            }
        });
    }

    // Only onLongPress acts. The other callbacks return false, so the detector's result never
    // claims an ordinary event.
    public class GestureListener implements GestureDetector.OnGestureListener
    {
        @Override
        public boolean onDown(MotionEvent event)
        {
            return false;
        }

        @Override
        public void onShowPress(MotionEvent event)
        {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent event)
        {
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent event1, MotionEvent event2, float distanceX, float distanceY)
        {
            return false;
        }

        @Override
        public void onLongPress(MotionEvent event)
        {
            if (anchorView != null)
                anchorView.post(new LongPressRunnable(RippleDrawable.this));
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
        {
            return false;
        }
    }

    // Returns true for DOWN and UP so the view keeps receiving the gesture; for cancel and other
    // actions it returns the gesture detector's result.
    public boolean onTouch(View v, MotionEvent event)
    {
        if (!isRippleReady())
            return false;

        if (!anchorView.isEnabled() || !anchorView.isClickable())
            return false;

        boolean consumed = gestureDetector.onTouchEvent(event);

        int action = event.getAction();
        boolean handled = true;
        switch (action)
        {
            case MotionEvent.ACTION_DOWN :
                longPressed = false;
                // Without bounds the ripple cannot be placed, so the click is posted at once.
                if (hasBounds())
                {
                    if (anchorView.isEnabled())
                    {
                        AbstractRippleShape rippleShape = (AbstractRippleShape) shape;
                        rippleShape.animating = true;
                        rippleShape.pressed = false;
                        rippleShape.radius = 0;
                        if (rippleShape.originFromTouch)
                        {
                            rippleShape.centerX = event.getX();
                            rippleShape.centerY = event.getY();
                        }
                        else
                        {
                            // ripple starts from the middle of the shape
                            rippleShape.centerX = rippleShape.bounds.centerX();
                            rippleShape.centerY = rippleShape.bounds.centerY();
                        }

                        // Queued frames mean the loop is already running and will pick up the new
                        // centre and radius; sending another message would run two loops at once.
                        if (handler.hasMessages(0))
                            performClickLater(); // animation already running: only trigger the click
                        else
                        {
                            lastAnimTime = AnimationUtils.currentAnimationTimeMillis();
                            android.os.Message msg = handler.obtainMessage(0);
                            msg.arg1 = 0;
                            handler.sendMessage(msg);
                        }
                    }
                }
                else
                    performClickLater();
                break;

            case MotionEvent.ACTION_UP     :
                if (hasBounds())
                {
                    // A release inside the bounds marks the shape pressed, so the loop finishes it
                    // when covered, or it finishes now if it is already covered. A release outside
                    // resets the ripple with no click.
                    if (getBounds().contains((int) event.getX(), (int) event.getY()))
                    {
                        AbstractRippleShape rippleShape = (AbstractRippleShape) shape;
                        rippleShape.pressed = true;
                        if (!rippleShape.animating)
                            rippleShape.finishRipple();
                    }
                    else
                    {
                        ((AbstractRippleShape) shape).reset();
                    }
                }
                else
                    ((AbstractRippleShape) shape).reset();
                break;

            case MotionEvent.ACTION_CANCEL :
                ((AbstractRippleShape) shape).reset();
                // Cancel clears the ripple without a click.
                handled = consumed;
                break;

            default :
                handled = consumed;
                break;
        }

        return handled;
    }

    // Alpha and colour filters are ignored; shapes draw with their own paints.
    @Override
    public void setAlpha(int alpha)
    {
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {
    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void onBoundsChange(Rect bounds)
    {
        super.onBoundsChange(bounds);
        // The shape must already be set here, and RectRippleShape also needs its background loaded
        // by attach.
        shape.setBounds(bounds);
        this.bounds = bounds;
    }

    @Override
    public int getIntrinsicWidth()
    {
        // Reports a fixed 36 dp size in both directions.
        return CommonUtils.dpToPixels(36, context);
    }

    @Override
    public int getIntrinsicHeight()
    {
        return CommonUtils.dpToPixels(36, context);
    }

    @Override
    public void draw(@NonNull Canvas canvas)
    {
        if (shape != null && hasBounds())
            shape.draw(canvas);
    }

    // Subtracts 30 from each RGB channel, clamped at 0, and returns an opaque colour, so any input
    // alpha is dropped. 0xFF0E94C4 (14, 148, 196) becomes (0, 118, 166), which is 0xFF0076A6.
    public static int darkenColor(int color)
    {
        int green = (color >> 8) & 0xff;
        int blue = (color >> 0) & 0xff;
        int red = (color >> 16) & 0xff;

        red -= 30; green -= 30; blue -= 30;
        if (red < 0) red = 0;
        if (green < 0) green = 0;
        if (blue < 0) blue = 0;

        return Color.rgb(red,green,blue);
    }

    public final boolean hasBounds()
    {
        return bounds != null;
    }
}

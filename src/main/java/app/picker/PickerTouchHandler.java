/*
 * Turns raw touch events into picker motion. A down in the middle zone checks for a double tap,
 * resets the drag offset and velocity tracker, and stops any running fling or settle; moves scroll
 * the view by the accumulated drag through the orientation's scroller; an up starts a fling or a
 * settle from the measured velocity. Downs in the padded edge zones instead step the selection by
 * one on release. A double tap opens picker input and suppresses dragging and flinging until the
 * next down.
 */
package app.picker;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

public class PickerTouchHandler {
    /**
     * Holds only message 4 as a marker of the double-tap window; the plain Handler has no handling
     * for it, so the message simply expires.
     */
    public Handler handler = new Handler();

    /**
     * Drag distance since the last down, or since a scroller last stepped the selection and zeroed
     * it.
     */
    public ScrollOffset scrollOffset = new ScrollOffset();
    public int lastX;
    public int lastY;

    public VelocityTracker velocityTracker;
    public PickerView view;
    /**
     * Squared so the distance test needs no square root.
     */
    public int doubleTapSlopSquared;
    public boolean doubleTapped;
    public final Rect padding;
    public final int itemHorizontalPadding, itemVerticalPadding;

    /**
     * Set on down and kept until the next down, so a gesture that begins in an edge zone is
     * handled as an edge tap even if the finger leaves it.
     */
    public int touchZone;
    public static final int TOUCH_ZONE_MIDDLE = 0;
    public static final int TOUCH_ZONE_START  = 1;
    public static final int TOUCH_ZONE_END    = 2;

    public MotionEvent downEvent;
    public MotionEvent upEvent;

    public PickerTouchHandler(Context context, PickerView view) {
        this.view = view;
        final int doubleTapSlop = ViewConfiguration.get(context).getScaledDoubleTapSlop();
        doubleTapSlopSquared = doubleTapSlop * doubleTapSlop;
        // The padding Rect reference is taken once; a later loadForeground builds a new Rect that
        // this handler won't see.
        padding = view.getStyle().padding;
        itemHorizontalPadding = view.getStyle().itemHorizontalPadding;
        itemVerticalPadding = view.getStyle().itemVerticalPadding;
    }

    // Touches on the padded edges step the selection instead of scrolling.
    public final int getTouchZone(int x, int y) {
        if (view.isHorizontal()) {
            // E.g. padding.left 10 and item padding 16 put any x below 26 in the start zone.
            if (x < (padding.left + itemHorizontalPadding)) return TOUCH_ZONE_START;
            if (x > (view.getWidth() - padding.right - itemHorizontalPadding)) return TOUCH_ZONE_END;
        } else {
            if (y < (padding.top + itemVerticalPadding)) return TOUCH_ZONE_START;
            if (y > (view.getHeight() - padding.bottom - itemVerticalPadding)) return TOUCH_ZONE_END;
        }
        return TOUCH_ZONE_MIDDLE;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            if (view.isPickerInputActive()) {
                view.clearPickerInput();
            }

            touchZone = getTouchZone(x, y);

            if (touchZone == TOUCH_ZONE_MIDDLE) {
                doubleTapped = false;
                // A pending message 4 means the previous down was within doubleTapTimeout.
                boolean hadTapMessage = handler.hasMessages(4);

                if (hadTapMessage) {
                    handler.removeMessages(4);
                }

                // A pending tap message plus a close, quick second touch counts as a double tap.
                if (downEvent != null && upEvent != null && hadTapMessage) {
                    // The second down must come within doubleTapTimeout of the previous up and
                    // land inside the slop of the previous down; e.g. slop 100 accepts deltas
                    // whose squares sum to under 10000.
                    if ((event.getEventTime() - upEvent.getEventTime()) <= PickerView.doubleTapTimeout) {
                        int deltaX = (int) downEvent.getX() - (int) event.getX();
                        int deltaY = (int) downEvent.getY() - (int) event.getY();
                        doubleTapped = (deltaX * deltaX + deltaY * deltaY < doubleTapSlopSquared);
                    }
                }

                if (doubleTapped) {
                    doubleTapped = true;
                    view.activatePickerInput();
                } else {
                    doubleTapped = false;
                    // Opens a new double-tap window for the next down.
                    handler.sendEmptyMessageDelayed(4, PickerView.doubleTapTimeout);
                }

                // A copy is kept because the framework reuses the event object.
                downEvent = MotionEvent.obtain(event);
                lastX = x;
                lastY = y;
                scrollOffset.offsetX = 0;
                scrollOffset.offsetY = 0;

                // One tracker is reused across gestures and released only on cancel.
                if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
                else velocityTracker.clear();

                velocityTracker.addMovement(event);

                PickerScroller scroller = view.scroller;
                // Dropping pending fling and settle steps makes a touch halt a running animation
                // at its current offset.
                scroller.handler.removeMessages(PickerScroller.ARG_FIRST);
                scroller.handler.removeMessages(PickerScroller.ARG_LAST);
            }
        }
        else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (touchZone == TOUCH_ZONE_MIDDLE) {
                lastX = lastY = 0;
                if (!doubleTapped) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float velocityX = velocityTracker.getXVelocity();
                    float velocityY = velocityTracker.getYVelocity();

                    // Only speed along the picker's axis above 10 px/s counts as a fling; slower
                    // releases just settle.
                    if (Math.abs(view.isHorizontal() ? velocityX : velocityY) > 10) {
                        PickerScroller scroller = view.scroller;
                        scroller.handler.removeMessages(PickerScroller.ARG_LAST);

                        Message message = Message.obtain();
                        message.what = PickerScroller.ARG_FIRST;
                        Bundle data = message.getData();

                        // Both components clamp to ±3000 px/s, capping a fling at about 1500 ms
                        // given the scrollers' half-speed duration.
                        velocityY = velocityY > 0 ? Math.min(velocityY, 3000) : Math.max(velocityY, -3000);
                        velocityX = velocityX > 0 ? Math.min(velocityX, 3000) : Math.max(velocityX, -3000);

                        data.putFloat("ARG_VELOCITY_Y", velocityY);
                        data.putFloat("ARG_VELOCITY_X", velocityX);

                        data.putLong("startTime", SystemClock.uptimeMillis());
                        // Start and last time match, so the first tick measures its frame from the
                        // release.
                        data.putLong("lastTime", SystemClock.uptimeMillis());

                        scroller.handler.sendMessageDelayed(message, 16);
                    } else {
                        view.scroller.scheduleSettle();
                    }
                }

                // Kept for the next down's double-tap test.
                upEvent = MotionEvent.obtain(event);
            } else {
                getTouchZone(x, y);
                if (touchZone == TOUCH_ZONE_START) {
                    // Edge taps act on release and move by one item.
                    view.scrollByOffset(-1);
                } else if (touchZone == TOUCH_ZONE_END) {
                    view.scrollByOffset(1);
                }
            }
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (touchZone == TOUCH_ZONE_MIDDLE) {
                if (!doubleTapped) {
                    velocityTracker.addMovement(event);
                    // Offsets accumulate per-move deltas, and the view scrolls opposite to them,
                    // so dragging right lowers scrollX.
                    scrollOffset.offsetX += x - lastX;
                    scrollOffset.offsetY += y - lastY;

                    if (view.isHorizontal()) {
                        // The cast requires view.scroller to be the subclass that matches the
                        // orientation.
                        PickerHorizontalScroller pickerScroller = (PickerHorizontalScroller) view.scroller;
                        pickerScroller.scrollHorizontalTo(-scrollOffset.offsetX);
                    } else {
                        PickerVerticalScroller pickerScroller = (PickerVerticalScroller) view.scroller;
                        pickerScroller.scrollVerticalTo(-scrollOffset.offsetY);
                    }
                }
                // The last position updates even during a double tap, so the next delta starts
                // from here.
                lastY = y;
                lastX = x;
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
            // After a cancel, the next down obtains a fresh tracker.
            if (velocityTracker != null) {
                velocityTracker.recycle();
                velocityTracker = null;
            }
        }
        // Every event is reported as consumed.
        return true;
    }

    public class ScrollOffset{
        public int offsetX;
        public int offsetY;
    }
}

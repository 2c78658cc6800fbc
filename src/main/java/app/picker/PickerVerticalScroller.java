/*
 * Vertical counterpart of the horizontal scroller, run by the same inherited handler. onFling
 * advances a cosine-decaying fling on vy and scrollY one 16 ms step at a time, onSettle eases
 * scrollY back to zero, scrollVerticalTo turns a full element height of scroll into a one-item
 * selection step, and scrollToIndex nudges toward a target index.
 */
package app.picker;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

public class PickerVerticalScroller extends PickerScroller {

    public PickerVerticalScroller(PickerView<?> view) {
        super(view);
    }

    @Override
    public void onFling(float vx, float vy, long time, long lastTime) {
        long targetTime = SystemClock.uptimeMillis();
        // The fling runs about |vy|/2 ms; e.g. vy = -3000 gives 1500 ms.
        float maxOffset = 0.5f * vy;
        maxOffset = Math.abs(maxOffset);
        float t = targetTime - time;

        if (t > 0 || t < maxOffset) {
            // Velocity decays along a quarter cosine over the fling duration.
            double arg = t / maxOffset * 1.570796f;
            double cosarg = Math.cos(arg);
            float velocityNew = (float) ((vy * cosarg) * 0.5);
            float s = velocityNew * ((targetTime - lastTime) / 1000f);
            // Ends at 3 px or less per frame, or when the cosine past maxOffset turns the sign
            // against vy.
            if (Math.abs(s) > 3 && ((velocityNew > 0 && vy > 0) || (velocityNew < 0 && vy < 0))) {
                scrollVerticalTo((int) (view.getScrollY() - s));
                lastTime = SystemClock.uptimeMillis();
                Message msg = handler.obtainMessage(ARG_FIRST);
                Bundle data = msg.getData();
                data.putFloat("ARG_VELOCITY_X", vx);
                data.putFloat("ARG_VELOCITY_Y", vy);
                data.putLong("startTime", time);
                data.putLong("lastTime", lastTime);
                // The same start time is resent each tick, so the curve is measured from the
                // release.
                handler.sendMessageDelayed(msg, 16);
            } else {
                scheduleSettle();
            }
        } else {
            scheduleSettle();
        }
    }

    @Override
    public void onSettle() {
        // Steps 5 px toward zero per tick, clamped at zero; e.g. -8 becomes -3, then 0.
        int s = view.getScrollY();
        if (s > 0) {
            s -= 5;
            if (s < 0) s = 0;
            scrollVerticalTo(s);
        } else if (s < 0) {
            s += 5;
            if (s > 0) s = 0;
            scrollVerticalTo(s);
        }

        if (Math.abs(view.getScrollY()) != 0) {
            scheduleSettle();
        } else {
            // Notified only once the offset is exactly zero.
            view.notifyPositionChanged();
        }

    }

    /**
     * Synchronized on this scroller. A target at or beyond one element height, e.g. 48 with height
     * 48, steps the selection, zeroes the touch handler's vertical offset and resets the scroll to
     * 0; always returns true.
     */
    public synchronized boolean scrollVerticalTo(int targetY) {
        float h = view.getElementHeight();
        if (targetY >= h) {
            view.getTouchController().scrollOffset.offsetY = 0;
            view.moveSelection(+1);
            targetY = 0;
        } else if (targetY <= -h) {
            view.getTouchController().scrollOffset.offsetY = 0;
            view.moveSelection(-1);
            targetY = 0;
        }
        view.scrollBarsAwake = true;
        view.scrollTo(0, targetY);
        view.scrollBarsAwake = false;
        view.postInvalidate();

        return true;
    }

    @Override
    public void scrollToIndex(int targetIndex) {
        int i = view.getSelectedIndex();
        if (targetIndex == i) {
            scheduleSettle();
            return;
        } else {
            int y = view.getScrollY();
            int N = view.getAdapter().getCount();
            int diff = targetIndex - i;
            int ad = Math.abs(diff);
            // Goes negative when the target is behind by under half the count or ahead by over
            // half; e.g. N = 12, current 3, target 5 gives diff 2, so the scroll moves positive by
            // a fifth of an element.
            if (diff < 0 && ad < 0.5 * N || diff > 0 && ad > 0.5 * N) {
                y -= ((0.2) * view.getElementHeight());
            } else {
                y += ((0.2) * view.getElementHeight());
            }
            scrollVerticalTo(y);
            // Repeats through the handler until the selected index equals the target, then
            // settles.
            scheduleSelect(targetIndex);
        }
    }
}

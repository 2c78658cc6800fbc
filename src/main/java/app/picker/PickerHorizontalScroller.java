/*
 * Animates horizontal picker motion through the inherited message handler. onFling runs one step
 * per 16 ms message with a cosine-decaying speed, then hands over to onSettle, which eases the
 * scroll offset back to zero in 5 px steps and then reports the new position. scrollHorizontalTo
 * turns a scroll of a full element width into a one-item selection step, and the touch handler
 * also calls it directly while dragging. scrollToIndex walks the selection toward a target through
 * repeated small nudges rescheduled with scheduleSelect.
 */
package app.picker;

import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;

public class PickerHorizontalScroller extends PickerScroller {

    public PickerHorizontalScroller(PickerView<?> view) {
        super(view);
    }

    @Override
    public void onFling(float vx, float vy, long time, long lastTime) {
        long targetTime = SystemClock.uptimeMillis();
        float maxOffset = 0.5f * vx;
        maxOffset = Math.abs(maxOffset);
        float t = targetTime - time;

        if (t > 0 || t < maxOffset) {
            // Velocity decays along a quarter cosine over the fling duration.
            double arg = t / maxOffset * 1.570796f;
            double cosarg = Math.cos(arg);
            // Example: vx = 2000 gives maxOffset 1000; at t = 500 the cosine is about 0.707, so
            // velocityNew is about 707 px/s and a 16 ms frame moves s by about 11 px.
            float velocityNew = (float) ((vx * cosarg) * 0.5);
            float s = velocityNew * ((targetTime - lastTime) / 1000f);
            // Stepping ends once a frame moves 3 px or less, or once t passes maxOffset and the
            // cosine turns negative, flipping velocityNew's sign against vx; either way control
            // passes to settling.
            if (Math.abs(s) > 3 && ((velocityNew > 0 && vx > 0) || (velocityNew < 0 && vx < 0))) {
                // Subtracting s lowers scrollX for a rightward fling, the same direction a
                // rightward drag moves it.
                scrollHorizontalTo((int) (view.getScrollX() - s));
                lastTime = SystemClock.uptimeMillis();
                Message msg = handler.obtainMessage(ARG_FIRST);
                Bundle data = msg.getData();
                data.putFloat("ARG_VELOCITY_X", vx);
                data.putFloat("ARG_VELOCITY_Y", vy);
                data.putLong("startTime", time);
                data.putLong("lastTime", lastTime);
                // The start time and velocities are resent unchanged, so each tick reads the curve
                // from the release; only lastTime advances to size the next frame.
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
        // Moves the offset 5 px toward zero per tick without crossing it; e.g. 12 becomes 7, then
        // 2, then 0 over three ticks.
        int s = view.getScrollX();
        if (s > 0) {
            s -= 5;
            if (s < 0) s = 0;
            scrollHorizontalTo(s);
        } else if (s < 0) {
            s += 5;
            if (s > 0) s = 0;
            scrollHorizontalTo(s);
        }

        if (Math.abs(view.getScrollX()) != 0) {
            scheduleSettle();
        } else {
            view.notifyPositionChanged();
        }

    }

    /**
     * A target at or past one element width in either direction steps the selection by one, zeroes
     * the drag offset and snaps the scroll to 0; e.g. with width 100 a target of 105 selects the
     * next item and the extra 5 px is dropped. Always returns true.
     */
    public boolean scrollHorizontalTo(int targetX) {
        float w = view.getElementWidth();
        if (targetX >= w) {
            view.getTouchController().scrollOffset.offsetX = 0;
            view.moveSelection(+1);
            targetX = 0;
        } else if (targetX <= -w) {
            view.getTouchController().scrollOffset.offsetX = 0;
            view.moveSelection(-1);
            targetX = 0;
        }
        view.scrollBarsAwake = true;
        view.scrollTo(targetX, 0);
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
            int x = view.getScrollX();
            int N = view.getAdapter().getCount();
            int diff = targetIndex - i;
            int ad = Math.abs(diff);
            // Scroll moves negative, toward moveSelection(-1), when the target is behind by under
            // half the count or ahead by over half; e.g. N = 10, current 8, target 1 gives diff
            // -7, so it moves positive.
            if (diff < 0 && ad < 0.5 * N || diff > 0 && ad > 0.5 * N) {
                x -= ((0.2) * view.getElementHeight());
            } else {
                x += ((0.2) * view.getElementHeight());
            }
            scrollHorizontalTo(x);
            // Re-enters this method after 16 ms, nudging a fifth of an element each time until the
            // selected index equals the target.
            scheduleSelect(targetIndex);
        }
    }
}

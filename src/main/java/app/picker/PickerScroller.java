/*
 * Base for the picker's scroll animations, driven by a Handler on the constructing thread's
 * looper. Message codes pick a fling tick, a settle tick or a select step, and ScrollHandler
 * dispatches each to the subclass's abstract methods.
 */
package app.picker;

import android.os.Handler;
import android.os.Message;

public abstract class PickerScroller {
    public static final int ARG_FIRST = 20;
    public static final int ARG_LAST = 10;
    public static final int ARG_SCROLL_TO_INDEX = 30;

    public PickerView<?> view;
    public Handler handler = new ScrollHandler();

    public PickerScroller(PickerView<?> view) {
        this.view = view;
    }

    /**
     * Removing the pending settle first keeps at most one queued, so repeated calls don't stack
     * extra 5 px steps.
     */
    public void scheduleSettle() {
        handler.removeMessages(ARG_LAST);
        handler.sendEmptyMessageDelayed(ARG_LAST, 16);
    }

    /**
     * Replaces any pending select step, so only the latest target index is pursued.
     */
    public void scheduleSelect(int index) {
        handler.removeMessages(ARG_SCROLL_TO_INDEX);
        Message msg = Message.obtain();
        msg.what = ARG_SCROLL_TO_INDEX;
        msg.arg1 = index;
        handler.sendMessageDelayed(msg, 16);
    }

    public abstract void onFling(float velocityX, float velocityY, long time, long lastTime);
    public abstract void onSettle();

    public abstract void scrollToIndex(final int i);

    public final class ScrollHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == ARG_SCROLL_TO_INDEX) {
                int i = msg.arg1;
                scrollToIndex(i);
            }else if (msg.what == ARG_LAST) {
                onSettle();
            } else if (msg.what == ARG_FIRST) {
                // These keys must match those written by onFling and the touch handler; a missing
                // key reads as 0.
                float vx = msg.getData().getFloat("ARG_VELOCITY_X");
                float vy = msg.getData().getFloat("ARG_VELOCITY_Y");
                long time = msg.getData().getLong("startTime");
                long lastTime = msg.getData().getLong("lastTime");
                onFling(vx, vy, time, lastTime);
            }
        }
    }
}

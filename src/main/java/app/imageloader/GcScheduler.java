package app.imageloader;

import android.os.Handler;
import android.os.Message;

/**
 * Requests a garbage collection run shortly after scheduling.
 */
public class GcScheduler {

	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			Runtime.getRuntime().gc();
		}
	};

	/**
	 * Replaces any pending message, so calls within 500 ms of each other lead to one gc run, 500
	 * ms after the last call.
	 */
	public void schedule() {
		handler.removeMessages(1);
		handler.removeMessages(2); //clean queue
		handler.sendEmptyMessageDelayed(1, 500);
	}
}

/*
 * Base for one source in the manager's waterfall: subclasses decide eligibility, start loads and
 * show ads, and report results through onLoaded and onLoadFailed, which update the shared
 * LoadStats or pass control to the next slot.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.SystemClock;

public abstract class InterstitialSlot {
	public Activity activity;
	public InterstitialManager manager;
	public int failCount = 0;
	public long loadStartTime, loadedTime;

	public InterstitialSlot(Activity activity, InterstitialManager manager) {
		this.activity = activity;
		this.manager = manager;
	}

	public abstract String getName();

	abstract public boolean canLoad(InterstitialManager.LoadStats stats);

	abstract public void load();

	abstract public boolean isReady();

	public void log(String msg) {
		// The message is built but not written anywhere
		String message = getName() + " - " + msg;
	}

	/**
	 * loadNextSlot resets failCount before each load, so a value above 1 here means a repeat
	 * callback; either way the manager moves on to the next slot.
	 */
	public void onLoadFailed() {
		failCount++;
		boolean refresh = failCount > 1;

		if (!refresh) {
			loadedTime = SystemClock.elapsedRealtime();
			log("interstitial load failed | time = " + (loadedTime - loadStartTime));
		} else {
			log("interstitial refreshed refresh");
		}

		if (!manager.destroyed)	{
			manager.loadNextSlot();
		}
	}

	public void onLoaded() {
		failCount++;
		boolean refresh = failCount > 1;

		if (!refresh) {
			loadedTime = SystemClock.elapsedRealtime();
			log("interstitial loaded | time = " + (loadedTime - loadStartTime));
		} else {
			log("interstitial refreshed");
		}

		if (!manager.destroyed)	{
			// manager.stats is set by tryLoad before any slot loads, so it is present here.
			manager.stats.markLoaded();

			if (manager.stats.loadCount <= 1) {
				// The timing text is built but not written anywhere
				String message = "onAdModuleLoaded | total time = " + (manager.stats.status == InterstitialManager.BannerState.BANNER_LOADED ? manager.stats.loadedTime - manager.stats.startTime : SystemClock.uptimeMillis() - manager.stats.startTime);
			}
		}
	}

	/**
	 * Does nothing by default; subclasses release their ad here, and dispose calls it.
	 */
	public void destroyAd() {
	}

	public void dispose() {
		destroyAd();
	}
}

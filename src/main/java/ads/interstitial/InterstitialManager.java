/*
 * Decides when a full-screen ad may be fetched and runs a waterfall over an ordered list of ad
 * slots. tryLoad checks the ringer mode, the hour and the time of the last shown ad. If the ad SDK
 * is not yet initialized, it does that on the handler first, then resets stats and calls
 * loadNextSlot. Each slot reports back through its own callbacks, which call loadNextSlot again on
 * failure so the next eligible slot is tried. showCurrent shows a ready ad and stores the time
 * under "inters_a" for the next tryLoad, and destroy sets a flag that makes pending callbacks
 * stop.
 */
package ads.interstitial;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import app.ads.SdkInitializer;

import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.privacy.PersonalInfoManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class InterstitialManager {
	public enum BannerState {
		BANNER_HIDDEN,
		BANNER_REQUEST,
		BANNER_LOADED,
		BANNER_FAILED
	}

	/**
	 * Timing for one load run: startTime is taken when tryLoad creates it, and loadedTime only on
	 * the first markLoaded, so later refreshes don't move it.
	 */
	public static class LoadStats {
		public BannerState status;
		public int loadCount;
		public long startTime, loadedTime;

		public LoadStats() {
			loadCount = 0;
			startTime = SystemClock.uptimeMillis();
			status = BannerState.BANNER_REQUEST;
		}

		public final void markLoaded() {
			status = BannerState.BANNER_LOADED;
			loadCount++;
			if (loadCount == 1) loadedTime = SystemClock.uptimeMillis();
		}
	}

	public List<InterstitialSlot> slots = new ArrayList<>();
	public InterstitialSlot currentSlot;
	public LoadStats stats;
	public FragmentActivity activity;
	public boolean forceLoad;
	/**
	 * Shared with the slots; SmartAdsSlot hands it to its config loader.
	 */
	public ExecutorService executor = Executors.newSingleThreadExecutor();
	public Handler handler = new Handler();

	public abstract String getAdUnitId();

	public boolean destroyed = false;

	public InterstitialManager(FragmentActivity activity) {
		this.activity = activity;
	}

	public boolean isActivityAlive() {
		return  android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? (activity != null && !activity.isFinishing() && !activity.isDestroyed()) : (activity != null && !activity.isFinishing());
	}

	/**
	 * True for hours 8 through 21: 7:59 gives hour 7 and false, 21:59 gives true, and 22:00 gives
	 * false.
	 */
	public final boolean isDaytime() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.HOUR_OF_DAY) < 22 && c.get(Calendar.HOUR_OF_DAY) > 7;
	}

	public void tryLoad() {
		if (destroyed || !isActivityAlive()) return;

		boolean needLoad = forceLoad;

		// Unless forced: only with the ringer on, in daytime and at most every 12 hours
		if (!forceLoad) {
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
			AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);

			if (audio.getRingerMode() == AudioManager.RINGER_MODE_VIBRATE || audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT) {
				needLoad = false;
			} else if (!prefs.contains("inters_a")) {
				needLoad = isDaytime();
			} else {
				// The gap is 43,200,000 ms, so a show stored at 09:00 allows the next load after
				// 21:00, and only while the hour is still below 22.
				long last = prefs.getLong("inters_a", System.currentTimeMillis());
				needLoad = System.currentTimeMillis() > last + 12 * 60 * 60 * 1000 && isDaytime();
			}
		}

		if (needLoad) {
			// Clearing currentSlot makes loadNextSlot start from the first slot rather than after
			// the old one.
			if (currentSlot != null) {
				currentSlot.destroyAd();
				currentSlot = null;
			}
			if (!SdkInitializer.isInitialized()) {
				// Initialization is posted to the handler, and its callback re-checks destroyed
				// and the activity because either may change before it fires.
				handler.post(new Runnable() {
					@Override
					public void run() {
						SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(getAdUnitId()).build();
						SdkInitializer.initialize(activity, sdkConfiguration, new SdkInitializationListener() {
							@Override
							public void onInitializationFinished() {
								if (!isActivityAlive() || destroyed) return;
								PersonalInfoManager personalInfoManager = MoPub.getPersonalInformationManager();
								if (personalInfoManager != null) {
									personalInfoManager.grantConsent();
								}
								stats = new LoadStats();
								loadNextSlot();
							}
						});
					}
				});
			} else {
				stats = new LoadStats();
				loadNextSlot();
			}
		}
	}

	/**
	 * Walks the slots after the current one and loads the first whose canLoad accepts the stats.
	 * With slots [A,B,C] and B current, only C is tried, and if C refuses, currentSlot becomes
	 * null and the run ends.
	 */
	public final void loadNextSlot() {
		if (currentSlot != null) {
			currentSlot.destroyAd();
		}

		// indexOf also gives -1 if currentSlot is no longer in the list, so the walk then starts
		// at index 0.
		int i = currentSlot != null ? slots.indexOf(currentSlot) : -1;
		InterstitialSlot newSlot = null;
		do {
			i++;
			if (i >= slots.size()) break;
			InterstitialSlot next = slots.get(i);
			if (next.canLoad(stats)) {
				newSlot = next;
				break;
			}
		} while (true);
		currentSlot = newSlot;
		if (currentSlot != null) {
			currentSlot.log("load");
			// Resetting failCount makes the slot's next loaded or failed callback count as the
			// first, not as a refresh.
			currentSlot.failCount = 0;
			currentSlot.loadStartTime = SystemClock.elapsedRealtime();
			currentSlot.loadedTime = 0;
			currentSlot.load();
		}
	}

	public void destroy() {
		// Slots check destroyed in their callbacks, so setting it first stops further loadNextSlot
		// calls.
		destroyed = true;
		for (InterstitialSlot slot : slots) {
			slot.dispose();
		}
		slots.clear();
		currentSlot = null;
		executor.shutdown();
	}

	public boolean showCurrent() {
		if (destroyed) return false;

		if (currentSlot != null) {
			// The slots' isReady implementations also show the ad, so the timestamp saved below
			// marks a show and restarts the 12-hour wait.
			boolean isReady = currentSlot.isReady();
			if (isReady) {
				PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("inters_a", System.currentTimeMillis()).apply();
			}

			return isReady;
		} else {
			return false;
		}
	}
}

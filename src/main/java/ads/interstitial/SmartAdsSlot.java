/*
 * Waterfall slot that tries a sequence of MoPub ad units chosen from a fetched config. load asks
 * the SmartAdsManager to refresh, and onConfigReady builds an AdUnitIterator from the config, the
 * user stats and the country code, then starts the first unit. Each failed unit is recorded and
 * the next unit is tried; only when the units run out does the slot report onLoadFailed to the
 * manager. A successful unit is recorded and becomes shownAd, and dispose detaches the loader so
 * late callbacks return early.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import app.ads.ExerciseHolder;
import app.ads.ViewIds;
import app.ads.WorkoutHelper;
import ads.smartcpm.AdUnit;
import ads.smartcpm.AdUnitIterator;
import ads.smartcpm.SmartAdsConfig;
import ads.smartcpm.SmartAdsManager;
import ads.smartcpm.SmartAdsUserStats;
import app.security.CommonUtils;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class SmartAdsSlot extends InterstitialSlot implements MoPubInterstitial.InterstitialAdListener, SmartAdsManager.ConfigListener {
	public AdUnitIterator adIterator;
	public AdUnit currentAd, shownAd;
	public SmartAdsManager loader;
	public MoPubInterstitial interstitial;

	public SmartAdsSlot(Activity activity, InterstitialManager manager, String mopubId) {
		super(activity, manager);
		// The loader receives this slot as its config listener and the manager's executor.
		this.loader = new SmartAdsManager(activity, this, mopubId,
				"SmartAdsInterstitial",
				"SmartAdsInterstitialUserStats", manager.executor);
	}

	@Override
	public String getName() {
		return "SmartAdsInterstitial";
	}

	@Override
	public boolean canLoad(InterstitialManager.LoadStats stats) {
		boolean hasInternet = CommonUtils.getConnectionType(activity).usable;
		if (!hasInternet) {
			log("skip - no internet");
			return false;
		}

		if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
			return false;
		}

		return true;
	}

	@Override
	public void load() {
		loader.refresh();
	}

	@Override
	public void dispose() {
		destroyAd();
		try {
			if(loader != null) {
				// Nulling loader makes onInterstitialLoaded and onInterstitialFailed return early
				// after disposal.
				loader.delivered = true;
				loader.handler.removeMessages(0);
				loader.callback = null;
				loader = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void destroyAd() {
		try {
			if(interstitial != null) {
				interstitial.destroy();
				interstitial = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean isReady() {
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
			return true;
		} else {
			log("Interstitial ad is not ready");
			return false;
		}
	}

	/**
	 * Needs adIterator, which onConfigReady sets. Returns false when the units are exhausted or
	 * creating the ad throws, and callers turn false into onLoadFailed.
	 */
	public final boolean loadNextAd() {
		if (!adIterator.hasNext()) return false;

		try {
			currentAd = adIterator.next();
			log(currentAd.toString() + " - loading");

			if(interstitial != null) {
				try {
					interstitial.destroy();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			interstitial = new MoPubInterstitial(activity, currentAd.getId());
			interstitial.setInterstitialAdListener(this);
			interstitial.load();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
			return false;
		}
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		if (activity == null || loader == null) return;

		Activity activity;
		if ((activity = this.activity) != null) {
			String msg = activity.getString(ExerciseHolder.cxAds_fullscreenAdInfo);
			View root = activity.findViewById(ViewIds.cxMainCoordinatorLayout);
			if (root != null) {
				Snackbar.make(root, msg, Snackbar.LENGTH_LONG).show();
			}
		}

		shownAd = currentAd;
		// failCount is 0 only for the first callback after loadNextSlot reset it, and onLoaded
		// raises it, so a unit's success is recorded once per slot load.
		if (failCount == 0) {
			log(shownAd.toString() + " - loaded");
			loader.recordUnitResult(shownAd, true);
		}
		onLoaded();
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
		if (activity == null || loader == null) return;

		log(currentAd.toString() + " - loading failed");
		// Example: with units U1 and U2, a failing U1 is recorded and U2 is started; if U2 also
		// fails, loadNextAd returns false and the manager moves to its next slot.
		loader.recordUnitResult(currentAd, false);

		if (!loadNextAd()) {
			log("No next ads available");
			onLoadFailed();
		}
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		// shownAd is set when the ad loads, so it names the unit being shown.
		log(shownAd.toString() + " - shown");
	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {

	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {

	}

	@Override
	public void onConfigReady(final SmartAdsConfig config, final SmartAdsUserStats userStats) {
		try {
			// A missing config ends this slot at once and passes control to the next slot.
			if (config == null) {
				log("No SmartAds config");
				onLoadFailed();
			} else {
				adIterator = new AdUnitIterator(activity, config, userStats, WorkoutHelper.getCountryCode(activity));
				if (!loadNextAd()) {
					log("No next ads available");
					onLoadFailed();
				}
			}
		} catch (Exception e) {
			Crashlytics.logException(e);
			e.printStackTrace();
			log(" Exception");
			onLoadFailed();
		}
	}
}

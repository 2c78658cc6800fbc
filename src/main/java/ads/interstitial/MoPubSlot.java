/*
 * Waterfall slot backed by a single MoPub interstitial ad unit. load replaces any previous ad
 * object and registers this slot as its listener, so the SDK's loaded and failed callbacks lead to
 * onLoaded and onLoadFailed and from there to the manager. isReady shows the ad once it is ready,
 * which is how showCurrent displays it.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import app.ads.ExerciseHolder;
import app.ads.ViewIds;
import app.security.CommonUtils;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.snackbar.Snackbar;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MoPubSlot extends InterstitialSlot implements MoPubInterstitial.InterstitialAdListener {
	public String adUnitId;
	public MoPubInterstitial interstitial;

	public MoPubSlot(Activity activity, InterstitialManager manager, String adUnitId) {
		super(activity, manager);
		this.adUnitId = adUnitId;
	}

	@Override
	public String getName() {
		return "MopubInterstitial";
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
		try {
			if(interstitial != null) {
				// The old ad is destroyed in its own try block, so a failure there still lets a
				// fresh ad be created.
				try {
					interstitial.destroy();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			interstitial = new MoPubInterstitial(activity, adUnitId);
			interstitial.setInterstitialAdListener(this);
			interstitial.load();
		} catch (Exception e) {
			e.printStackTrace();
			Crashlytics.logException(e);
			onLoadFailed();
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
		// Returning true after show() is what makes the manager record the show time.
		if (interstitial != null && interstitial.isReady()) {
			interstitial.show();
			return true;
		} else {
			log("Interstitial ad is not ready");
			return false;
		}
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		// A long Snackbar is shown on the main coordinator layout, but only when that view exists
		// in the activity.
		if (activity != null) {
			String msg = activity.getString(ExerciseHolder.cxAds_fullscreenAdInfo);
			View root = activity.findViewById(ViewIds.cxMainCoordinatorLayout);
			if (root != null) {
				Snackbar.make(root, msg, Snackbar.LENGTH_LONG).show();
			}
		}

		onLoaded();
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
		// Moves the waterfall on through onLoadFailed unless the manager is destroyed.
		onLoadFailed();
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {

	}

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {

	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {

	}
}

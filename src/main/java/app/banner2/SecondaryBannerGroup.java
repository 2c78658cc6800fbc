/*
 * Builds an interstitial manager with a single MoPub slot, bound to the activity and to this
 * manager. Its unit id comes from the secondary banner name resource through getAdUnitId. Unlike
 * HomeBannerGroup, it adds no SmartAds slot.
 */
package app.banner2;

import androidx.fragment.app.FragmentActivity;

import ads.interstitial.InterstitialManager;
import ads.interstitial.MoPubSlot;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

public class SecondaryBannerGroup extends InterstitialManager {
	
	public SecondaryBannerGroup(final FragmentActivity activity) {
		super(activity);
        // getAdUnitId() reads activity, so it must run after super(activity).
        MoPubSlot mopubSlot = new MoPubSlot(
                this.activity,
                this,
                getAdUnitId());
        slots.add(mopubSlot);
	}
	
	@Override
	public String getAdUnitId() {
		return AppHelper.getString2(ResourceIds.secondaryBannerName, activity);
	}
}

/*
 * Fills the inherited slot list with two interstitial slots, each bound to the activity and to
 * this manager. A SmartAds slot comes first, using the smart ad unit resource, and a MoPub slot
 * comes second, using the id that getAdUnitId returns.
 */
package app.banner2;

import androidx.fragment.app.FragmentActivity;

import ads.interstitial.InterstitialManager;
import ads.interstitial.MoPubSlot;
import ads.interstitial.SmartAdsSlot;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;

public class HomeBannerGroup extends InterstitialManager {

    public HomeBannerGroup(FragmentActivity activity) {
        super(activity);
        SmartAdsSlot smartAdsSlot = new SmartAdsSlot(this.activity,
                this,
                AppHelper.getString2(ResourceIds.smartAdUnitId, activity));
        slots.add(smartAdsSlot);
        // getAdUnitId() reads the activity field, so building this slot must stay after
        // super(activity).
        MoPubSlot mopubSlot = new MoPubSlot(this.activity,
                this,
                getAdUnitId());
        slots.add(mopubSlot);
    }

    /**
     * Reads the home banner name resource through the activity, so the MoPub slot built in the
     * constructor gets this value.
     */
    @Override
    public String getAdUnitId() {
        return AppHelper.getString2(ResourceIds.homeBannerName, activity);
    }
}

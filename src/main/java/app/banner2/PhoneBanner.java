/*
 * Sets up a banner manager for phones. The constructor fills adList with a SmartAds banner, then a
 * MoPub banner, then an AdMob banner, each tied to this manager. The overrides return the unit
 * ids, view ids, ad size and UTM tags for this layout. Most of these values come from shared
 * resource ids that TabletBanner also uses.
 */
package app.banner2;

import android.content.Context;
import android.preference.PreferenceManager;

import androidx.fragment.app.FragmentActivity;

import app.banner.AdmobBanner;
import app.banner.BannerManager;
import app.banner.MopubBanner;
import app.banner.SmartAdsBanner;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;
import b.e.b.b.a.e_2;

public class PhoneBanner extends BannerManager {
    public PhoneBanner(final FragmentActivity activity) {
        super(activity);
        SmartAdsBanner smartAdsBanner = new SmartAdsBanner(activity,
                this,
                AppHelper.getString2(ResourceIds.smartAdUnitId, this.activity));
        adList.add(smartAdsBanner);
        MopubBanner mopubBanner = new MopubBanner(activity,
                this);
        adList.add(mopubBanner);
        AdmobBanner admob = new AdmobBanner(activity, this);
        adList.add(admob);
    }

    @Override
    public long getLastLoadTime(Context context) {
        // Reads the long stored under key "c" in the activity's default shared preferences, giving
        // 0 when nothing is saved yet; the lookup goes through activity, not the context argument.
        return PreferenceManager.getDefaultSharedPreferences(activity).getLong("c", 0L);
    }

    @Override
    public String getAdUnitIdAdmob() {
        return AppHelper.getString2(ResourceIds.admobAdUnitId, activity);
    }

    @Override
    public int getTitleViewId() {
        return ViewIds.titleViewId;
    }

    @Override
    public e_2 getAdSize() {
        // Phone uses e_2.m, where TabletBanner returns e_2.g.
        return e_2.m;
    }

    @Override
    public int getContainerId() {
        return ViewIds.containerId;
    }

    @Override
    public String getAdUnitId() {
        return AppHelper.getString2(ResourceIds.adUnitId, activity);
    }

    @Override
    public String getFallbackAdUnitId() {
        return AppHelper.getString2(ResourceIds.fallbackAdUnitId, activity);
    }

    @Override
    public String getUtmMedium() {
        // Phone and tablet differ only in this medium string and the ad size; the source string is
        // the same for both.
        return "phonebanner";
    }

    @Override
    public String getUtmSource() {
        return "hwinappad";
    }
}

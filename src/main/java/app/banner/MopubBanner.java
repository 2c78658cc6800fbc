/*
 * Adapter for a MoPubView in the BannerManager's chain. attach builds the view once, with this
 * object as its listener, and places it in the container. load picks the ad unit id from how long
 * ago the last load was and requests an ad; the listener callbacks go to the base class's result
 * handlers. canLoad skips this source when offline or when the cycle has run past 30 seconds.
 * SmartAdsBanner extends this class and reuses its view and attach.
 */
package app.banner;

import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;

import app.ads.R;
import app.security.CommonUtils;
import app.security.ConnectionSpeed;

import com.crashlytics.android.Crashlytics;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MopubBanner extends BannerAdapter implements MoPubView.BannerAdListener
{
    public MoPubView mopubView;

    public MopubBanner(Context context, BannerManager manager)
    {
        super(context, manager);
    }

    @Override
    public void attach(ViewGroup bannerContainer)
    {
        // Built once per adapter; destroy clears the field so the next attach makes a new view.
        if(mopubView == null)
        {
            mopubView = new MoPubView(context, null);
            mopubView.setId(R.id.mopub_id4);
            mopubView.setBannerAdListener(this);
        }

        // The container is emptied only when this view is not already in it.
        if(bannerContainer.findViewById(R.id.mopub_id4) == null)
        {
            bannerContainer.removeAllViews();
            bannerContainer.addView(mopubView);
        }
    }

    @Override
    public void load()
    {
        try
        {
            // Use the regular ad unit within 12 hours of the last load time, the fallback one afterwards
            long lastLoadTime = manager.getLastLoadTime(context);
            // The window is 43,200,000 ms. For example, a last load 10 hours ago uses the regular
            // id, and one 13 hours ago uses the fallback id.
            if(System.currentTimeMillis() < lastLoadTime + (12*60*60*1000))
            {
                mopubView.setAdUnitId(manager.getAdUnitId());
            }
            else
            {
                mopubView.setAdUnitId(manager.getFallbackAdUnitId());
            }

            mopubView.loadAd();
        }
        catch(Exception e)
        {
            // Any setup error is logged and counted as a failed load, so the manager moves to the
            // next adapter.
            e.printStackTrace();
            Crashlytics.logException(e);
            onLoadFailed();
        }
    }

    @Override
    public void destroy()
    {
        if (mopubView != null)
        {
            // The listener is removed first, so no callback reaches this adapter after the manager
            // has moved on.
            mopubView.setBannerAdListener(null);
            mopubView.destroy();
        }
        mopubView = null;
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode)
    {
        // A null code is reported without a reason.
        if(errorCode != null)
        {
            onLoadFailedWithReason(errorCode.toString());
        }
        else
        {
            onLoadFailed();
        }
    }

    @Override
    public void onBannerLoaded(MoPubView banner)
    {
        onLoaded();
    }

    @Override
    public boolean canLoad(BannerManager.LoadState loadState)
    {
        ConnectionSpeed connectionSpeed = CommonUtils.getConnectionType(context);
        if(!connectionSpeed.usable)
        {
            logMessage("skip - no internet");

            return false;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        // The time is counted from when initSdk made the LoadState. If earlier adapters spent 31 s
        // with no success, this one is skipped; after a success, the time stays frozen at the
        // first load.
        if(loadState.getElapsedTime() > 30000)
        {
            logMessage("skip - too long total loading time");
            return false;
        }

        return true;
    }

    @Override
    public String getName()
    {
        return "Mopub";
    }

    @Override
    public void onBannerClicked(final MoPubView banner) { }

    @Override
    public void onBannerExpanded(final MoPubView banner) { }

    @Override
    public void onBannerCollapsed(final MoPubView banner) { }
}

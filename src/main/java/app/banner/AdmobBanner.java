/*
 * Wraps a Google Mobile Ads AdView as one source in the BannerManager's chain of banners. attach
 * builds the view once, taking size and unit id from the manager, and places it in the container;
 * load then requests an ad, so attach must run first. AdmobListener turns SDK callbacks into the
 * base class's onLoaded and onLoadFailed calls, which report back to the manager. destroy releases
 * the view and clears the field, so the next attach builds a new one.
 */
package app.banner;

import android.content.Context;
import android.view.ViewGroup;

import app.ads.R;
import app.security.CommonUtils;
import app.security.ConnectionSpeed;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AdmobBanner extends BannerAdapter
{
    public AdView adView;

    public AdmobBanner(Context context, BannerManager manager)
    {
        super(context, manager);
    }

    @Override
    public void attach(ViewGroup bannerContainer)
    {
        // The view is built only once per adapter; after destroy clears adView, the next attach
        // creates a new one with the manager's current size and unit id.
        if(adView == null)
        {
            adView = new AdView(context);
            adView.setAdSize(manager.getAdSize());
            adView.setAdUnitId(manager.getAdUnitIdAdmob());
            adView.setId(R.id.mopub_id2);
            adView.setAdListener(new AdmobListener());
        }

        // The id check leaves the container alone when the view is already inside it; otherwise
        // the container is emptied so only this view is shown.
        if(bannerContainer.findViewById(R.id.mopub_id2) == null)
        {
            bannerContainer.removeAllViews();
            bannerContainer.addView(adView);
        }
    }

    @Override
    public void load()
    {
        // adView is created only in attach, which loadNextAd always calls before load.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void destroy()
    {
        if (adView != null)
        {
            // Errors while releasing the view are printed and swallowed, so adView is still
            // cleared below.
            try
            {
                adView.a();
            }
            catch(Exception e)
            {
                e.printStackTrace();
            }
        }
        adView = null;
    }

    @Override
    public boolean canLoad(BannerManager.LoadState loadState)
    {
        ConnectionSpeed connectionSpeed = CommonUtils.getConnectionType(context);
        // loadState is not used; only the connection's usable flag decides whether this source is
        // tried.
        if(!connectionSpeed.usable)
        {
            logMessage("skip - no internet");

            return false;
        }
        return true;
    }

    @Override
    public String getName()
    {
        return "Admob";
    }

    public class AdmobListener extends AdListener
    {
        @Override
        public void onAdLoaded()
        {
            onLoaded();
        }

        @Override
        public void onAdFailedToLoad(int errorCode)
        {
            // The four known codes are logged by name and any other code is logged without a
            // reason; every path counts a failure and makes the manager move to the next adapter.
            switch (errorCode)
            {
                case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                    onLoadFailedWithReason("ERROR_CODE_INTERNAL_ERROR");
                    break;
                case AdRequest.ERROR_CODE_INVALID_REQUEST:
                    onLoadFailedWithReason("ERROR_CODE_INVALID_REQUEST");
                    break;
                case AdRequest.ERROR_CODE_NETWORK_ERROR:
                    onLoadFailedWithReason("ERROR_CODE_NETWORK_ERROR");
                    break;
                case AdRequest.ERROR_CODE_NO_FILL:
                    onLoadFailedWithReason("ERROR_CODE_NO_FILL");
                    break;
                default:
                    onLoadFailed();
            }
        }

        /**
         * Open, leave and close events change no state.
         */
        @Override
        public void onAdOpened() {}

        @Override
        public void onAdLeftApplication() {}

        @Override
        public void onAdClosed() {}
    }
}

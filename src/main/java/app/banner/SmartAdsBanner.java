/*
 * A MopubBanner that steps through ad unit ids supplied by SmartAdsManager. load resets the
 * counters and asks the loader to refresh; the loader answers through onConfigReady, which builds
 * an AdUnitIterator and loads the first unit into the inherited MoPubView. A failed unit is
 * recorded if none of its kind has loaded yet, and the next unit is tried. Missing config, an
 * exhausted iterator, an error or more than 30 seconds of trying report failure to the manager.
 * For units whose isFacebook() is true, the third load arms a 30-second timer that moves on to the
 * next unit.
 */
package app.banner;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;

import app.ads.WorkoutHelper;

import ads.smartcpm.AdUnit;
import ads.smartcpm.AdUnitIterator;
import ads.smartcpm.SmartAdsConfig;
import ads.smartcpm.SmartAdsManager;
import ads.smartcpm.SmartAdsUserStats;

import app.security.CommonUtils;
import app.security.ConnectionSpeed;

import com.crashlytics.android.Crashlytics;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class SmartAdsBanner extends MopubBanner implements SmartAdsManager.ConfigListener
{
    /**
     * record raises successCount for units whose isFacebook() is true and failCount for all
     * others, and totalCount for both; getCount returns the counter for the given unit's kind.
     */
    public static class RequestStats
    {
        public int failCount = 0;
        public int successCount = 0;
        public int totalCount = 0;

        public int getCount(AdUnit smartAdUnit)
        {
            return smartAdUnit.isFacebook() ? successCount : failCount;
        }

        public void record(AdUnit smartAdUnit)
        {
            if(smartAdUnit.isFacebook())
            {
                successCount += 1;
            }
            else
            {
                failCount += 1;
            }

            totalCount += 1;
        }

        public void reset()
        {

        }
    }

    /**
     * Runs timeoutRunnable on the thread that built this adapter.
     */
    public Handler handler = new Handler();

    public SmartAdsManager smartAdsLoader;
    /**
     * Null until onConfigReady, so tryLoadNext must not run before the config arrives.
     */
    public AdUnitIterator smartAdConfig;
    public AdUnit currentSmartAd;
    /**
     * Set to the last unit that loaded; timeoutRunnable checks it.
     */
    public AdUnit nextSmartAd;
    public RequestStats requestStats = new RequestStats();

    public SmartAdsBanner(Context context, BannerManager manager, String adslotId)
    {
        super(context, manager);
        // This adapter is the loader's listener and shares the manager's single-thread executor.
        smartAdsLoader = new SmartAdsManager(context, this, adslotId, "SmartAdsBanner","SmartAdsBannerUserStats", manager.executor);
    }

    @Override
    public void onConfigReady(SmartAdsConfig smartAdsConfig, SmartAdsUserStats adsUserStats)
    {
        try
        {
            // Missing config or stats are reported as a failure, so the chain moves on.
            if(smartAdsConfig == null || adsUserStats == null)
            {
                logMessage("No SmartAds config");
                onLoadFailed();
                return;
            }

            smartAdConfig = new AdUnitIterator(context, smartAdsConfig, adsUserStats, WorkoutHelper.getCountryCode(context));
            if(!tryLoadNext())
            {
                logMessage("No next ads available");
                onLoadFailed();
            }
        }
        catch(Exception e)
        {
            Crashlytics.logException(e);
            e.printStackTrace();
            logMessage(" Exception");
            onLoadFailed();
        }
    }

    @Override
    public void load()
    {
        // Counters start from zero each time the manager loads this adapter.
        requestStats.failCount = 0;
        requestStats.successCount = 0;
        requestStats.totalCount = 0;
        smartAdsLoader.refresh();
    }

    public final boolean tryLoadNext()
    {
        // Returns false when there is no view or no unit left, and callers then report failure.
        if (mopubView != null && smartAdConfig.hasNext())
        {
            try
            {
                AdUnit adUnit = smartAdConfig.next();
                loadAd(adUnit);
                return true;
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Crashlytics.logException(e);
                onLoadFailed();
            }
        }

        return false;
    }

    @Override
    public void release()
    {
        // destroy first releases the inherited MoPubView, then the loader is cut off.
        destroy();

        try
        {
            handler.removeCallbacksAndMessages(null);
            if(smartAdsLoader != null)
            {
                // With the callback cleared and its pending message removed, a late config no
                // longer reaches this adapter.
                smartAdsLoader.delivered = true;
                smartAdsLoader.handler.removeMessages(0);
                smartAdsLoader.callback = null;
                smartAdsLoader = null;
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode)
    {
        requestStats.reset();
        // A count of 0 means no unit of this kind has loaded since load; only then is the failure
        // stored in the loader's history.
        if(requestStats.getCount(currentSmartAd) == 0)
        {
            logMessage(currentSmartAd.toString() + " - loading failed | " + errorCode);
            smartAdsLoader.recordUnitResult(currentSmartAd, false);
            logMessage(currentSmartAd.toString() + " - add fail to request history");
        }
        else
        {
            logMessage(currentSmartAd.toString() + " - refresh failed");
        }

        // loadEndTime stays 0 until the base class records a first result, so elapsed time is
        // measured up to now. Example: started at 5,000 ms and failing at 40,000 ms gives 35,000.
        long totalTime = loadEndTime != 0 ? loadEndTime - loadStartTime : SystemClock.elapsedRealtime() - loadStartTime;

        // 35,000 ms is past the 30 s limit, so with nothing loaded the adapter gives up instead of
        // trying another unit.
        if(requestStats.getCount(currentSmartAd) == 0 && totalTime > 30 * 1000)
        {
            logMessage("too long process");
            onLoadFailed();
        }
        else
        {
            if(!tryLoadNext())
            {
                logMessage("No next ads available");
                onLoadFailed();
            }
        }
    }

    @Override
    public void onBannerLoaded(MoPubView banner)
    {
        // The result is recorded before getCount, so the first success of a kind reads 1 and is
        // stored once.
        requestStats.record(currentSmartAd);
        nextSmartAd = currentSmartAd;
        // A new load cancels any pending rotation timer.
        handler.removeCallbacks(timeoutRunnable);

        if(requestStats.getCount(currentSmartAd) == 1)
        {
            logMessage(nextSmartAd.toString() + " - shown");
            smartAdsLoader.recordUnitResult(nextSmartAd, true);
            logMessage(currentSmartAd.toString() + " - add success to request history");
        }

        // loadAd zeroes totalCount, so 3 means this unit has loaded three times.
        if (nextSmartAd.isFacebook() && requestStats.totalCount == 3)
        {
            logMessage(currentSmartAd.toString() + " - FB three refresh - skip next");
            handler.postDelayed(timeoutRunnable, 30000);
        }

        // Each success, refreshes included, goes through the base class, so failCount rises and
        // the manager's LoadState is updated.
        onLoaded();
    }

    public Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            // The timer moves to the next unit only if the last unit that loaded is still one
            // whose isFacebook() is true.
            if(nextSmartAd != null && nextSmartAd.isFacebook())
            {
                if(!tryLoadNext())
                {
                    logMessage("No next ads available");
                    onLoadFailed();
                }
            }
        }
    };

    @Override
    public boolean canLoad(BannerManager.LoadState loadState)
    {
        ConnectionSpeed connectionSpeed = CommonUtils.getConnectionType(context);
        // The check compares enum order: SLOW_CONNECTION and every value before it are rejected.
        // Unlike MopubBanner.canLoad, no total-time limit is applied.
        if(connectionSpeed.ordinal() <= ConnectionSpeed.SLOW_CONNECTION.ordinal())
        {
            logMessage("skip - no internet or slow");

            return false;
        }

        int sdkInt = Build.VERSION.SDK_INT;
        return true;
    }

    public final void loadAd(AdUnit smartAdsUnit)
    {
        currentSmartAd = smartAdsUnit;
        // Resetting here makes totalCount count loads of this one unit.
        requestStats.totalCount = 0;

        logMessage(currentSmartAd.toString() + " - loading");

        mopubView.setAdUnitId(currentSmartAd.getId());
        mopubView.loadAd();
    }

    @Override
    public String getName()
    {
        return "SmartAdsBanner";
    }
}

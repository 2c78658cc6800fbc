/*
 * Base class for each banner source in the BannerManager's chain. The manager resets failCount and
 * the timestamps, then calls attach and load; the subclass reports each outcome through onLoaded,
 * onLoadFailed or onLoadFailedWithReason. These count the callback, log timing only for the first
 * one, and then either ask the manager for the next adapter on failure or update the manager's
 * LoadState on success. failCount is what separates the first result of a load from later refresh
 * results.
 */
package app.banner;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

public abstract class BannerAdapter
{
    public BannerManager manager;
    public Context context;

    /**
     * Both come from elapsedRealtime; the manager sets the start and zeroes the end, and the end
     * is stamped at the first result only.
     */
    public long loadStartTime;
    public long loadEndTime;
    /**
     * Counts every result, success or failure, since loadNextAd reset it to 0: 1 after the first
     * result, 2 after the first refresh.
     */
    public int failCount = 0;

    public BannerAdapter(Context context, BannerManager manager)
    {
        this.context = context;
        this.manager = manager;
    }

    public abstract void load();
    public abstract void attach(ViewGroup bannerContainer);
    public abstract String getName();
    public abstract boolean canLoad(BannerManager.LoadState loadState);

    public void destroy() {}

    /**
     * Messages are prefixed with the adapter's name and " - ".
     */
    public void logMessage(String message)
    {
        String s = getName() + " - " + message;
    }

    /**
     * BannerManager.destroy calls this for each adapter in adList; subclasses override it to free
     * more than destroy does.
     */
    public void release()
    {
        destroy();
    }

    public boolean isRefresh()
    {
        return failCount > 1;// onLoadFailed/onLoaded can be called on original and refresh, so 1 is the first load.
    }

    /**
     * The count goes up before isRefresh is checked, so the first failure has failCount 1 and logs
     * the elapsed time.
     */
    public void onLoadFailedWithReason(String reason)
    {
        failCount++;

        if(!isRefresh())
        {
            loadEndTime = SystemClock.elapsedRealtime();

            String s = "banner load failed | time = " + (loadEndTime - loadStartTime) + " | " + reason;
            logMessage(s);
        }
        else
        {
            String s = "banner load failed on refresh | " + reason;
            logMessage(s);
        }

        // Every failure, first or refresh, hands control back to the manager, which destroys this
        // adapter and tries the next one.
        manager.onAdLoadFailed();
    }

    /**
     * Same as onLoadFailedWithReason, but with no reason in the log.
     */
    public void onLoadFailed()
    {
        failCount++;

        if(!isRefresh())
        {
            loadEndTime = SystemClock.elapsedRealtime();

            String s = "banner load failed | time = " + (loadEndTime - loadStartTime);
            logMessage(s);
        }
        else
        {
            logMessage("banner load failed on refresh");
        }

        manager.onAdLoadFailed();
    }

    public void onLoaded()
    {
        failCount++;

        if(!isRefresh())
        {
            loadEndTime = SystemClock.elapsedRealtime();
            String s = "banner loaded | time = " + (loadEndTime - loadStartTime);
            logMessage(s);
        }
        else
        {
            logMessage("banner refreshed");
        }

        // After the manager is destroyed, a late success changes no shared state.
        if(!manager.destroyed)
        {
            manager.loadState.markLoaded();

            // loadCount counts successes since initSdk made this LoadState, so the block below
            // runs only for the first success of a cycle.
            if(manager.loadState.loadCount <= 1)
            {
                String s1 = "onAdModuleLoaded | total time = " + manager.loadState.getElapsedTime();

                if(this == manager.homeAd)
                {
                    // Start watching the network so a real ad can replace the home ad once it is back
                    BannerManager.NetworkHandler networkHandler = manager.networkHandler;
                    // Seeding connected with the current state means only a change is acted on: if
                    // it is false now and true at the 10 s check, onNetworkRestored runs; if it is
                    // true both times, polling stops.
                    networkHandler.connected = networkHandler.isNetworkAvailable();
                    networkHandler.removeMessages(0);
                    networkHandler.sendEmptyMessageDelayed(0, 10000L);
                }
            }
        }
    }
}

/*
 * Runs a chain of banner adapters inside an activity. showBanner builds the container views and
 * calls initSdk, which initializes MoPub if needed, creates a fresh LoadState and calls
 * loadNextAd. loadNextAd picks the first adapter after the current one in adList whose canLoad
 * passes, or homeAd if none does. Each failure comes back through onAdLoadFailed and moves the
 * chain on. While the home ad is shown, NetworkHandler polls connectivity every 10 seconds, and
 * onNetworkRestored restarts the chain from the top. Once destroy sets destroyed, all entry points
 * return at once.
 */
package app.banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.ads.R;
import app.ads.SdkInitializer;

import com.google.android.gms.ads.AdSize;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.common.SdkInitializationListener;
import com.mopub.common.logging.MoPubLog;
import com.mopub.common.privacy.PersonalInfoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BannerManager
{
    public FragmentActivity activity;

    /**
     * Replaced by each initSdk and read by the adapters' canLoad and onLoaded; it stays null until
     * the first initSdk reaches loadNextAd.
     */
    public LoadState loadState;

    /**
     * Used as the last fallback when no adList entry passes canLoad.
     */
    public HomeAdBanner homeAd;
    public BannerAdapter currentAd;
    /**
     * The order of this list is the order in which adapters are tried.
     */
    public List<BannerAdapter> adList = new ArrayList<>();
    public NetworkHandler networkHandler;

    /**
     * A single thread, passed to SmartAdsManager and shut down in destroy.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean destroyed = false;

    public LinearLayout bannerContainer;
    public boolean debugLogging;

    /**
     * Bound to the looper of the thread that builds the manager; initSdk posts SDK setup to it.
     */
    public Handler handler = new Handler();

    public ViewGroup adContainer;
    public TextView titleView;

    public BannerManager(FragmentActivity activity)
    {
        this.activity = activity;
        homeAd = new HomeAdBanner(activity, this);
        networkHandler = new NetworkHandler(activity);
    }

    public abstract int getContainerId();
    public abstract int getTitleViewId();
    public abstract long getLastLoadTime(Context context);
    public abstract String getUtmMedium();
    public abstract String getUtmSource();
    public abstract AdSize getAdSize();

    public abstract String getFallbackAdUnitId();
    public abstract String getAdUnitId();
    public abstract String getAdUnitIdAdmob();

    public boolean isActivityAlive()
    {
        int sdkInt = Build.VERSION.SDK_INT;
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /**
     * Unlike destroy, this leaves destroyed false, so a later showBanner can rebuild the views and
     * restart loading.
     */
    public void hideBanner()
    {
        if(destroyed)
        {
            return;
        }

        if(adContainer != null)
        {
            adContainer.setVisibility(View.GONE);
        }

        if(titleView != null)
        {
            titleView.setVisibility(View.GONE);
        }

        if(bannerContainer != null)
        {
            bannerContainer.removeAllViews();
        }

        if(currentAd != null)
        {
            currentAd.destroy();
            currentAd = null;
        }

        // Stops the connectivity polling started by the home ad.
        if(networkHandler != null)
        {
            networkHandler.removeMessages(0);
        }
    }

    public void showBanner()
    {
        if(destroyed)
        {
            return;
        }

        if(!isActivityAlive())
        {
            return;
        }

        ViewGroup container = (ViewGroup) activity.findViewById(getContainerId());

        // A visible container means the banner is already set up, so only the title is shown again
        // and the chain is not restarted.
        if(container.getVisibility() == View.VISIBLE)
        {
            if (titleView != null)
            {
                titleView.setVisibility(View.VISIBLE);
            }

            return;
        }

        container.setVisibility(View.VISIBLE);
        container.removeAllViews();

        titleView = (TextView) activity.findViewById(getTitleViewId());
        titleView.setText(activity.getString(R.string.Mopub_Advertisement));
        titleView.setVisibility(View.VISIBLE);

        if (bannerContainer != null)
        {
            bannerContainer.removeAllViews();
        }

        adContainer = (ViewGroup) activity.findViewById(getContainerId());
        adContainer.setVisibility(View.VISIBLE);
        adContainer.removeAllViews();

        // A new layout is made on each full show; adapters attach their views into it, and
        // loadNextAd needs it to exist.
        bannerContainer = new LinearLayout(activity);
        bannerContainer.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        bannerContainer.setVisibility(View.VISIBLE);
        adContainer.addView(bannerContainer);

        // Loading starts only after the views above exist, since loadNextAd attaches into
        // bannerContainer.
        initSdk();

        if (titleView != null)
        {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called by NetworkHandler and by the home ad's timer; a real ad that is showing is left
     * alone, and only the home ad is torn down to make room.
     */
    public void onNetworkRestored()
    {
        if(destroyed)
        {
            return;
        }

        if(currentAd != null)
        {
            String message = currentAd.getName() + " - onRestoreNetworkConnection";
            if(currentAd instanceof HomeAdBanner)
            {
                currentAd.destroy();
                // With currentAd null, loadNextAd scans adList from index 0.
                currentAd = null;
            }
            else
            {
                return;
            }
        }

        networkHandler.removeMessages(0);
        initSdk();
    }

    public void initSdk()
    {
        // When the SDK is not ready, setup is posted to handler, and loadState and loading wait
        // for the initialization callback.
        if(!SdkInitializer.isInitialized())
        {
            handler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    SdkConfiguration.Builder builder = new SdkConfiguration.Builder(getFallbackAdUnitId());
                    if(debugLogging)
                    {
                        builder.withLogLevel(MoPubLog.LogLevel.DEBUG);
                    }
                    else
                    {
                        builder.withLogLevel(MoPubLog.LogLevel.NONE);
                    }

                    SdkConfiguration sdkConfiguration = builder.build();
                    SdkInitializer.initialize(activity, sdkConfiguration, new SdkInitializationListener()
                    {
                        @Override
                        public void onInitializationFinished()
                        {
                            // The activity may finish, or destroy may run, while the SDK
                            // initializes.
                            if(!isActivityAlive() || destroyed)
                            {
                                return;
                            }

                            PersonalInfoManager manager = MoPub.getPersonalInformationManager();
                            if(manager != null)
                            {
                                // When a personal info manager exists, consent is granted without
                                // asking.
                                manager.grantConsent();
                            }

                            // A new LoadState restarts the total-time clock that
                            // MopubBanner.canLoad checks against 30 s.
                            loadState = new LoadState();
                            loadNextAd();
                        }
                    });
                }
            });
        }
        else
        {
            loadState = new LoadState();
            loadNextAd();
        }
    }

    public void onAdLoadFailed()
    {
        if(destroyed)
        {
            return;
        }

        loadNextAd();
    }

    public final void loadNextAd()
    {
        // A currentAd that is not in adList, such as the home ad, gives index -1, so the scan
        // starts at index 0. Example: with [A, B, C] and A failing, the scan starts at B; if B
        // rejects and C accepts, C loads; if C then fails, the scan is empty and homeAd is used.
        int pos = -1;
        if(currentAd != null)
        {
            pos = adList.indexOf(currentAd);
            // The previous adapter is torn down before another one is attached.
            currentAd.destroy();
        }

        // Take the next adapter after the current one that can load; fall back to the home ad
        currentAd = null;
        for(int i = pos + 1; i < adList.size(); i++)
        {
            BannerAdapter bannerAdapter = adList.get(i);
            if(bannerAdapter.canLoad(loadState))
            {
                currentAd = bannerAdapter;
                break;
            }
        }

        if(currentAd == null)
        {
            currentAd = homeAd;
        }

        // currentAd is null here only when destroy has already cleared homeAd.
        if(currentAd != null)
        {
            currentAd.logMessage("onCreateView");
            bannerContainer.removeAllViews();
            currentAd.attach(bannerContainer);

            currentAd.logMessage("load banner");
            // These resets make the first callback of this load count as the first result rather
            // than a refresh.
            currentAd.failCount = 0;
            currentAd.loadStartTime = SystemClock.elapsedRealtime();
            currentAd.loadEndTime = 0L;
            currentAd.load();
        }
    }

    public void destroy()
    {
        destroyed = true;

        if(bannerContainer != null)
        {
            bannerContainer.removeAllViews();
        }

        if(networkHandler != null)
        {
            networkHandler.removeMessages(0);
        }

        for(BannerAdapter bannerAdapter : adList)
        {
            bannerAdapter.release();
        }

        adList.clear();
        currentAd = null;
        homeAd = null;
        // Stops the shared executor; tasks already queued may still run.
        executor.shutdown();
    }

    /**
     * A Handler on the looper of the thread that built the manager; message 0 is a connectivity
     * check.
     */
    public class NetworkHandler extends Handler
    {
        public Context context;
        /**
         * Null means no state known yet, so the next check counts as a change.
         */
        public Boolean connected;
        public ConnectivityManager connectivityManager;

        public NetworkHandler(Context context)
        {
            this.context = context;
        }

        @SuppressLint("MissingPermission")
        public boolean isNetworkAvailable()
        {
            try
            {
                if(connectivityManager == null)
                {
                    connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                }
                NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
            }
            catch (Exception e)
            {
                // A failed lookup counts as connected.
                return true;
            }
        }

        @Override
        public void handleMessage(Message msg)
        {
            boolean connectionAvailable = isNetworkAvailable();

            Boolean oldConnected = connected;
            // onNetworkRestored runs only on a change to connected, not on every check.
            if(oldConnected == null || oldConnected.booleanValue() != connectionAvailable)
            {
                connected = connectionAvailable;
                if(connected == true)
                {
                    onNetworkRestored();
                }
            }

            // Polling repeats every 10 s only while offline; once connected, no new check is
            // queued.
            if(connected == false)
            {
                sendEmptyMessageDelayed(0, 10 * 1000);
            }
        }
    }

    public enum LoadStatus
    {
        BANNER_HIDDEN,
        BANNER_REQUEST,
        BANNER_LOADED,
        BANNER_FAILED,
    }

    /**
     * Holds the state of one loading cycle, created in initSdk.
     */
    public static class LoadState
    {
        public int loadCount = 0;
        public LoadStatus status = LoadStatus.BANNER_REQUEST;
        /**
         * Stamped when the state is created and used as the start of the cycle's total time.
         */
        public long requestTime = SystemClock.uptimeMillis();
        public long loadedTime;

        /**
         * loadedTime keeps the time of the first success only; later refreshes just raise
         * loadCount.
         */
        public final void markLoaded()
        {
            status = LoadStatus.BANNER_LOADED;
            loadCount++;

            if(loadCount == 1)
            {
                loadedTime = SystemClock.uptimeMillis();
            }
        }

        public long getElapsedTime()
        {
            // Before the first success this is the time since the request; after it, it stays
            // fixed. Example: request at 1000, first load at 4000 gives 3000 from then on.
            return status == LoadStatus.BANNER_LOADED ? loadedTime - requestTime : SystemClock.uptimeMillis() - requestTime;
        }
    }
}

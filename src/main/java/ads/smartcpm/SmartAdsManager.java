/*
 * Loads the ad configuration and the per-user result history off the calling thread, then reports
 * both to a listener through a Handler. refresh() runs loadConfig() then loadUserStats() on the
 * executor and posts message 0, which becomes onConfigReady. Later refreshes, once both are
 * loaded, call the listener directly. recordUnitResult updates the shared stats under a lock on
 * that object and posts message 1, which queues a UserStatsSaveTask. Stats must be loaded before
 * any result is recorded, because that lock is taken on them.
 */
package ads.smartcpm;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

import java.io.File;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

import app.ads.WorkoutHelper;
import app.diskcache.JsonLoader;
import app.diskcache.JsonLoader.LoadSource;
import app.security.CommonUtils;

public class SmartAdsManager {
    public Context context;
    public ConfigListener callback;
    public ExecutorService executor;
    public Handler handler;

    public SmartAdsUserStats userStats;
    public SmartAdsConfig config;

    /**
     * When true, message 0 no longer calls the listener.
     */
    public boolean delivered = false;

    /**
     * Limits loadConfig() to a single recursive retry after a bad config.
     */
    public int retryCount = 0;

    public final String logTag;
    public final String serverUrl;
    public final String cacheFileName;
    public final File cacheDir;

    public SmartAdsManager(Context context, ConfigListener callback, String serverUrl, String logTag, String cacheFileName, ExecutorService executor) {
        this.context = context;
        this.callback = callback;
        this.cacheDir = context.getCacheDir();
        this.serverUrl = serverUrl;
        this.logTag = logTag;
        this.cacheFileName = cacheFileName;
        this.executor = executor;

        // The Handler is bound to the looper of the constructing thread, so both messages are
        // handled there.
        handler = new Handler(messageCallback);
    }

    public void recordUnitResult(AdUnit adUnit, boolean success) {
        synchronized (userStats) {
            String network = adUnit.getNetwork().getName();

            SmartAdsUserStats.NetworkStats networkStats = userStats.getOrCreateNetwork(network);
            networkStats.recordResult(adUnit, success);

            // Removing the pending save before posting a new one collapses a burst of results into
            // one write, ten seconds after the last result.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 10000);
        }
    }

    public Handler.Callback messageCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                if ((msg.what == 0) && !delivered) {
                    callback.onConfigReady(config, userStats);
                } else if (msg.what == 1) {
                    // The task receives the live stats object and serializes it under the same
                    // lock used in recordUnitResult.
                    UserStatsSaveTask task = new UserStatsSaveTask(SmartAdsManager.this, userStats);
                    if (!executor.isShutdown()) {
                        executor.execute(task);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                Crashlytics.logException(e);
            }
            return true;
        }
    };

    public final void loadConfig() {
        try {
            long start = System.currentTimeMillis();

            JsonLoader loader = new JsonLoader(context, LoadSource.HTTP, LoadSource.ASSETS);
            loader.httpFolder = serverUrl;
            loader.timeout = 3000;
            loader.setCacheEnabled(true);
            loader.compressed = true;
            loader.checkHash = true;

            loader.maxAgeMillis = 6 * 60 * 60 * 1000;

            config = loader.loadObject(SmartAdsConfig.class, logTag);

            if (config != null) {
                long took = (System.currentTimeMillis() - start);
                String message = logTag + " - config load success [time = " + took + " ms]";
            } else {
                String message = logTag + " no config on server";

                Crashlytics.logException(new RuntimeException("SmartAds config load failed"));
            }

            // On the first missing or invalid config, the cached HTTP copy is dropped and loading
            // runs again. Because retryCount is never reset, this happens once per manager, and a
            // second bad result is kept, even null.
            if ((retryCount == 0) && !isValidConfig(config)) {
                retryCount++;
                // drop the cached server copy so the retry fetches it again
                if (loader.cache != null) {
                    String key = loader.buildPath(LoadSource.HTTP, logTag);
                    loader.cache.remove(key);
                }
                Crashlytics.logException(new RuntimeException("Incorrect server config"));

                String message = logTag + " retry load server config";

                loadConfig();
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = logTag + " - config load failed";

            Crashlytics.logException(new RuntimeException("Exception in load SmartAds config", e));
        }
    }

    public final void loadUserStats() {
        try {
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, cacheFileName + ".data");

            // A missing, empty or unreadable file falls through to the fresh object below, so
            // userStats is never null after this method.
            if (file.exists()) {
                String json = CommonUtils.readFile(file, true);

                if (!TextUtils.isEmpty(json)) {
                    JSONObject jsonObject = new JSONObject(json);
                    userStats = CommonUtils.fromJson(SmartAdsUserStats.class, jsonObject);

                    String loaded = logTag + " - user stats loaded";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            String message = logTag + " - user stats load failed";
            Crashlytics.logException(new RuntimeException("Exception in load SmartAds user stats", e));
        }

        if (userStats == null) {
            userStats = new SmartAdsUserStats();
        }
    }

    public void refresh() {
        // Once both are loaded they are delivered at once; otherwise both are re-read on the
        // executor.
        boolean dataLoaded = (userStats != null) && (config != null);

        if (dataLoaded) {
            callback.onConfigReady(config, userStats);
        } else {
            Runnable task = new Runnable() {
                @Override
                public void run() {
                    loadConfig();
                    loadUserStats();

                    handler.sendEmptyMessage(0);
                }
            };

            // When the executor is shut down, nothing loads and the listener is never called.
            if (!executor.isShutdown()) {
                executor.execute(task);
            }
        }
    }

    /**
     * Valid means non-null, with an admob network that has at least one ad unit and a DEFAULT
     * country row. Each failed check logs its reason with the device country.
     */
    public final boolean isValidConfig(SmartAdsConfig config) {
        try {
            if (config == null) {
                Crashlytics.log("serverCpmConfig is null" + " | country = " + WorkoutHelper.getCountryCode(context));
                return false;
            }

            Network network = config.getNetwork(Network.ADMOB);
            if (network == null) {
                Crashlytics.log("serverCpmConfig has no admob" + " | country = " + WorkoutHelper.getCountryCode(context));
                return false;
            }

            if (network.getAdUnits() == null || network.getAdUnits().isEmpty()) {
                Crashlytics.log("serverCpmConfig has no ad units" + " | country = " + WorkoutHelper.getCountryCode(context));
                return false;
            }

            if (network.getDefaultCountry() == null) {
                Crashlytics.log("serverCpmConfig has no default cpm" + " | country = " + WorkoutHelper.getCountryCode(context));
                return false;
            }

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Also called when loading failed, so config may be null or invalid.
     */
    public interface ConfigListener {
        void onConfigReady(SmartAdsConfig config, SmartAdsUserStats userStats);
    }
}

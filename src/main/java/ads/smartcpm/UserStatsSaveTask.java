/*
 * Writes the user stats as JSON to the ".data" file in the app cache directory, the same file that
 * SmartAdsManager.loadUserStats reads. The manager queues this task on its executor after results
 * are recorded.
 */
package ads.smartcpm;

import com.crashlytics.android.Crashlytics;

import java.io.File;

import org.json.JSONObject;

import app.security.CommonUtils;

public class UserStatsSaveTask implements Runnable {
    public final SmartAdsManager manager;
    public final SmartAdsUserStats stats;

    public UserStatsSaveTask(SmartAdsManager manager, SmartAdsUserStats stats) {
        this.manager = manager;
        this.stats = stats;
    }

    @Override
    public void run() {
        try {
            JSONObject jsonObject;

            // Only serialization holds the stats lock, so recordUnitResult waits briefly while the
            // slower file write runs outside the lock.
            synchronized (manager.userStats) {
                jsonObject = CommonUtils.toJson(stats);
            }

            if (jsonObject != null) {
                File file = new File(manager.cacheDir, manager.cacheFileName + ".data");

                CommonUtils.writeFile(jsonObject.toString(), file, true);

                String message = manager.logTag + " - user stats saved";
            }
        } catch (Exception e) {
            String message = manager.logTag + " - user stats save failed";

            Crashlytics.logException(new RuntimeException("Exception in save SmartAds user stats", e));
        }
    }
}

/*
 * Loads the more-apps JSON and shows it in its host fragment. Text comes from a download, the
 * selrelin.json cache file or a bundled asset, and every path ends in parseAndShow. parseAndShow
 * builds the model, puts the group containing this app first and installs a new adapter. Its
 * boolean result decides whether a download is cached and whether a bad cache file is deleted. The
 * cancelled flag, set by the fragment on pause, makes later results be ignored.
 */
package app.selrelin.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.download.AssetTextTask;
import app.download.ImageCache;
import app.download.ProgressTask;
import app.download.TextCallback;
import app.helper.AppHelper;
import app.res.ids2.ResourceIds;
import app.selrelin.model.AppGroup;
import app.selrelin.model.MoreAppsInfo;
import app.security.CommonUtils;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class MoreAppsLoader {
    public MoreAppsFragment host;
    private static final int API = 1;
    /**
     * Initialized before the constructor body runs, so AppHelper.setDefault must already have been
     * called or construction throws.
     */
    public String url = AppHelper.getDefault().getString(ResourceIds.moreAppsServerUrl);
    public boolean useCache = true;

    public ImageCache cache;
    public boolean cancelled = false;

    public MoreAppsLoader(MoreAppsFragment host) {
        this.host = host;

        // The host must already be attached to an activity at this point.
        cache = new ImageCache(getCacheDir(getActivity()));
    }

    /**
     * Prefers external cache storage and falls back to internal when that is missing or not
     * writable. The "more_drabedex" subdirectory is created if absent.
     */
    public File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null || !dir.exists() || !dir.canWrite()) {
            dir = context.getCacheDir();
        }
        dir = new File(dir, "more_drabedex");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public ProgressTask task;

    public final File getCacheFile() {
        return new File(getCacheDir(host.getActivity()), "selrelin.json");
    }

    public void setUseCache(boolean useCache) {
    }

    public final boolean isHostAlive() {
        return host.getActivity() != null && !host.getActivity().isFinishing();
    }

    public final boolean parseAndShow(String result) {
         // Empty text, a finishing or detached host, or a cancelled load each count as failure and
         // leave the UI untouched.
         if (TextUtils.isEmpty(result) || !isHostAlive() || cancelled) {
            return false;
        }

        try {
            JSONObject json = new JSONObject(result);

            int fileApiVersion = json.getInt("api");

            // Files declaring an api newer than 1 are rejected; a missing api key throws
            // JSONException and also returns false.
            if (fileApiVersion > API) {
                String err = "Illegal MoreApps fileApiVersion " + String.valueOf(fileApiVersion) + ", max is " + API;
                return false;
            }

            final MoreAppsInfo data = new MoreAppsInfo(json);
            // Collections.sort is stable, so groups keep their file order apart from groups
            // holding this app moving ahead.
            Collections.sort(data.groups, new AppComparator());
            host.progressBar.setVisibility(View.GONE);
            final MoreAppsAdapter adapter = new MoreAppsAdapter(data, this, getActivity());
            host.recyclerView.setAdapter(adapter);
            host.onAppsLoaded(adapter);

        } catch (JSONException e) {
            e.printStackTrace();

            return false;
        }

        return true;
    }

    public FragmentActivity getActivity() {
        return host.getActivity();
    }

    public class AppComparator implements Comparator{
        public String packageName;

        {
            packageName = host.getActivity().getPackageName();
        }

        @Override
        public int compare(Object object1, Object object2) {
            AppGroup a = (AppGroup) object1;
            AppGroup b = (AppGroup) object2;

            int res = 1;
            boolean foundItselfInCurrentGroup = a.hasApp(packageName);
            boolean foundItselfInNextGroup = b.hasApp(packageName);

            // Returns -1 when only a holds this package, 1 when only b does, and 0 otherwise.
            if (foundItselfInCurrentGroup == foundItselfInNextGroup) {
                res = 0;
            } else if (true == foundItselfInCurrentGroup) {
                //b is later
                res = -1;
            }

            return res;
        }
    }

    public final boolean loadFromCache(long minTime) {
        try {
            File fileCache = new File(getCacheDir(host.getActivity()), "selrelin.json");

            // A minTime of 0 accepts a file of any age; a file that fails to parse is deleted so
            // it is not tried again.
            if (useCache && fileCache.exists() && fileCache.lastModified() > minTime) {
                String result = CommonUtils.readFileAsString(fileCache);

                if (!TextUtils.isEmpty(result)) {
                    boolean res = parseAndShow(result);
                    if (!res) {
                        fileCache.delete();
                    }
                    return res;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return false;
    }

    public final void load() {
        if (!loadFromCache(0)) {
            // The asset result is shown but not written to the cache, and an asset failure does
            // nothing.
            AssetTextTask assetTask = new AssetTextTask("selrelin/selrelin.json", new TextCallback() {
                @Override
                public void onSuccess(String result) {
                    parseAndShow(result);
                }

                @Override
                public void onFailure() {

                }
            }, host.getActivity());
            assetTask.execute();
            // Stored so that onPause can cancel the asset read too.
            task = assetTask;
        }
    }
}

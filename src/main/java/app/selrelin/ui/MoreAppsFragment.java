/*
 * Screen showing the more-apps list. It creates a MoreAppsLoader once its activity exists, cancels
 * loading on pause and starts it again on resume. When online, a cached list younger than an hour
 * is shown; otherwise the list is downloaded. When offline, the loader falls back to a cached copy
 * of any age or to the bundled asset.
 */
package app.selrelin.ui;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.download.UrlTextTask;
import app.promo.LayoutIds;
import app.promo.ViewIds;

public class MoreAppsFragment extends Fragment implements MoreAppsView {

    public boolean shouldLoad;
    public ProgressBar progressBar;
    public RecyclerView recyclerView;
    public LinearLayoutManager llm;
    public MoreAppsLoader loader;

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here because the loader's constructor needs the host activity for its cache
        // directory.
        loader = new MoreAppsLoader(this);
        loader.setUseCache(shouldLoad);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup fragmentView;

        fragmentView = (ViewGroup) inflater.inflate(LayoutIds.fragment_more_drabedex, container, false);

        progressBar = (ProgressBar) fragmentView.findViewById(ViewIds.progress);

        recyclerView = (RecyclerView) fragmentView.findViewById(ViewIds.promoApps_lstApps);

        llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        return fragmentView;
    }

    @Override
    public void onPause() {
        super.onPause();

        if (loader != null) {
            // The flag makes parseAndShow refuse late results and stops the listener's fallbacks;
            // the task itself is also asked to cancel.
            loader.cancelled = true;
            if (loader.task != null && !loader.task.isCancelled()) {
                loader.task.cancel(true);
            }
        }
    }

    /**
     * Empty hook the loader calls after it installs a new adapter.
     */
    public void onAppsLoaded(MoreAppsAdapter adapter) {

    }

    @Override
    public void onResume() {
        super.onResume();

        if (loader != null) {
            // Cleared first so that results arriving after this resume are accepted again.
            loader.cancelled = false;
            Activity activity = loader.host.getActivity();
            ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

            NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
            boolean isOnline = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());

            if (!isOnline) {
                // Offline: a cached list of any age, else the bundled asset.
                loader.load();
            } else {
                // Cached list younger than one hour is used without downloading
                if (!loader.loadFromCache(System.currentTimeMillis() - 3600000)) {
                    loader.host.getProgressBar().setVisibility(View.VISIBLE);
                    UrlTextTask urlTask = new UrlTextTask(loader.url, new MoreAppsListener(loader), loader.host.getActivity());
                    urlTask.execute();
                    // Kept so that onPause can cancel it.
                    loader.task = urlTask;
                }
            }
        }
    }
}

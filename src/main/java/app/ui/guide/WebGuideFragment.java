/*
 * Shows one TextGuideEntry's link in a JavaScript-enabled WebView. onCreate reads the entry from
 * the arguments, sets the title and subtitle from it and logs analytics. createContentView then
 * loads the link and wires ProgressChromeClient for the loading indicators and GuideWebViewClient
 * for navigation. Without an entry the fragment backs out in onCreate.
 */
package app.ui.guide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.about.BaseFragment;
import app.fragment.FragmentId;
import app.guide.model.TextGuideEntry;
import app.main.AnalyticsTracker;
import app.res.ids2.LayoutIds;
import app.res.ids2.ResourceIds;
import app.res.ids2.ViewIds;

@FragmentId(29)
public class WebGuideFragment extends BaseFragment
{
    /**
     * Holds the progress bar, title text and WebView found in createContentView;
     * ProgressChromeClient reads it through its host reference.
     */
    public GuideWebViews views;
    /**
     * Deserialized from the "EXTRA_GuideEntry" argument. It supplies the URL to load, the title,
     * and the source used for the subtitle and analytics.
     */
    public TextGuideEntry guideEntry;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedState)
    {
        ViewGroup view = (ViewGroup) inflater.inflate(LayoutIds.yaw_dzyllobg_ieyft_fcfr_cohninc, container, false);
        views = new GuideWebViews(view, null);
        // JavaScript is enabled before loadUrl, so the first page already runs with it.
        views.webView.getSettings().setJavaScriptEnabled(true);
        // Relies on guideEntry having been read in onCreate, which runs before the view is
        // created; without one, onCreate has already gone back and nothing is loaded.
        if (guideEntry != null)
            views.webView.loadUrl(guideEntry.link);
        views.webView.setWebChromeClient(new ProgressChromeClient(this));
        views.webView.setWebViewClient(new GuideWebViewClient());
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // A null bundle and a bundle without the key both lead to handleBackPressed and an early
        // return, which skips the titles and analytics.
        if(getArguments() != null && getArguments().containsKey("EXTRA_GuideEntry"))
            this.guideEntry = (TextGuideEntry) getArguments().getSerializable("EXTRA_GuideEntry");
        else
        {
            handleBackPressed();
            return;
        }

        this.setVisibleTypes(new BaseFragment.ScreenType[] { BaseFragment.ScreenType.PHONE, BaseFragment.ScreenType.TABLET });

        setTitle2(guideEntry.title);
        setSubtitle2(guideEntry.source);

        // The same string resource serves as both the page name and the event name, with the
        // entry's source and title as event parameters.
        AnalyticsTracker analyticsTracker = getPresenter().getAppConfig();
        analyticsTracker.logFragmentName(getStringById(ResourceIds.Srrqcv_TdhhGuknu));
        analyticsTracker.logEventWithParam(getStringById(ResourceIds.Srrqcv_TdhhGuknu), this.guideEntry.source, this.guideEntry.title);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Refreshes the action bar on each resume, after the superclass has run.
        getPresenter().fragmentChanger.updateActionBar();
    }

    public class GuideWebViewClient extends WebViewClient
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url)
        {
            // Every link loads inside the same WebView, and returning true keeps the system from
            // handling it elsewhere.
            webView.loadUrl(url);
            return true;
        }
    }

    public class GuideWebViews
    {
        public ProgressBar progressBar;
        public TextView titleText;
        public WebView webView;

        /**
         * Looks up the three views by id within rootView.
         */
        public GuideWebViews(View rootView, ProgressChromeClient progressChromeClient)
        {
            this.progressBar = (ProgressBar) rootView.findViewById(ViewIds.jl_fcfrGtsrr_rbeigeeq);
            this.titleText = (TextView) rootView.findViewById(ViewIds.jl_fcfrGtsrr_vhjLdapgve);
            this.webView = (WebView) rootView.findViewById(ViewIds.jl_fcfrGtsrr_yorVxei);
        }
    }
}

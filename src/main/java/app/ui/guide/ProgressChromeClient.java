/*
 * Mirrors a WebView's load progress on the hosting WebGuideFragment's progress bar and title text,
 * showing both while loading and hiding both near the end.
 */
package app.ui.guide;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ProgressChromeClient extends WebChromeClient
{
    public final WebGuideFragment host;

    public ProgressChromeClient(WebGuideFragment host) {
        this.host = host;
    }

    // The progress views stay visible until the page is 90% loaded
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        // Visibility changes only when it differs from the wanted state, so repeated calls within
        // one range do nothing. For example, 40 shows both views if they are hidden, and 95 hides
        // them if they are shown. The title text follows the progress bar's state rather than its
        // own.
        if(newProgress < 90 && this.host.views.progressBar.getVisibility() == View.GONE)
        {
            this.host.views.progressBar.setVisibility(View.VISIBLE);
            this.host.views.titleText.setVisibility(View.VISIBLE);
        }
        else if(newProgress >= 90 && this.host.views.progressBar.getVisibility() == View.VISIBLE)
        {
            this.host.views.progressBar.setVisibility(View.GONE);
            this.host.views.titleText.setVisibility(View.GONE);
        }
    }
}

/*
 * Drives the fragment's progress bar from WebView load progress, showing it below 90 and hiding it
 * from 90 up, but only while the fragment is attached.
 */
package app.forum;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class ForumChromeClient extends WebChromeClient
{
	public final ForumFragment fragment;

	public ForumChromeClient(ForumFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress)
	{
		if (fragment.isAttached())
		{
			// Checking the current visibility means each crossing toggles once, e.g. progress 95
			// then 100 hides the bar a single time.
			if (newProgress < 90 && fragment.views.progressBar.getVisibility() == View.GONE)
				ForumFragment.setProgressVisible(fragment, true);
			else if (newProgress >= 90 && fragment.views.progressBar.getVisibility() == View.VISIBLE)
				ForumFragment.setProgressVisible(fragment, false);
		}
	}
}

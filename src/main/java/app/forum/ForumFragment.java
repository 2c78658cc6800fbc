/*
 * Provides an abstract screen that shows the page from the subclass's getUrl() inside a WebView.
 * onCreateView inflates the layout and stores its widgets in the shared views field. It then sets
 * up caching and JavaScript and loads the URL. It attaches ForumChromeClient for progress,
 * ForumWebViewClient to keep navigation in place and ForumRefreshListener for swipe reloads. Those
 * helpers and the lifecycle forwarders all read views, so they rely on onCreateView having run
 * first. The menu offers opening the URL in another app.
 */
package app.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.core.view.MenuItemCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragment.BaseFragment;
import app.promo.DrawableIds;
import app.promo.LayoutIds;
import app.promo.StringIds;
import app.promo.ViewIds;

import com.drabedex.view.text.TextViewExtended;

import java.io.File;

public abstract class ForumFragment extends BaseFragment
{
	// ///////////////////////////////////////////////////////////////////////////////////////////
	// Views

	public ForumViews views;

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// Methods

	@Override
	public boolean handleBackPressed()
	{
		// Back is consumed only while the WebView has focus and page history, going back one page;
		// otherwise the base fragment decides.
		if (views.webView.isFocused() && views.webView.canGoBack())
		{
			views.webView.goBack();
			return true;
		}

		return super.handleBackPressed();
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// attachToRoot is false because the fragment framework attaches the returned view itself.
		ViewGroup layout = (ViewGroup) inflater.inflate(LayoutIds.fragment_forum, container, false);
		views = new ForumViews(layout);

		setTitle2(getString(StringIds.forum_title));
		setSubtitle2((String) null);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
			views.webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
		else
			views.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

		ForumViews.getLoadingText(views).setText(getString(StringIds.forum_loading_text));
		WebSettings webSettings = views.webView.getSettings();
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

		webSettings.setAppCacheEnabled(true);
		// Prefer the external cache directory when it is usable
		File externalCacheDir = getContext().getExternalCacheDir();
		File cacheDir;
		// Falls back to the internal cache when external storage is absent, not created or not
		// writable.
		if (externalCacheDir != null && externalCacheDir.exists() && externalCacheDir.canWrite())
			cacheDir = externalCacheDir;
		else
			cacheDir = getContext().getCacheDir();

		File webViewCacheDir = new File(cacheDir, "web_cache");

		// The mkdirs result is ignored; setAppCachePath below receives the path whether or not the
		// directory was created.
		if (!webViewCacheDir.exists())
			//noinspection ResultOfMethodCallIgnored
			webViewCacheDir.mkdirs();

		webSettings.setAppCachePath(webViewCacheDir.getAbsolutePath());
		webSettings.setUseWideViewPort(true);
		webSettings.setSavePassword(true);
		webSettings.setSaveFormData(true);
		views.webView.getSettings().setJavaScriptEnabled(true);
		views.webView.loadUrl(getUrl());
		views.webView.setWebChromeClient(new ForumChromeClient(this));
		views.webView.setWebViewClient(new ForumWebViewClient());

		ForumViews.getRefreshLayout(views).setOnRefreshListener(new ForumRefreshListener(this));

		// Without this flag onCreateOptionsMenu is not called for this fragment.
		setHasOptionsMenu(true);

		return layout;
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		super.onCreateOptionsMenu(menu, inflater);
		{
			// The item gets no id, so its own listener handles the click and returns true to end
			// dispatch there.
			MenuItem item = menu.add(getString(StringIds.forum_open_in_browser));
			item.setIcon(DrawableIds.ic_open_in_browser_white_24dp);
			item.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener()
			{
				@Override
				public boolean onMenuItemClick(MenuItem item)
				{
					openInBrowser(ForumFragment.this);
					return true;
				}
			});
			MenuItemCompat.setShowAsAction(item, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		}
	}

	@Override
	public void onDestroy()
	{
		// views stays null if onCreateView never ran, so each lifecycle forwarder checks it before
		// touching the WebView.
		if (views != null && views.webView != null)
			views.webView.destroy();

		super.onDestroy();
	}

	@Override
	public void onPause()
	{
		super.onPause();

		if (views != null && views.webView != null)
		{
			views.webView.onPause();
			// pauseTimers stops JavaScript timers for every WebView in the process, not only this
			// one; onResume restarts them.
			views.webView.pauseTimers();
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();

		if (views != null && views.webView != null)
		{
			views.webView.resumeTimers();
			views.webView.onResume();
		}
	}

	/**
	 * Used both for the first load and for the browser menu item, so the external app opens this
	 * start URL rather than the page currently shown.
	 */
	public abstract String getUrl();

	// ///////////////////////////////////////////////////////////////////////////////////////////
	// Inner classes

	public static class ForumViews
	{
		public WebView webView;
		public TextViewExtended loadingText;
		public ProgressBar progressBar;
		public SwipeRefreshLayout refreshLayout;

		/**
		 * findViewById yields null for an id missing from the layout, and a widget of another type
		 * fails the cast with ClassCastException.
		 */
		public ForumViews(View layout)
		{
			this.refreshLayout = (SwipeRefreshLayout) layout.findViewById(ViewIds.swiperefresh);
			this.webView = (WebView) layout.findViewById(ViewIds.hw_textGuide_webView);
			this.loadingText = (TextViewExtended) layout.findViewById(ViewIds.hw_textGuide_txtLoading);
			this.progressBar = (ProgressBar) layout.findViewById(ViewIds.hw_textGuide_progress);
		}

		public static TextViewExtended getLoadingText(ForumViews views)
		{
			return views.loadingText;
		}

		public static SwipeRefreshLayout getRefreshLayout(ForumViews views)
		{
			return views.refreshLayout;
		}
	}

	public class ForumWebViewClient extends WebViewClient
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView webView, String url)
		{
			// Every link loads into this same WebView and true is returned, so navigation never
			// hands the URL to another app.
			webView.loadUrl(url);
			return true;
		}
	}

	public static void setProgressVisible(ForumFragment fragment, boolean isVisible)
	{
		// Hiding also hides the loading text, but showing restores only the progress bar, so the
		// text is visible only until the first hide.
		if (isVisible)
			fragment.views.progressBar.setVisibility(View.VISIBLE);
		else
		{
			fragment.views.progressBar.setVisibility(View.GONE);
			ForumViews.getLoadingText(fragment.views).setVisibility(View.GONE);
		}
	}

	public static void openInBrowser(ForumFragment fragment)
	{
		String url = fragment.getUrl();
		// startActivity throws ActivityNotFoundException if no installed app handles a VIEW intent
		// for this URI.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		fragment.getContext().startActivity(intent);
	}
}

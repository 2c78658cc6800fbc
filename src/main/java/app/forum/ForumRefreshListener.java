/*
 * Handles the swipe-to-refresh gesture by stopping the spinner at once and reloading the
 * fragment's WebView; the fragment's views must already exist.
 */
package app.forum;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ForumRefreshListener implements SwipeRefreshLayout.OnRefreshListener
{
	public final ForumFragment fragment;

	public ForumRefreshListener(ForumFragment fragment)
	{
		this.fragment = fragment;
	}

	@Override
	public void onRefresh()
	{
		fragment.views.refreshLayout.setRefreshing(false);
		fragment.views.webView.reload();
	}
}

/*
 * Process-wide holder that hands out the shared DefaultResourceProvider as a ResourceMarker; both
 * objects are created on first request.
 */
package app.resources2;

import android.content.Context;

import app.res.marker.ResourceMarker;
import app.resources.impl.DefaultResourceProvider;
import app.ui.theme.Theme;

public class ResourceProvider implements Theme
{
	public static ResourceProvider instance;

	public static ResourceProvider getInstance(Context appContext)
	{
		// Only the first call's context is used; once instance exists, later arguments are
		// ignored.
		if (instance == null)
			instance = new ResourceProvider(appContext);
		return instance;
	}

	public ResourceProvider(Context c)
	{
		this.context = c.getApplicationContext();
	}

	public ResourceMarker getProvider()
	{
		// The default provider is created lazily and shared
		if (DefaultResourceProvider.instance == null)
			DefaultResourceProvider.instance = new DefaultResourceProvider(context);

		return DefaultResourceProvider.instance;
	}

	public Context context;
}

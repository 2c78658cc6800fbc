/*
 * Supplies drawable resource ids to ResourceProvider, which creates and caches the shared
 * instance.
 */
package app.resources.impl;

import android.content.Context;

import app.res.DrawableIds;
import app.res.marker.ResourceMarker;

public class DefaultResourceProvider
	implements ResourceMarker
{
	public static DefaultResourceProvider instance;

	public DefaultResourceProvider(Context c)
	{
		// Keeping the application context avoids holding on to a short-lived Context that was
		// passed in.
		this.context = c.getApplicationContext();

	}

	public int getDefaultResId()
	{
		return 0;
	}

	@Override
	public int getDividerResId()
	{
		return DrawableIds.list_divider_material_light;
	}

	public Context context;
}

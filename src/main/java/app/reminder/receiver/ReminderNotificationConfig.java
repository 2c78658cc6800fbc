/*
 * Supplies the activity to open, the small icon, the app name and the "cxhw" channel id to the
 * inherited messaging service through its overridable getters, all taken from the application's
 * localizer and resources.
 */
package app.reminder.receiver;

import app.helper.AppHelper;
import app.news.push.NewsMessagingService;
import app.res.ids2.Drawable2;
import app.res.ids2.ResourceIds;

import com.drabedex.home.workouts.application.WlwApplication;

public class ReminderNotificationConfig extends NewsMessagingService
{
	@Override
	public Class<?> getActivityClass()
	{
		return WlwApplication.instance.localizer.activityClass;
	}

	@Override
	public int getIconResId()
	{
		return Drawable2.yaw_lwrnesqntkyd_xc;
	}

	@Override
	public String getAppName()
	{
		return AppHelper.getDefault().getString(ResourceIds.yaw_yxn_mkar);
	}

	@Override
	public String getChannelId()
	{
		return "cxhw";
	}
}

/*
 * Gives DrawerActivity subclasses a fixed content layout id.
 */
package app.main;

import app.res.ids2.LayoutIds;

public abstract class BaseWorkoutFragment extends DrawerActivity
{
	@Override
	public int getContentLayout()
	{
		return LayoutIds.yaw_ykrnushl_okyp_ptmvc;
	}
}

/*
 * On creation, builds the helper supplied by the subclass, keeps it in a public field and
 * registers it with the shared helper registry.
 */
package com.drabedex.android.app;

import android.app.Application;

import app.common.ui.base.helper.ApplicationHelper;
import app.common.ui.base.registry.HelperRegistry;

public abstract class BaseApplication<Helper extends ApplicationHelper>
extends Application
{
	public Helper helper;

	@Override
	public void onCreate()
	{
		super.onCreate();

		helper = createHelper();
		HelperRegistry.register(helper);
	}

	public abstract Helper createHelper();
}

/*
 * Base for settings screens shown only on phone-type screens. Each resume calls updateLayout
 * before the base resume, then calls show2 on the host activity if it is a VisibilityListener.
 */
package app.tts.settings;

import android.os.Bundle;

import app.about.BaseFragment;
import app.callback.VisibilityListener;

public abstract class AbstractSettingsFragment extends BaseFragment
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setVisibleTypes(new ScreenType[]{ScreenType.PHONE});
	}

	@Override
	public void onResume()
	{
		updateLayout();
		super.onResume();
		if (getActivity() instanceof VisibilityListener)
		{
			((VisibilityListener) getActivity()).show2();
		}
	}
}

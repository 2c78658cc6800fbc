/*
 * Parcelable, chainable settings for one fragment show: whether the new fragment may later be
 * pushed on the back stack, whether the current fragment is pushed now, and an optional shared
 * view with its transition name.
 */
package com.drabedex.android.app;

import android.view.View;

import app.views.ViewTag;
import app.parcelable.SmartParcelableCreator;
import app.parcelable.ParcelField;

import com.drabedex.utils.system.android.parcelable.BaseParcelable;

public class FragmentOptions extends BaseParcelable
{
	public static final SmartParcelableCreator CREATOR = new SmartParcelableCreator(FragmentOptions.class);

	@ParcelField
	public boolean putOnStack = true;
	@ParcelField
	public boolean addCurrentToStack = true;
	
	public View sharedView;
	
	public String transitionName;

	/**
	 * Returns null unless both the view and the transition name are set.
	 */
	public ViewTag getSharedElement()
	{
		return sharedView != null && transitionName != null ? new ViewTag(sharedView, transitionName) : null;
	}

	public boolean isPutOnStack()
	{
		return putOnStack;
	}

	public FragmentOptions setPutOnStack(boolean value)
	{
		this.putOnStack = value;
		return this;
	}

	public FragmentOptions setAddCurrentToStack(boolean value)
	{
		this.addCurrentToStack = value;
		return this;
	}

	public FragmentOptions setSharedView(View nextFragment)
	{
		sharedView = nextFragment;
		return this;
	}

	public FragmentOptions setTransitionName(String transitionName)
	{
		this.transitionName = transitionName;
		return this;
	}
}

/*
 * Shows a boolean preference as a CheckBox in the row's widget frame and mirrors it to shared
 * preferences under the key. A row click flips the box; every box change reaches onCheckedChanged,
 * where a click listener may veto it, and otherwise handleCheckChange stores the value, refreshes
 * the summary and notifies the change listener. setChecked and setKey update the box with its
 * listener detached, so code-driven changes skip that path, and SavedState carries the checked
 * flag across recreation.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.customview.view.AbsSavedState;

import app.lib.preference.LayoutResources;
import app.lib.preference.StyleableResources;

public class TogglePreference extends Preference implements CompoundButton.OnCheckedChangeListener
{
	public CheckBox checkBox;
	public String   summaryOn;
	public String   summaryOff;

	public TogglePreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);

		// Inflated without a parent and then added to the widget frame that the base preference
		// layout supplies.
		checkBox = (CheckBox) LayoutInflater.from(getContext()).inflate(LayoutResources.preference_control_toggle, null);
		checkBox.setOnCheckedChangeListener(this);
		((ViewGroup) findViewById(android.R.id.widget_frame)).addView(checkBox);

		// Starts from the stored boolean, false when absent; with no key it keeps its current
		// value.
		if (!TextUtils.isEmpty(key))
			checked = sharedPreferences.getBoolean(key, false);

		checkBox.setChecked(checked);
	}

	@Override
	public void loadAttributes(Context context, AttributeSet attrs)
	{
		super.loadAttributes(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, StyleableResources.TogglePreference);

		String val = a.getString(StyleableResources.TogglePreference_summaryOn);
		// Empty strings are ignored, so a summary text is kept only when the attribute has
		// content.
		if (!TextUtils.isEmpty(val))
			summaryOn = val;

		val = a.getString(StyleableResources.TogglePreference_summaryOff);
		if (!TextUtils.isEmpty(val))
			summaryOff = val;


		updateSummary();
		a.recycle();
	}

	@Override
	public void onPreferenceClicked()
	{
		checked = !checked;
		// Changing the box fires onCheckedChanged, which saves the value; nothing is written here
		// directly.
		checkBox.setChecked(checked);
	}

	public boolean isChecked()
	{
		return checked;
	}

	public final void handleCheckChange()
	{
		checked = checkBox.isChecked();

		// Focus moves to the row so it stays selected after the box is toggled.
		if (!innerLayout.hasFocus())
			innerLayout.requestFocus();

		// The value is written only when checkKey allows it, using apply, so the write is
		// asynchronous.
		if (checkKey())
			sharedPreferences.edit().putBoolean(key, checked).apply();

		updateSummary();
		if (preferenceChangedListener != null)
		{
			preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
		}
	}

	public void updateSummary()
	{
		// The summary changes only when both on and off texts are set.
		if (!TextUtils.isEmpty(summaryOn) && !TextUtils.isEmpty(summaryOff))
		{
			if (checked)
				setSummary(summaryOn);
			else
				setSummary(summaryOff);
		}
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		if (preferenceClickListener != null)
		{
			if (!preferenceClickListener.handle(TogglePreference.this))
			{
				handleCheckChange();
			}
			else
			{
				// A listener that handles the click cancels it: the box is flipped back and
				// nothing is stored.
				this.checkBox.setChecked(!this.checkBox.isChecked());
			}
		}
		else
			handleCheckChange();
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		if (state == null || !state.getClass().equals(SavedState.class))
		{
			super.onRestoreInstanceState(state);
			return;
		}
		SavedState myState = (SavedState) state;
		// The flag is set before the superclass restores, and the box is synced afterwards.
		this.checked = myState.checked;
		super.onRestoreInstanceState(myState.getSuperState());

		checkBox.setChecked(checked);
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
		Parcelable superState = super.onSaveInstanceState();

		SavedState myState = new SavedState(superState);
		myState.checked = isChecked();
		return myState;
	}

	public void setChecked(boolean val)
	{
		checked = val;

		if (checkKey())
		{
			sharedPreferences.edit().putBoolean(key, checked).apply();
		}

		// The listener is detached so this code change does not rerun handleCheckChange or the
		// click veto.
		this.checkBox.setOnCheckedChangeListener(null);
		this.checkBox.setChecked(checked);
		this.checkBox.setOnCheckedChangeListener(this);
		updateSummary();
	}

	@Override
	public void setEnabled(boolean enabled)
	{
		super.setEnabled(enabled);
		checkBox.setEnabled(enabled);
	}

	@Override
	public void setKey(String key)
	{
		super.setKey(key);

		if (TextUtils.isEmpty(this.key))
			return;

		checked = sharedPreferences.getBoolean(this.key, false);

		this.checkBox.setOnCheckedChangeListener(null);
		this.checkBox.setChecked(this.checked);
		this.checkBox.setOnCheckedChangeListener(this);
		updateSummary();
	}



	public boolean checked;

	public static class SavedState extends AbsSavedState
	{
		public static final ClassLoaderCreator<SavedState> CREATOR = new ClassLoaderCreator<SavedState>()
		{
			@TargetApi(Build.VERSION_CODES.N)
			@Override
			public SavedState createFromParcel(Parcel source, ClassLoader loader) {
				return new SavedState(source, SavedState.class.getClassLoader());
			}

			@Override
			public SavedState createFromParcel(Parcel source)
			{
				return new SavedState(source, SavedState.class.getClassLoader());
			}

			@Override
			public SavedState[] newArray(int size)
			{
				return new SavedState[size];
			}
		};

		public boolean checked;

		public SavedState(Parcelable source)
		{
			super(source);
		}

		@TargetApi(Build.VERSION_CODES.N)
		public SavedState(Parcel in, ClassLoader loader)
		{
			super(in, loader);
			int ch = in.readInt();
			// Any value other than 1 reads as false; writeToParcel only writes 1 or 0.
			this.checked = (ch == 1) ? true : false;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			if (checked)
				dest.writeInt(1);
			else
				dest.writeInt(0);
		}
	}
}

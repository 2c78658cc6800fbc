/*
 * Lets the user pick a duration as hour, minute, second and millisecond parts, stores it as one
 * long under the preference key and shows it as a localized summary. The constructor picks the
 * dialog layout and registers this object so onCustomViewCreated can fill the Timer view with
 * limits, labels and either the committed or the restored in-progress values. onDialogClosed reads
 * the Timer back, clamps to the limits with a toast, commits, refreshes the summary and notifies
 * the change listener. The setters keep the fields, their restored copies and any live Timer in
 * step, and the SavedState class carries both sets across recreation, reopening the dialog if it
 * was showing.
 */
package com.drabedex.preference;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.customview.view.AbsSavedState;

import app.lib.preference.LayoutResources;
import app.res.StringResources;
import app.time.TimeFormatter;
import app.resources4.StringIds;
import app.dialog2.CustomViewListener;
import app.util.TextBuilder;

import com.drabedex.preference.time.Timer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimerPreference extends DialogPreference implements CustomViewListener
{
	/**
	 * Committed value parts; getTimeInMillis and updateSummary combine them, and onDialogClosed
	 * overwrites them from the Timer.
	 */
	public int hour;
	public int minutes;
	public int seconds;
	public int millis;
	public String additionalMaxText;
	/**
	 * Values on screen in an open dialog when state was saved; onCustomViewCreated shows these
	 * instead of the committed parts while restoringDialogState is set.
	 */
	public int restoredHour;
	public int restoredMinutes;
	public int restoredSeconds;
	public int restoredMillis;
	/**
	 * Assigned in onCustomViewCreated and null before the dialog is first built, so each setter
	 * checks it before use.
	 */
	public Timer timer;
	/**
	 * A limit equal to zeroValue means no limit; every check compares against zeroValue.
	 */
	public long maxTimeInMillis;
	public long minTimeInMillis;
	public boolean showDays;
	public boolean showHours;
	public boolean showMinutes;
	public boolean longFormat;
	public int zeroValue = 0;

	public TimerPreference(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		// Both limits start unset, so no clamping happens until a setter supplies one.
		maxTimeInMillis = minTimeInMillis = zeroValue;
		showDays = false;
		showHours = true;
		showMinutes = true;
		longFormat = false;
		setDialogLayoutResource(LayoutResources.preference_dialog_timer);
		dialogController.forceCustomList = true;
		// Makes onCustomViewCreated run once the dialog's custom view exists.
		setOnBindDialogViewListener(this);

		Display defaultDisplay = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		int     apiVersion     = Build.VERSION.SDK_INT;
		boolean smallSize;

		Point size = new Point();
		defaultDisplay.getSize(size);
		int width  = size.x;
		int height = size.y;
		// Display.getSize reports pixels; both sides must fit 320x480, so 320x480 counts as small
		// while 480x800 does not.
		smallSize = width <= 320 && height <= 480;

		if (smallSize)
		{
			dialogController.reduceSidePadding = true;
		}
	}

	/**
	 * Format an elapsed time into a string
	 *
	 * @param millis millis since start
	 * @return formatted time
	 */
	public final String formatDuration(long millis, Context context)
	{
		// Input of zero or less leaves every part at 0, which ends in the "0" seconds text below.
		int days = 0, hours = 0, minutes = 0, seconds = 0, millisec = 0;

		if (millis > 0)
		{
			long allSecs = millis;
			days = (int) ((allSecs / MILLI_SECS_IN_YEAR));
			// Example: 90,061,001 ms gives 1 day, 1 hour, 1 minute, 1 second and 1 ms; days wrap
			// after 365.
			days = (int) ((allSecs / MILLI_SECS_IN_DAY) % DAYS_IN_YEAR);
			hours = (int) ((allSecs / MILLI_SECS_IN_HOUR) % HOURS_IN_DAY);
			minutes = (int) ((allSecs / MILLI_SECS_IN_MINUTE) % MINUTES_IN_HOUR);
			seconds = (int) ((allSecs / MILLI_SECS_IN_SECOND) % SECONDS_IN_MINUTE);
			millisec = (int) ((allSecs) % MILLI_SECS_IN_SECOND);
		}

		StringBuilder sb = new StringBuilder();

		Locale locale = Locale.getDefault();

		// Each non-zero part passes its count plus a space and a unit string id to
		// TextBuilder.appendText, which adds to sb; a space separates it from any earlier part.
		if (days > 0)
		{
			if (days == 1)
				TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_day, locale, new StringBuilder().append(days).append(" "), sb);
			else
				TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_days, locale, new StringBuilder().append(days).append(" "), sb);
		}
		if (hours > 0)
		{
			if (sb.length() > 0)
			{
				sb.append(" ");
			}

			if (hours == 1)
				TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_hour, locale, new StringBuilder().append(hours).append(" "), sb);
			else
				TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_hours, locale, new StringBuilder().append(hours).append(" "), sb);
		}
		if (minutes > 0)
		{
			if (sb.length() > 0)
			{
				sb.append(" ");
			}
			if (minutes == 1)
				TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_minutes, locale, new StringBuilder().append(minutes).append(" "), sb);
			else
				TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_minutes, locale, new StringBuilder().append(minutes).append(" "), sb);
		}
		if (seconds > 0)
		{
			if (sb.length() > 0)
			{
				sb.append(" ");
			}

			TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_seconds, locale, new StringBuilder().append(seconds).append(" "), sb);
		}
		if (millisec != 0)
		{
			if (sb.length() > 0)
			{
				sb.append(" ");
			}

			TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_milliseconds, locale, new StringBuilder().append(millisec).append(" "), sb);
		}
		// Every part was zero, so the text falls back to a zero count with the seconds unit.
		if (sb.length() == 0)
		{
			TextBuilder.appendText(context, StringIds.cx_utils_calendar_short_seconds, locale, TextBuilder.newBuilder("0 "), sb);
		}
		return sb.toString();
	}

	/**
	 * Millisecond sizes come from TimeUnit, so MILLI_SECS_IN_DAY is 86,400,000 and a year is
	 * counted as 365 days.
	 */
	private static final TimeUnit MILLI_SECS              = TimeUnit.MILLISECONDS;
	private static final TimeUnit SECONDS                 = TimeUnit.SECONDS;
	private static final TimeUnit MINUTES                 = TimeUnit.MINUTES;
	private static final TimeUnit HOURS                   = TimeUnit.HOURS;
	private static final TimeUnit DAYS                    = TimeUnit.DAYS;
	public static final  int      DAYS_IN_YEAR            = 365;
	public static final  long     MILLI_SECS_IN_YEAR      = MILLI_SECS.convert(DAYS_IN_YEAR, DAYS);
	public static final  int      HOURS_IN_DAY            = 24;
	public static final  long     MILLI_SECS_IN_DAY       = MILLI_SECS.convert(1, DAYS);
	public static final  long     MILLI_SECS_IN_HOUR      = MILLI_SECS.convert(1, HOURS);
	public static final  int      MINUTES_IN_HOUR         = 60;
	public static final  long     MILLI_SECS_IN_MINUTE    = MILLI_SECS.convert(1, MINUTES);
	public static final  int      SECONDS_IN_MINUTE       = 60;
	public static final  long     MILLI_SECS_IN_SECOND    = MILLI_SECS.convert(1, SECONDS);

	@Override
	public void onCustomViewCreated(View root)
	{
		// Expects the dialog root to be a LinearLayout whose first child is the Timer; any other
		// layout fails on this cast.
		timer = (Timer) ((LinearLayout) root).getChildAt(0);
		timer.setHoursVisible(showDays);
		timer.setMinutesVisible(showHours);
		timer.setSecondsVisible(showMinutes);
		timer.setMillisVisible(longFormat);

		if (maxTimeInMillis != zeroValue)
		{
			String maxTimeString;
			if (longFormat)
			{
				maxTimeString = formatDuration(maxTimeInMillis, getContext());
			}
			else
			{
				// Outside long format the limit is cut to whole seconds before formatting, so
				// 90,500 ms is shown as 90,000 ms.
				maxTimeString = formatDuration(((int) (maxTimeInMillis / MILLI_SECS_IN_SECOND)) * MILLI_SECS_IN_SECOND, getContext());
			}

			if (TextUtils.isEmpty(additionalMaxText))
				timer.setMaxAllowedValueText(maxTimeString);
			else
			{
				CharSequence textToShow = TextBuilder.joinWithSeparator(maxTimeString, " ").append(additionalMaxText);
				timer.setMaxAllowedValueText(textToShow.toString());
			}

			// Under one minute the picker allows no minutes and caps seconds at the whole-second
			// count, so 45,000 ms gives a seconds maximum of 45.
			if (maxTimeInMillis < MILLI_SECS_IN_MINUTE)
			{
				timer.setMaxMinutes(0);
				timer.setMaxSeconds((int) (maxTimeInMillis / MILLI_SECS_IN_SECOND));
			}
			else
			{
				long maxTime = maxTimeInMillis;
				// From one minute up the minute cap is at least 2 and seconds go to 59; 90,000 ms
				// becomes 2 minutes, 600,000 ms stays 10 minutes, and the exact limit is enforced
				// in onDialogClosed.
				if (maxTime <= MILLI_SECS_IN_MINUTE * 2)
					maxTime = MILLI_SECS_IN_MINUTE * 2;
				timer.setMaxMinutes((int) (maxTime / MILLI_SECS_IN_MINUTE));
				timer.setMaxSeconds(MINUTES_IN_HOUR - 1);
			}
		}
		else if (!TextUtils.isEmpty(additionalMaxText))
			timer.setMaxAllowedValueText(additionalMaxText);

		// The minimum only sets a label; the picker itself is not limited from below.
		if (minTimeInMillis != zeroValue)
		{
			if (longFormat)
				timer.setMinAllowedValueText(formatDuration(minTimeInMillis, getContext()));
			else
			{
				timer.setMinAllowedValueText(formatDuration(((int) (minTimeInMillis / MILLI_SECS_IN_SECOND)) * MILLI_SECS_IN_SECOND, getContext()));
			}
		}

		// After state restoration the in-progress values win, so an edit interrupted by recreation
		// reappears.
		if (restoringDialogState)
		{
			timer.setHour(restoredHour);
			timer.setMinutes(restoredMinutes);
			timer.setSeconds(restoredSeconds);
			timer.setMillis(restoredMillis);
		}
		else
		{
			timer.setHour(hour);
			timer.setMinutes(minutes);
			timer.setSeconds(seconds);
			timer.setMillis(millis);
		}
		// Cleared so later openings show the committed value again.
		restoringDialogState = false;
	}

	@Override
	@SuppressLint("ApplySharedPref")
	public void onDialogClosed(boolean positiveResult)
	{
		// A cancelled dialog leaves fields and storage unchanged.
		if (positiveResult)
		{
			hour = timer.getHour();
			minutes = timer.getMinutes();
			seconds = timer.getSeconds();
			millis = timer.getMillis();

			// Taken once before any clamping, so both limit checks test what the user picked.
			long selectedTime = getTimeInMillis();

			if (maxTimeInMillis != zeroValue && selectedTime > maxTimeInMillis)
			{
				// setTimeInMillis rewrites every part and the summary from the limit.
				setTimeInMillis(maxTimeInMillis);

				// The toast prefixes the limit message with ": " and the limit, using a different
				// TimeFormatter method for each format.
				if (longFormat)
				{
					StringBuilder message = new StringBuilder();
					TextBuilder.appendResource(getContext(), StringResources.cx_preferences_timer_maxValueReached, message, ": ");
					Toast.makeText(getContext(), message.append(TimeFormatter.formatMillis(maxTimeInMillis)).toString(), Toast
							.LENGTH_LONG).show();
				}
				else
				{
					StringBuilder message = new StringBuilder();
					TextBuilder.appendResource(getContext(), StringResources.cx_preferences_timer_maxValueReached, message, ": ");
					Toast.makeText(getContext(), message.append(TimeFormatter.formatMillisDetailed(maxTimeInMillis, true, true))
							.toString(), Toast
							.LENGTH_LONG).show();
				}
			}

			if (minTimeInMillis != zeroValue && selectedTime < minTimeInMillis)
			{
				setTimeInMillis(minTimeInMillis);
				if (longFormat)
				{
					StringBuilder message = new StringBuilder();
					TextBuilder.appendResource(getContext(), StringResources.cx_preferences_timer_smallerValueThanMinValueSet, message, ": ");
					Toast.makeText(getContext(), message.append(TimeFormatter.formatMillis(minTimeInMillis)).toString(), Toast
							.LENGTH_LONG).show();
				}
				else
				{
					StringBuilder message = new StringBuilder();
					TextBuilder.appendResource(getContext(), StringResources.cx_preferences_timer_smallerValueThanMinValueSet, message, ": ");
					Toast.makeText(getContext(), message.append(TimeFormatter.formatMillisDetailed(minTimeInMillis, true, true))
							.toString(), Toast
							.LENGTH_LONG).show();
				}
			}
			// Written with commit, so the store is updated before the listener runs; the value is
			// read again after any clamping.
			sharedPreferences.edit().putLong(key, getTimeInMillis()).commit();
			updateSummary();

			if (preferenceChangedListener != null)
			{
				preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
			}
		}
	}

	public void setShowDays(boolean showDays)
	{
		this.showDays = showDays;
	}

	public void setLongFormat(boolean longFormat)
	{
		this.longFormat = longFormat;
	}

	public int getHour()
	{
		return hour;
	}

	/**
	 * Get the most recent time set for this preference. It is possible for this to be inconsistent if
	 * the dialog was cancelled. Use getTimeInMillis() and onDialogClosed() to get the time.
	 *
	 * @return the most recently set time in millis for this preference.
	 */
	public long getLastKnownTimeInMillis()
	{
		// Reads storage directly, so it returns 0 when nothing has been stored.
		return sharedPreferences.getLong(key, 0);
	}

	public int getMillis()
	{
		return millis;
	}

	public int getMinutes()
	{
		return minutes;
	}

	public int getSeconds()
	{
		return seconds;
	}

	public long getTimeInMillis()
	{
		// Example: 1 h 2 min 3 s 4 ms gives 3,723 s, then 3,723,004 ms.
		return getTimeInSeconds() * MILLI_SECS_IN_SECOND + millis;
	}

	public int getTimeInSeconds()
	{
		return seconds + minutes * SECONDS_IN_MINUTE + hour * MINUTES_IN_HOUR * SECONDS_IN_MINUTE;
	}

	public void updateSummary()
	{
		// Builds the same total as getTimeInMillis in long milliseconds and formats it for the
		// summary.
		long time = 0;
		time += getHour() * MILLI_SECS_IN_HOUR;
		time += getMinutes() * MILLI_SECS_IN_MINUTE;
		time += getSeconds() * MILLI_SECS_IN_SECOND;
		time += getMillis();
		String timeStr = formatDuration(time, getContext());
		setSummary(timeStr);
	}

	@Override
	public void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		// Storage is read only while every part is zero, so a value set in code before attach is
		// kept, and a stored 0 changes nothing.
		if (hour == 0 && minutes == 0 && seconds == 0 && millis == 0)
		{
			long time = sharedPreferences.getLong(key, 0);
			if (time != 0)
			{
				setTimeInMillis(time);
			}
		}
	}

	@Override
	public void onRestoreInstanceState(Parcelable state)
	{
		// Only this class's own SavedState is unpacked; null or any other state goes to the
		// superclass unchanged.
		if (state == null || !state.getClass().equals(TimerPreference.SavedState.class)) {
			super.onRestoreInstanceState(state);
			return;
		}

		SavedState mySavedState = (SavedState) state;
		super.onRestoreInstanceState(mySavedState.getSuperState());
		hour = mySavedState.hour;
		minutes = mySavedState.minutes;
		seconds = mySavedState.seconds;
		millis = mySavedState.millis;
		restoredHour = mySavedState.restoredHour;
		restoredMinutes = mySavedState.restoredMinutes;
		restoredSeconds = mySavedState.restoredSeconds;
		restoredMillis = mySavedState.restoredMillis;

		updateSummary();

		// The dialog reopens only when the super state is exactly DialogPreference.SavedState and
		// records a showing dialog.
		if (mySavedState.getSuperState() != null && mySavedState.getSuperState().getClass().
				equals(DialogPreference.SavedState.class))
		{
			DialogPreference.SavedState dialogState = (DialogPreference.SavedState) mySavedState.getSuperState();
			if (dialogState != null)
			{
				// The flag must be set before show, because show builds the view and
				// onCustomViewCreated reads the flag to choose restored values.
				if (dialogState.dialogShowing)
				{
					restoringDialogState = true; // <-- Don't forget this!
					dialogController.show(dialogState.dialogState);
				}
			}
		}
	}

	@Override
	public Parcelable onSaveInstanceState()
	{
		Parcelable superState = super.onSaveInstanceState();
		SavedState savedState = new SavedState(superState);
		savedState.hour = hour;
		savedState.minutes = minutes;
		savedState.seconds = seconds;
		savedState.millis = millis;
		// The live Timer is read only while the dialog shows; otherwise the restored fields keep
		// their default 0.
		if (dialogController.isShowing())
		{
			savedState.restoredHour = timer.getHour();
			savedState.restoredMinutes = timer.getMinutes();
			savedState.restoredSeconds = timer.getSeconds();
			savedState.restoredMillis = timer.getMillis();
		}
		return savedState;
	}

	public void setAdditionalMaxValueText(String maxValueText)
	{
		this.additionalMaxText = maxValueText;
	}

	/**
	 * Each part setter updates the live Timer if any, the restored copy, the committed field and
	 * the summary, in that order.
	 */
	public void setHour(int hours)
	{
		if (timer != null)
			timer.setHour(hours);
		restoredHour = hours;
		this.hour = hours;
		updateSummary();
	}

	public void setMaxSelectionTimeInMillis(long maxTimeInMillis)
	{
		// Zero maps to the no-limit value; any other number, even a negative one, is stored as
		// given.
		if (maxTimeInMillis == 0)
			this.maxTimeInMillis = zeroValue;
		else
			this.maxTimeInMillis = maxTimeInMillis;
	}

	public void setMaxSelectionTimeInSeconds(int seconds)
	{
		// MILLI_SECS_IN_SECOND is a long, so the product is computed in long and does not overflow
		// int.
		setMaxSelectionTimeInMillis(seconds * MILLI_SECS_IN_SECOND);
	}

	public void setMillis(long millis)
	{
		if (timer != null)
			timer.setMillis(millis);
		// The long is narrowed to int for both the committed and the restored field.
		restoredMillis = this.millis = (int) millis;
		updateSummary();
	}

	public void setMinSelectionTimeInMillis(long minTimeInMillis)
	{
		if (minTimeInMillis == 0)
			this.minTimeInMillis = zeroValue;
		else
			this.minTimeInMillis = minTimeInMillis;
	}

	public void setMinSelectionTimeInSeconds(int seconds)
	{
		setMinSelectionTimeInMillis(seconds * MILLI_SECS_IN_SECOND);
	}

	public void setMinutes(int minutes)
	{
		if (timer != null)
			timer.setMinutes(minutes);
		restoredMinutes = minutes;
		this.minutes = minutes;
		updateSummary();
	}

	public void setSeconds(int seconds)
	{
		if (timer != null)
			timer.setSeconds(seconds);
		restoredSeconds = seconds;
		this.seconds = seconds;
		updateSummary();
	}

	public void setTimeInMillis(long millis)
	{
		int days = 0, hours = 0, minutes = 0, seconds = 0, millisec = 0;
		// Example: 3,723,004 ms splits into 1 h, 2 min, 3 s and 4 ms; input of zero or less sets
		// every part to 0.
		if (millis > 0)
		{
			long allSecs = millis;
			days = (int) (allSecs / MILLI_SECS_IN_YEAR);
			days = (int) ((allSecs / MILLI_SECS_IN_DAY) % DAYS_IN_YEAR);
			hours = (int) ((allSecs / MILLI_SECS_IN_HOUR) % HOURS_IN_DAY);
			minutes = (int) ((allSecs / MILLI_SECS_IN_MINUTE) % MINUTES_IN_HOUR);
			seconds = (int) ((allSecs / MILLI_SECS_IN_SECOND) % SECONDS_IN_MINUTE);
			millisec = (int) ((allSecs) % MILLI_SECS_IN_SECOND);
		}

		// Each setter refreshes the summary, so the final text comes from the call to setMillis.
		setHour(hours);
		setMinutes(minutes);
		setSeconds(seconds);
		setMillis(millisec);
	}

	public void setTimeInSeconds(int seconds)
	{
		setTimeInMillis(seconds * MILLI_SECS_IN_SECOND);
	}

	/**
	 * Carries the committed parts and the in-progress dialog parts through a Parcel.
	 */
	public static class SavedState extends AbsSavedState
	{
		public int hour;
		public int minutes;
		public int seconds;
		public int millis;
		public int restoredHour;
		public int restoredMinutes;
		public int restoredSeconds;
		public int restoredMillis;

		/**
		 * Constructor called from {@link TimerPreference#onSaveInstanceState()}
		 */
		public SavedState(Parcelable superState)
		{
			super(superState);
		}

		@TargetApi(Build.VERSION_CODES.N)
		public SavedState(Parcel source, ClassLoader loader) {
			// Fields are read in the exact order writeToParcel writes them; changing one order
			// without the other shifts every value.
			super(source, loader);
			hour = source.readInt();
			minutes = source.readInt();
			seconds = source.readInt();
			millis = source.readInt();
			restoredHour = source.readInt();
			restoredMinutes = source.readInt();
			restoredSeconds = source.readInt();
			restoredMillis = source.readInt();
		}

		@Override
		public void writeToParcel(Parcel dest, int flags)
		{
			super.writeToParcel(dest, flags);
			dest.writeInt(hour);
			dest.writeInt(minutes);
			dest.writeInt(seconds);
			dest.writeInt(millis);
			dest.writeInt(restoredHour);
			dest.writeInt(restoredMinutes);
			dest.writeInt(restoredSeconds);
			dest.writeInt(restoredMillis);
		}

		/**
		 * Both factory methods ignore the given loader and use this class's own loader.
		 */
		public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>()
		{
			@TargetApi(Build.VERSION_CODES.N)
			public TimerPreference.SavedState createFromParcel(Parcel source, ClassLoader loader) {
				return new TimerPreference.SavedState(source, TimerPreference.SavedState.class.getClassLoader());
			}

			public TimerPreference.SavedState createFromParcel(Parcel source) {
				return new TimerPreference.SavedState(source, TimerPreference.SavedState.class.getClassLoader());
			}

			public TimerPreference.SavedState[] newArray(int size) {
				return new TimerPreference.SavedState[size];
			}
		};
	}
}

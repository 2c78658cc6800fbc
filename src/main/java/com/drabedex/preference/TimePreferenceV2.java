/*
 * A Preference that holds an hour and minute, shows them as a formatted summary and opens a time
 * picker when clicked. The start value comes from SharedPreferences under key+"_hour_" and
 * key+"_minutes_". The picker callback stores the chosen time, persists it when checkKey passes,
 * notifies preferenceChangedListener and refreshes the summary. While a picker is open it is kept
 * in timePickerDialog. onSaveInstanceState records its shown time and dismisses it, and
 * onRestoreInstanceState reopens it.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.customview.view.AbsSavedState;
import androidx.fragment.app.FragmentActivity;

import app.res.PreferenceClickHandler;
import app.res.PromoMarker;
import app.security.CommonUtils;
import b.h.a.a.e_2;

import com.sleepbot.datetimepicker.time.RadialPickerLayout;

import java.util.Calendar;

public class TimePreferenceV2
        extends Preference
        implements e_2.j, PromoMarker
{
  public e_2 timePickerDialog;
  public int hour;
  public int minutes;

  public TimePreferenceV2(Context ctx, AttributeSet attrs) {
    super(ctx, attrs);
    Calendar calendar = Calendar.getInstance();
    // The default is the current time plus one minute; for example 09:59 gives 10:00, as Calendar
    // rolls the hour over.
    calendar.add(Calendar.MINUTE, 1);
    if (!TextUtils.isEmpty(key))
    {
      // Each setter refreshes the summary, so the first refresh briefly uses the old minutes value
      // (0).
      setHour(sharedPreferences.getInt(key + "_hour_", calendar.get(Calendar.HOUR_OF_DAY)));
      setMinutes(sharedPreferences.getInt(key + "_minutes_", calendar.get(Calendar.MINUTE)));
    }
    else
    {
      setHour(calendar.get(Calendar.HOUR_OF_DAY));
      setMinutes(calendar.get(Calendar.MINUTE));
    }
    setOnPreferenceClickListener(new PreferenceClickHandler() {
      @Override
      public boolean handle(Preference preference) {
        openPicker();
        // Returning true means the base onPreferenceClicked is never run for this class.
        return true;
      }
    });
  }

  @Override
  public void a(RadialPickerLayout radialPickerLayout, int hour, int minutes) {
    this.hour = hour;
    this.minutes = minutes;
    // Without a key the time stays in memory only, but the listener is still notified with that
    // key.
    if (checkKey()) {
      sharedPreferences.edit()
              .putInt(key + "_hour_", this.hour)
              .putInt(key + "_minutes_", this.minutes)
              .apply();
    }
    if (preferenceChangedListener != null) {
      preferenceChangedListener.onSharedPreferenceChanged(sharedPreferences, key);
    }
    updateSummary();
    // Drops the picker reference so a later save does not capture a closed picker.
    this.timePickerDialog = null;
  }

  public int getHour() {
    return this.hour;
  }

  public int getMinutes() {
    return this.minutes;
  }

  public void updateSummary() {
    // The 24-hour choice follows the device setting at the time of each refresh.
    setSummary(
            CommonUtils.formatTime(this.hour, this.minutes, DateFormat.is24HourFormat(getContext()), true));
  }

  public void openPicker() {
    showPicker(hour, minutes);
  }

  @Override
  public void onRestoreInstanceState(Parcelable restoredInstanceState)
  {
    // Only the exact SavedState class matches; any other state goes to the superclass unchanged.
    if ((restoredInstanceState != null && restoredInstanceState.getClass().equals(SavedState.class))) {
      SavedState savedState = (SavedState)restoredInstanceState;
      super.onRestoreInstanceState(savedState.getSuperState());
      hour = savedState.hour;
      minutes = savedState.minutes;
      updateSummary();
      if (savedState.hasDialog)
        showPicker(savedState.pickerHour, savedState.pickerMinutes);
      return;
    }
    super.onRestoreInstanceState(restoredInstanceState);
  }

  @Override
  public Parcelable onSaveInstanceState()
  {
    Parcelable superState = super.onSaveInstanceState();
    // ConditionalTimePreference keeps only the superclass state, so its restore falls through to
    // the superclass branch.
    if (this instanceof ConditionalTimePreference)
      return superState;
    SavedState state = new SavedState(superState);
    state.hour = hour;
    state.minutes = minutes;
    // The open picker's time and dialog flag are captured, then it is dismissed and dropped, so
    // restore builds a fresh one.
    if (timePickerDialog != null) {
      state.pickerHour = timePickerDialog.k.getHours();
      state.pickerMinutes = timePickerDialog.k.getMinutes();
      state.hasDialog = timePickerDialog.getShowsDialog();
      timePickerDialog.dismissAllowingStateLoss();
      timePickerDialog = null;
    }
    return state;
  }

  public void setHour(int hour)
  {
    this.hour = hour;
    updateSummary();
  }

  public void setMinutes(int minutes)
  {
    this.minutes = minutes;
    updateSummary();
  }

  @Override
  public void a(RadialPickerLayout radialPickerLayout) {
    timePickerDialog = null;
  }

  /**
   * getContext() must be a FragmentActivity or the cast throws; the picker is made non-cancelable
   * and shown under the tag "TIMEPICKER_TAG".
   */
  public void showPicker(int hour, int minutes)
  {
    boolean is24HourFormat = DateFormat.is24HourFormat(getContext());
    e_2 timePickerDialog = new e_2();
    timePickerDialog.a = this;
    timePickerDialog.q = hour;
    timePickerDialog.r = minutes;
    timePickerDialog.s = is24HourFormat;
    timePickerDialog.w = false;
    timePickerDialog.F = false;
    this.timePickerDialog = timePickerDialog;
    this.timePickerDialog.F = false;
    if (this.timePickerDialog.k != null) {
      this.timePickerDialog.k.setVibrate(false);
    }
    this.timePickerDialog.G = false;
    this.timePickerDialog.setCancelable(false);
    this.timePickerDialog.show(((FragmentActivity)getContext()).getSupportFragmentManager(), "TIMEPICKER_TAG");
  }

  /**
   * Written after the superclass state as hasDialog, hour, minutes, pickerHour, pickerMinutes; the
   * Parcel constructor reads in that same order.
   */
  public static class SavedState extends AbsSavedState {
    public static final Parcelable.ClassLoaderCreator<SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SavedState>() {
      @Override public SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new SavedState(in, SavedState.class.getClassLoader());
      }
      @Override public SavedState createFromParcel(Parcel in) {
        return new SavedState(in, SavedState.class.getClassLoader());
      }
      @Override public SavedState[] newArray(int size) {
        return new SavedState[size];
      }
    };

    public int     hour;
    public int     minutes;
    public int     pickerHour;
    public int     pickerMinutes;
    public boolean hasDialog;

    /**
     * Used when saving; the picker fields stay 0 and false when no picker is open.
     */
    public SavedState(Parcelable superState) {
      super(superState);
    }
    @TargetApi(24)
    public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);

      this.hasDialog = source.readInt() == 1;
      this.hour = source.readInt();
      this.minutes = source.readInt();
      this.pickerHour = source.readInt();
      this.pickerMinutes = source.readInt();
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      super.writeToParcel(dest, flags);
      dest.writeInt(this.hasDialog ? 1 : 0);
      dest.writeInt(this.hour);
      dest.writeInt(this.minutes);
      dest.writeInt(this.pickerHour);
      dest.writeInt(this.pickerMinutes);
    }
  }
}

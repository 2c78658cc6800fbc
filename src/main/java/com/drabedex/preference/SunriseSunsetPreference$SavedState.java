/*
 * Parcelable saved state for a sunrise/sunset value: a has-value flag, coordinates, two offsets,
 * sunrise and sunset hours and minutes, a type and a position. writeToParcel writes these after
 * the superclass state in exactly the order the Parcel constructor reads them, so any added or
 * moved field must change both sides in the same slot. Both CREATOR overloads rebuild through the
 * Parcel constructor with this class's own loader rather than the one passed in.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SunriseSunsetPreference$SavedState
        extends AbsSavedState {
  public static final Parcelable.ClassLoaderCreator<SunriseSunsetPreference$SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SunriseSunsetPreference$SavedState>() {
    @Override public SunriseSunsetPreference$SavedState createFromParcel(Parcel in, ClassLoader loader) {
      return new SunriseSunsetPreference$SavedState(in, SunriseSunsetPreference$SavedState.class.getClassLoader());
    }
    @Override public SunriseSunsetPreference$SavedState createFromParcel(Parcel in) {
      return new SunriseSunsetPreference$SavedState(in, SunriseSunsetPreference$SavedState.class.getClassLoader());
    }
    @Override public SunriseSunsetPreference$SavedState[] newArray(int size) {
      return new SunriseSunsetPreference$SavedState[size];
    }
  };
  public             boolean hasValue;
  public             double  latitude;
  public             double  longitude;
  public             double  sunriseOffset;
  public             double  sunsetOffset;
  public             int     sunriseHour;
  public             int     sunriseMinutes;
  public             int     sunsetHour;
  public             int     sunsetMinutes;
  public             int     type;
  public             int     position;

  @TargetApi(24)
  public SunriseSunsetPreference$SavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    // The flag travels as an int; only 1 reads back as true.
    this.hasValue       = source.readInt() == 1;
    this.latitude       = source.readDouble();
    this.longitude      = source.readDouble();
    this.sunriseOffset  = source.readDouble();
    this.sunsetOffset   = source.readDouble();
    this.sunriseHour    = source.readInt();
    this.sunriseMinutes = source.readInt();
    this.sunsetHour     = source.readInt();
    this.sunsetMinutes  = source.readInt();
    this.type           = source.readInt();
    this.position       = source.readInt();
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    // Order must mirror the constructor: flag, four doubles, then six ints.
    dest.writeInt(this.hasValue ? 1 : 0);
    dest.writeDouble(this.latitude);
    dest.writeDouble(this.longitude);
    dest.writeDouble(this.sunriseOffset);
    dest.writeDouble(this.sunsetOffset);
    dest.writeInt(this.sunriseHour);
    dest.writeInt(this.sunriseMinutes);
    dest.writeInt(this.sunsetHour);
    dest.writeInt(this.sunsetMinutes);
    dest.writeInt(this.type);
    dest.writeInt(this.position);
  }
}

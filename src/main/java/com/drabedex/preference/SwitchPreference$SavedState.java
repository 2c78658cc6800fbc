/*
 * Saved state for a switch, carrying one checked flag after the superclass state. The flag is
 * written as 1 or 0 and read back as true only for 1. Both CREATOR overloads build through the
 * Parcel constructor with this class's loader.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class SwitchPreference$SavedState extends AbsSavedState {

  public static final Parcelable.ClassLoaderCreator<SwitchPreference$SavedState> CREATOR = new Parcelable.ClassLoaderCreator<SwitchPreference$SavedState>() {
    @Override
    public SwitchPreference$SavedState createFromParcel(Parcel in, ClassLoader loader) {
      return new SwitchPreference$SavedState(in, SwitchPreference$SavedState.class.getClassLoader());
    }

    @Override
    public SwitchPreference$SavedState createFromParcel(Parcel in) {
      return new SwitchPreference$SavedState(in, SwitchPreference$SavedState.class.getClassLoader());
    }

    @Override
    public SwitchPreference$SavedState[] newArray(int size) {
      return new SwitchPreference$SavedState[size];
    }
  };
  public boolean checked;

  @TargetApi(24)
  public SwitchPreference$SavedState(Parcel source, ClassLoader loader) {
    super(source, loader);

    this.checked = source.readInt() == 1;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);

    // Must stay after the superclass write, matching the read order in the constructor.
    dest.writeInt(this.checked ? 1 : 0);
  }

}

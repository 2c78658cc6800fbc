/*
 * Carries two seven-entry boolean arrays through a Parcel. They are written and read in the same
 * order so that each comes back into its own field.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class DaysOfWeekPreference$SavedState extends AbsSavedState {
    public boolean[] days;
    public boolean[] extraDays;

    public static final Parcelable.ClassLoaderCreator<DaysOfWeekPreference$SavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<DaysOfWeekPreference$SavedState>() {
                @Override
                public DaysOfWeekPreference$SavedState createFromParcel(Parcel source) {
                    // Both creators ignore any supplied loader and use this class's own.
                    return new DaysOfWeekPreference$SavedState(source, DaysOfWeekPreference$SavedState.class.getClassLoader());
                }

                @Override
                public DaysOfWeekPreference$SavedState createFromParcel(Parcel source, ClassLoader loader) {
                    return new DaysOfWeekPreference$SavedState(source, DaysOfWeekPreference$SavedState.class.getClassLoader());
                }

                @Override
                public DaysOfWeekPreference$SavedState[] newArray(int size) {
                    return new DaysOfWeekPreference$SavedState[size];
                }
            };

    @TargetApi(24)
    public DaysOfWeekPreference$SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The destination is fixed at 7 entries, so the read requires that exactly seven values
        // were written.
        days = new boolean[7];
        source.readBooleanArray(days);

        extraDays = new boolean[7];
        source.readBooleanArray(extraDays);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Nulls aren't replaced with empty arrays here, so both arrays should hold seven entries
        // before they are saved.
        dest.writeBooleanArray(days);
        dest.writeBooleanArray(extraDays);
    }
}

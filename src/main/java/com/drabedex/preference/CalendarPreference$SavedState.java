/*
 * Saves and restores two arrays of timestamps through a Parcel. Each array is written as its
 * length followed by its contents, and the constructor reads them back in the same order.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class CalendarPreference$SavedState extends AbsSavedState {
    public static final Parcelable.ClassLoaderCreator<CalendarPreference$SavedState> CREATOR = new Parcelable.ClassLoaderCreator<CalendarPreference$SavedState>() {
        public CalendarPreference$SavedState[] newArray(int size) {
            return new CalendarPreference$SavedState[size];
        }

        @TargetApi(24)
        public CalendarPreference$SavedState createFromParcel(Parcel source, ClassLoader loader) {
            // The given loader is ignored, and this class's own loader is used in its place.
            return new CalendarPreference$SavedState(source, CalendarPreference$SavedState.class.getClassLoader());
        }

        public CalendarPreference$SavedState createFromParcel(Parcel source) {
            return createFromParcel(source, null);
        }
    };
    public long[] dates;
    public long[] secondaryDates;

    @TargetApi(24)
    public CalendarPreference$SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // The array is sized from the stored length before readLongArray, which fills a
        // destination of matching length.
        dates = new long[in.readInt()];
        in.readLongArray(dates);

        secondaryDates = new long[in.readInt()];
        in.readLongArray(secondaryDates);
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        // A null array is written as length 0 followed by an empty array, so the reader always
        // finds a count and a matching array; such an array comes back empty, not null.
        if(dates != null) {
            dest.writeInt(dates.length);
            dest.writeLongArray(dates);
        } else {
            dest.writeInt(0);
            dest.writeLongArray(new long[0]);
        }

        if(secondaryDates != null) {
            dest.writeInt(secondaryDates.length);
            dest.writeLongArray(secondaryDates);
        } else {
            dest.writeInt(0);
            dest.writeLongArray(new long[0]);
        }
    }
}

/*
 * Holds the parcelable state of a multi-select list: the select-all flag, the entry labels, the
 * current checked flags and the checked flags as they were at the start. writeToParcel and the
 * parcel constructor must keep the same field order. Each array is written as a length followed by
 * its contents, and the reader uses that length to size the array before filling it.
 */
package com.drabedex.preference;

import android.annotation.TargetApi;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public class MultipleItemsListPreference$SavedState extends AbsSavedState
{
    public boolean selectAll;
    public CharSequence[] entries;
    public boolean[] checkedItems;
    public boolean[] initialCheckedItems;

    @TargetApi(24)
    public MultipleItemsListPreference$SavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
        // The flag is stored as an int, with 1 meaning true and any other value meaning false.
        selectAll = source.readInt()==1 ? true : false;
        String[] entryStrings = new String[source.readInt()];
        source.readStringArray(entryStrings);
        entries= toCharSequences(entryStrings);

        checkedItems= new boolean[source.readInt()];
        source.readBooleanArray(checkedItems);
        initialCheckedItems= new boolean[source.readInt()];
        source.readBooleanArray(initialCheckedItems);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        super.writeToParcel(dest, flags);
        dest.writeInt(selectAll ? 1 : 0);
        // Null arrays are written as length 0 with an empty array, so the reader always finds a
        // length and a matching array. After a round trip they come back as empty arrays.
        if (entries!=null)
        {
            dest.writeInt(entries.length);
            dest.writeStringArray(toStringArray(entries));
        }
        else
        {
            dest.writeInt(0);
            dest.writeStringArray(new String[0]);
        }

        if (checkedItems!=null)
        {
            dest.writeInt(checkedItems.length);
            dest.writeBooleanArray(checkedItems);
        }
        else
        {
            dest.writeInt(0);
            dest.writeBooleanArray(new boolean[0]);
        }

        if (initialCheckedItems!=null)
        {
            dest.writeInt(initialCheckedItems.length);
            dest.writeBooleanArray(initialCheckedItems);
        }
        else
        {
            dest.writeInt(0);
            dest.writeBooleanArray(new boolean[0]);
        }
    }


    /**
     * Turns labels into Strings for the parcel. Null or empty input gives an empty array.
     */
    private String[] toStringArray(CharSequence[] cs)
    {
        if (cs==null || cs.length==0)
            return new String[0];

        String[] result= new String[cs.length];
        for (int i=0; i<result.length; i++)
            result[i]= cs[i].toString();

        return result;
    }

    /**
     * Copies the strings into a CharSequence array, which is possible because String implements
     * CharSequence.
     */
    private CharSequence[] toCharSequences(String[] cs)
    {
        if (cs==null || cs.length==0)
            return new CharSequence[0];

        CharSequence[] result= new CharSequence[cs.length];
        System.arraycopy(cs, 0, result, 0, result.length);

        return result;
    }

    /**
     * Both factory methods pass this class's own class loader on, not the one the caller supplies.
     */
    public static final Parcelable.ClassLoaderCreator<MultipleItemsListPreference$SavedState> CREATOR =
            new Parcelable.ClassLoaderCreator<MultipleItemsListPreference$SavedState>()
            {
                @Override
                public MultipleItemsListPreference$SavedState createFromParcel(Parcel source, ClassLoader loader)
                {
                    return new MultipleItemsListPreference$SavedState(source,
                            MultipleItemsListPreference$SavedState.class.getClassLoader());
                }

                @Override
                public MultipleItemsListPreference$SavedState createFromParcel(Parcel in)
                {
                    return new MultipleItemsListPreference$SavedState(in,
                            MultipleItemsListPreference$SavedState.class.getClassLoader());
                }

                @Override
                public MultipleItemsListPreference$SavedState[] newArray(int size)
                {
                    return new MultipleItemsListPreference$SavedState[size];
                }
            };
}

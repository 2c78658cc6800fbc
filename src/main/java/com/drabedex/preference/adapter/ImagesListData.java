/*
 * Carries a name, a path and a count between Android components by flattening them into a Parcel
 * and rebuilding them from one. writeToParcel and CREATOR must handle the fields in the same
 * order, two strings and then the int, or values land in the wrong fields.
 */
package com.drabedex.preference.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class ImagesListData implements Parcelable
{
    public String name;
    public String path;
    public int    count;

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeInt(count);
    }

    public static final Creator<ImagesListData> CREATOR = new Creator<ImagesListData>()
    {
        public ImagesListData createFromParcel(Parcel parcel)
        {
            ImagesListData imagesListData = new ImagesListData();
            imagesListData.name  = parcel.readString();
            imagesListData.path  = parcel.readString();
            imagesListData.count = parcel.readInt();
            return imagesListData;
        }

        public ImagesListData[] newArray(int size)
        {
            return new ImagesListData[size];
        }
    };
}

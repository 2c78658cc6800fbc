/*
 * Creator contract that adds readFromParcel, so nested reads can share one ParcelContext and its
 * back-reference list.
 */
package app.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

public interface ParcelCreator<T extends SmartParcelable> extends Parcelable.Creator<T> ,Parcelable.ClassLoaderCreator<T>
{
    T readFromParcel(Parcel parcel, ParcelContext context);

}

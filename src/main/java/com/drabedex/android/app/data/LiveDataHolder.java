/*
 * Marker interface for a Parcelable holder typed by the Parcelable payload it carries.
 */
package com.drabedex.android.app.data;

import android.os.Parcelable;

public interface LiveDataHolder<T extends Parcelable> extends Parcelable {
}

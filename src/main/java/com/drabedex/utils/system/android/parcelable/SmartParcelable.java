/*
 * Adds a context-taking write to Parcelable; implementers supply the ParcelContext form, and the
 * MethodCache overload only widens its argument to reach that form.
 */
package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelable.ParcelContext;

/**
 * A Parcelable whose nested writes share one ParcelContext, so repeated objects are written once.
 */
public interface SmartParcelable extends Parcelable {

    void writeToParcel(Parcel dest, int flags, ParcelContext context);

    /**
     * The same write, for the entities that name the shared context a MethodCache.
     */
    default void writeToParcel(Parcel dest, int flags, MethodCache methodCache) {
        writeToParcel(dest, flags, (ParcelContext) methodCache);
    }
}

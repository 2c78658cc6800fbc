/*
 * Gives every ORM model a Parcelable form that writes only fields marked with DatabaseField or
 * ForeignCollectionField, and hands the field walk to shared helper classes.
 */
package com.drabedex.home.workouts.database.workout;

import android.os.Parcel;

import app.parcelable.ParcelContext;
import app.parcelable.ParcelUtils;

import com.drabedex.utils.system.android.parcelable.MethodCache;
import com.drabedex.utils.system.android.parcelable.ParcelableFieldWriter;
import com.drabedex.utils.system.android.parcelable.SmartParcelable;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;

public abstract class BaseOrmObject implements SmartParcelable, Serializable {

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Plain Parcelable entry point; each call starts with a new MethodCache.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest, flags, new MethodCache());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags, MethodCache methodCache) {
        ParcelableFieldWriter.writeFields(this, dest, methodCache, DatabaseField.class, ForeignCollectionField.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags, ParcelContext parcelContext) {
        ParcelUtils.writeFields(this, dest, parcelContext, DatabaseField.class, ForeignCollectionField.class);
    }
}

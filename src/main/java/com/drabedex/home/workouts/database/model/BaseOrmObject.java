/*
 * Gives ORMLite-mapped models Serializable support and Android parceling, writing an object by
 * passing it, the destination Parcel, a ParcelContext and the DatabaseField and
 * ForeignCollectionField annotation types to ParcelUtils.writeFields.
 */
package com.drabedex.home.workouts.database.model;

import android.os.Parcel;

import app.parcelable.ParcelContext;
import app.parcelable.ParcelUtils;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

import java.io.Serializable;

public abstract class BaseOrmObject implements SmartParcelable, Serializable {

    public BaseOrmObject()
    {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Plain Android writes start from a new ParcelContext and go through the three-argument
        // overload.
        writeToParcel(dest, flags, new ParcelContext());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags, ParcelContext parcelContext) {
        ParcelUtils.writeFields(this, dest, parcelContext, DatabaseField.class, ForeignCollectionField.class);
    }
}

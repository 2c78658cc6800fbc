/*
 * writeToParcel without a context starts a fresh ParcelContext, so each top-level write begins its
 * own sharing, while nested writes pass theirs on. Fields are chosen by the annotations of the
 * creator that ParcelUtils finds for the runtime class.
 */
package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;

import app.parcelable.ParcelContext;
import app.parcelable.ParcelUtils;
import app.parcelable.SmartParcelableCreator;

/**
 * Parcels the fields its class's CREATOR reads, marked with that creator's annotations.
 */
public abstract class BaseParcelable implements SmartParcelable {

    /**
     * Subclasses that declare their own CREATOR return true.
     */
    public boolean hasParcelableCreator() {
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcel(dest, flags, new ParcelContext());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags, ParcelContext context) {
        // The cast needs the runtime class's creator to be a SmartParcelableCreator; any other
        // kind throws ClassCastException here.
        SmartParcelableCreator creator = (SmartParcelableCreator) ParcelUtils.getClassInfo(getClass()).getCreator();
        ParcelUtils.writeFields(this, dest, context, creator.annotations);
    }
}

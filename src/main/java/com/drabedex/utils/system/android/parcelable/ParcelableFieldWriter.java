/*
 * Static entry that hands straight to ParcelUtils.writeFields, passing the MethodCache as the
 * shared context, so field selection and writing are done there.
 */
package com.drabedex.utils.system.android.parcelable;

import android.os.Parcel;

import app.parcelable.ParcelUtils;

import java.lang.annotation.Annotation;

/**
 * Writes the fields of an object that carry one of the given annotations.
 */
public class ParcelableFieldWriter {

    public static void writeFields(Object object, Parcel parcel, MethodCache methodCache, Class<? extends Annotation>... annotationClasses) {
        ParcelUtils.writeFields(object, parcel, methodCache, annotationClasses);
    }
}

/*
 * Constructor-only DatabaseFieldScanner subclass whose type parameter ties the accepted class to
 * one SmartParcelable type T.
 */
package com.drabedex.database;

import app.database.DatabaseFieldScanner;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

/**
 * Creator of an ORM entity: reads the fields carrying DatabaseField or ForeignCollectionField.
 */
public class ParcelableCreator<T extends SmartParcelable> extends DatabaseFieldScanner
{
    public ParcelableCreator(Class<T> objectClass)
    {
        super(objectClass);
    }
}

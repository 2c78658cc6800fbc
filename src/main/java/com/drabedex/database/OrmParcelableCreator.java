/*
 * Another constructor-only DatabaseFieldScanner subclass, taking a SmartParcelable class and
 * handing it to the scanner unchanged.
 */
package com.drabedex.database;

import app.database.DatabaseFieldScanner;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

/**
 * Creator of an ORM entity: reads the fields carrying DatabaseField or ForeignCollectionField.
 */
public class OrmParcelableCreator extends DatabaseFieldScanner
{
    public OrmParcelableCreator(Class<? extends SmartParcelable> objectClass)
    {
        super(objectClass);
    }
}

/*
 * Adds only a constructor to DatabaseFieldScanner, accepting SmartParcelable classes and passing
 * them straight to the scanner.
 */
package com.drabedex.database;

import app.database.DatabaseFieldScanner;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

/**
 * Creator of an ORM entity: reads the fields carrying DatabaseField or ForeignCollectionField.
 */
public class OrmObjectCreator extends DatabaseFieldScanner
{
    public OrmObjectCreator(Class<? extends SmartParcelable> objectClass)
    {
        super(objectClass);
    }
}

/*
 * Passes the entity class, together with the ORMLite DatabaseField and ForeignCollectionField
 * annotation types, to the SmartParcelableCreator constructor.
 */
package app.database;

import app.parcelable.SmartParcelableCreator;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;

public class DatabaseFieldScanner extends SmartParcelableCreator
{
    @SuppressWarnings("unchecked")
    public DatabaseFieldScanner(Class<? extends SmartParcelable> objectClass)
    {
        super(objectClass, DatabaseField.class, ForeignCollectionField.class);
    }

}

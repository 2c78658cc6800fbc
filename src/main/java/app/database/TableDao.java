/*
 * Wraps an ORMLite Dao in RuntimeExceptionDao, so its calls throw unchecked exceptions, and
 * answers every request for an empty foreign collection with a new EmptyForeignCollection.
 */
package app.database;

import com.drabedex.database.EmptyForeignCollection;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.dao.RuntimeExceptionDao;

public class TableDao<T, ID> extends RuntimeExceptionDao<T, ID>
{
    public TableDao(DatabaseTable2<T> table, Dao<T, ID> dao)
    {
        super(dao);
        DatabaseHelper helper = table.helper;
    }

    public void clearSyncCache()
    {
    }

    /**
     * The collection of an object not yet stored is kept in memory; its items are written with
     * their own dao.
     */
    @Override
    public <FT> ForeignCollection<FT> getEmptyForeignCollection(String fieldName)
    {
        // A new collection on each call, so unsaved objects never share one.
        return new EmptyForeignCollection<FT>();
    }

}

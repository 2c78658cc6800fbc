package app.database;

import com.j256.ormlite.dao.Dao;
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

}

/*
 * Describes one migration step to a single version, with separate structure and data phases that
 * DatabaseHelper calls in that order. Per-class ObjectConverters let DatabaseHelper.updateObject
 * bring an older entity up to this version.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.drabedex.database.DatabaseObject;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashMap;

public abstract class DatabaseUpdate<H extends DatabaseHelper>
{
    public Context context;
    public H       helper;
    /**
     * Refers to the same helper as the field above.
     */
    public H       databaseHelper;
    public int     version;

    /**
     * Looked up by an object's exact runtime class; a class with no entry passes through this
     * version unchanged.
     */
    public HashMap<Class, ObjectConverter> updatersByClass;

    public DatabaseUpdate(Context context, H helper, int version)
    {
        updatersByClass = new HashMap<Class, ObjectConverter>();
        this.context    = context;
        this.helper     = helper;
        this.databaseHelper = helper;
        this.version    = version;
    }

    public abstract void upgradeData(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException;
    public abstract void upgradeStructure(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) throws SQLException;

    public interface ObjectConverter<T extends DatabaseObject>
    {
        T convert(T old);
    }

}

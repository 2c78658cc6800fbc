/*
 * Runs one ORMLite SQLite open helper, reached through static getDefault, that registers entity
 * tables while it is being built and indexes them by class and by name. Subclasses list their
 * tables in initTables and register DatabaseUpdate steps keyed by version. onCreate creates every
 * registered table, and onUpgrade, updateData and updateObject walk those steps one version at a
 * time. TableDao wrappers are cached per class in daoCache and also stored on each DatabaseTable2,
 * and the clear methods reset their caches.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.SparseArray;

import app.prefs.LocalizedStrings;
import app.helper.AppHelper;

import com.drabedex.database.DatabaseObject;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class DatabaseHelper extends OrmLiteSqliteOpenHelper
{
    public static final String TAG = "DataBaseHelper";
    public static boolean DEBUG = false;

    /**
     * Set through the static init and handed to OpenHelperManager by getDefault to pick the helper
     * subclass.
     */
    public static Class<? extends DatabaseHelper> dataBaseHelperClass;
    /**
     * Every constructor overwrites this through init, so it holds the most recently built helper.
     */
    public static DatabaseHelper instance;
    public int databaseVersion;

    /**
     * Keyed by the version a step leads to; versions with no entry are skipped by every upgrade
     * loop.
     */
    public SparseArray<DatabaseUpdate> dataBaseUpdates;
    public HashMap<Class, TableDao> daoCache;
    public HashMap<Class, DatabaseTable2> tablesByClass;
    public HashMap<String, DatabaseTable2> tablesByName;
    public ArrayList<DatabaseTable2> tables;
    public List<Class> rootClasses;

    //**********************************************************************************************
    //      CONSTRUCTOR
    //**********************************************************************************************

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, int configFileId)
    {
        super(context, databaseName, factory, databaseVersion, configFileId);
        dataBaseUpdates = new SparseArray<DatabaseUpdate>();
        daoCache = new HashMap<Class, TableDao>();
        tablesByClass = new HashMap<Class, DatabaseTable2>();
        tablesByName = new HashMap<String, DatabaseTable2>();
        tables = new ArrayList<DatabaseTable2>();
        rootClasses = new ArrayList<Class>();
        // initTables runs inside the superclass part of a subclass constructor, before subclass
        // field initializers, and needs the collections above because addTable fills them.
        init(databaseVersion);
    }

    public DatabaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion)
    {
        super(context, databaseName, factory, databaseVersion);
        dataBaseUpdates = new SparseArray<DatabaseUpdate>();
        daoCache = new HashMap<Class, TableDao>();
        tablesByClass = new HashMap<Class, DatabaseTable2>();
        tablesByName = new HashMap<String, DatabaseTable2>();
        tables = new ArrayList<DatabaseTable2>();
        rootClasses = new ArrayList<Class>();
        init(databaseVersion);
    }

    //**********************************************************************************************
    //      PUBLIC METHODS
    //**********************************************************************************************

    public static DatabaseHelper getDefault()
    {
        // A closed helper is not reused; a new one is requested through the application context.
        if(instance == null || !instance.isOpen())
        {
            Context context = ((LocalizedStrings) AppHelper.getDefault()).getAppContext();
            instance = getDefault(context);
        }
        return instance;
    }

    public static DatabaseHelper getDefault(Context context)
    {
        return OpenHelperManager.getHelper(context, dataBaseHelperClass);
    }

    public static void init(Class<? extends DatabaseHelper> dataBaseHelperClass)
    {
        DatabaseHelper.dataBaseHelperClass = dataBaseHelperClass;
    }

    /**
     * Returns null only when getDefault yields no helper; otherwise getTableDao also clears that
     * dao's object cache.
     */
    public static <T, ID> TableDao<T, ID> getClassDao(Class<T> tableClass)
    {
        DatabaseHelper dataBaseHelper = getDefault();
        if(dataBaseHelper != null)
            return dataBaseHelper.getTableDao(tableClass);
        else return null;
    }

    public int getDatabaseVersion()
    {
        return databaseVersion;
    }

    public void addDataBaseUpdate(DatabaseUpdate dataBaseUpdate)
    {
        // A second update for the same version replaces the first.
        this.dataBaseUpdates.put(dataBaseUpdate.version, dataBaseUpdate);
    }

    public abstract void initTables();

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource)
    {
        try
        {
            // Tables are created in registration order, and existing ones are left alone; an
            // SQLException goes to onError and is rethrown unchecked, so opening the database
            // fails.
            for(DatabaseTable2 table: tables)
                TableUtils.createTableIfNotExists(this.connectionSource, table.tableClass);
        }
        catch (SQLException e)
        {
            onError(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion,  int newVersion)
    {
        try
        {
            // All structure steps run before any data step, so data migrations see the final
            // schema; from 3 to 5, structure runs 3 to 4 and 4 to 5, then data does the same.
            for(int i = oldVersion+1; i <= newVersion; i++)
            {
                DatabaseUpdate databaseUpdate = dataBaseUpdates.get(i);
                if(databaseUpdate != null)
                {
                    databaseUpdate.upgradeStructure(database, connectionSource, i-1, i);
                }
            }

            for(int i = oldVersion+1; i <= newVersion; i++)
            {
                DatabaseUpdate databaseUpdate = dataBaseUpdates.get(i);
                if(databaseUpdate != null)
                {
                    // Emptied before each data step so entities cached before that step are not
                    // handed back.
                    clearObjectCache();
                    databaseUpdate.upgradeData(database, connectionSource, i-1, i);
                }
            }
        }
        catch (Exception e)
        {
            onError(e);
            throw new RuntimeException("Error database update from: " + oldVersion + " to: " + newVersion, e);
        }
    }

    //**********************************************************************************************
    //      PUBLIC
    //**********************************************************************************************

    public void clearObjectCache()
    {
        // Tables without a dao get one through getTableDao first, so every table's cache is
        // cleared.
        for(DatabaseTable2 table: tables)
        {
            if(table.dao == null)
                table.dao = table.helper.getTableDao(table.tableClass);

            table.dao.clearObjectCache();
        }
    }

    public void clearSyncCache()
    {
        for(DatabaseTable2 table: tables)
        {
            if(table.dao == null)
                table.dao = table.helper.getTableDao(table.tableClass);

            table.dao.clearSyncCache();
        }
    }

    /**
     * Clears dao cache and all table caches.
     */
    public void clearCache()
    {
        // Only existing daos are touched and then dropped; with daoCache and DaoManager cleared,
        // the next getTableDao builds a new dao.
        for(DatabaseTable2 table: tables)
        {
            if(table.dao != null)
            {
                table.dao.clearObjectCache();
                table.dao.clearSyncCache();
                table.dao = null;
            }
        }
        daoCache.clear();
        DaoManager.clearCache();
    }

    private void init(int databaseVersion)
    {
        this.databaseVersion = databaseVersion;
        initTables();
        instance = this;
    }

    public ArrayList<DatabaseTable2> getTables()
    {
        return tables;
    }

    public List<Class> getRootClasses()
    {
        return rootClasses;
    }

    public <T> void addTable(Class<T> tableClass, String tableName, Class<? extends DatabaseObject> parentTable)
    {
        // A repeated class or name replaces the map entry but adds a second list entry.
        DatabaseTable2 table = new DatabaseTable2<T>(this, tableClass, tableName, parentTable);
        tablesByClass.put(tableClass, table);
        tablesByName.put(tableName, table);
        tables.add(table);

        if(parentTable == null)
            rootClasses.add(tableClass);
    }

    public <T> DatabaseTable2<T> getTable(Class<T> tableClass)
    {
        return tablesByClass.get(tableClass);
    }

    public DatabaseTable2 getTable(String tableName)
    {
        return tablesByName.get(tableName);
    }

    public <T, ID> TableDao<T, ID> getTableDao(Class<T> tableClass)
    {
        // A cache hit still empties the object cache; a miss wraps ORMLite's dao with object
        // caching on, and needs the class registered through addTable because the wrapper reads
        // its table.
        TableDao<T, ID> dao = daoCache.get(tableClass);
        if(dao == null)
        {
            try
            {
                DatabaseTable2<T> table = getTable(tableClass);
                dao = new TableDao<T, ID>(table, (Dao<T, ID>) getDao(tableClass));
                dao.setObjectCache(true);
                daoCache.put(tableClass, dao);
            }
            catch (SQLException e)
            {
                throw new RuntimeException("Could not create TableDao for class " + tableClass, e);
            }
        }
        else dao.clearObjectCache();
        return dao;
    }

    public boolean updateData(int oldVersion)
    {
        try
        {
            // Reruns only data steps, up to this helper's version, on the readable database; a
            // failure is wrapped with the version range, passed to onError, and turned into false.
            for(int i = oldVersion+1; i <= databaseVersion; i++)
            {
                DatabaseUpdate databaseUpdate = dataBaseUpdates.get(i);
                if(databaseUpdate != null)
                {
                    databaseUpdate.upgradeData(getReadableDatabase(), connectionSource, i-1, i);
                }
            }
            return true;
        }
        catch (Exception e)
        {
            onError(new RuntimeException("Error database update from: " + oldVersion + " to: " + databaseVersion, e));
        }
        return false;
    }

    public <T extends DatabaseObject> T updateObject(T object, int objectVersion)
    {
        // Example: an object from version 2 under database version 4 passes through the converters
        // of updates 3 and 4 in order; a higher objectVersion returns the object unchanged.
        if(databaseVersion == objectVersion)
            return object;

        for(int i = objectVersion+1; i <= databaseVersion; i++)
        {
            DatabaseUpdate dataBaseUpdate = dataBaseUpdates.get(i);
            if(dataBaseUpdate != null)
            {
                // The lookup uses the exact runtime class, read again at each step, so a converter
                // returning another class changes the next lookup, and subclasses do not get a
                // parent's converter.
                Class objectClass = object.getClass();
                DatabaseUpdate.ObjectConverter converter = (DatabaseUpdate.ObjectConverter) dataBaseUpdate.updatersByClass.get(objectClass);
                if(converter != null)
                    object = (T) converter.convert(object);
            }
        }

        return object;
    }

    /**
     * Subclass hook called before an exception is rethrown or turned into false; it does nothing
     * by default.
     */
    public void onError(Exception e){}

}

/*
 * Keeps a registry of ORMLite table classes, indexed by class and by name, plus update steps keyed
 * by schema version, and uses them to create and upgrade the database. A subclass registers its
 * tables in initTables, which the constructor runs through init, and registers update steps with
 * addDataBaseUpdate. onUpgrade first runs every structure update from oldVersion+1 to newVersion,
 * then every data update over the same range. A static instance, replaced by each constructed
 * helper, backs getDefault and getClassDao. The static init(Class) must be called before
 * getDefault(Context), because OpenHelperManager needs that class to build the helper.
 */
package com.drabedex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.util.SparseArray;

import com.drabedex.utils.system.android.c.b;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class AbstractDataBaseHelper extends OrmLiteSqliteOpenHelper
{
    private List<Class>                     rootClasses = new ArrayList<>();

    /**
     * Keyed by the target schema version; adding a second update for the same version replaces the
     * first.
     */
    private   SparseArray<DataBaseUpdate> dataBaseUpdates       = new SparseArray();

    /**
     * Holds one DAO per entity class, created on first request and reused afterwards; see
     * getTableDao.
     */
    private   HashMap<Class,    RuntimeExceptionDao>    daoCache            = new HashMap<>();
    private   HashMap<Class,    TableInfo>              tablesByClass       = new HashMap();
    private   HashMap<String,   TableInfo>              tablesByName        = new HashMap();
    private   ArrayList<TableInfo>                      tables              = new ArrayList();

	private int databaseVersion;
    private static AbstractDataBaseHelper        instance;

    protected void addDataBaseUpdate(DataBaseUpdate dataBaseUpdate)
    {
        dataBaseUpdates.put(dataBaseUpdate.version, dataBaseUpdate);
    }
	
	public AbstractDataBaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion)
	{
		super(context, databaseName, factory, databaseVersion);
        // initTables runs before the subclass's field initializers and constructor body, so
        // overrides must not rely on subclass fields.
        init(databaseVersion);
	}
	
	public AbstractDataBaseHelper(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion, int configFileId)
	{
		super(context, databaseName, factory, databaseVersion, configFileId);
        init(databaseVersion);
	}
	
	private void init(int databaseVersion)
	{
        this.databaseVersion = databaseVersion;
        initTables();
        // Each new helper overwrites the static default, so the most recently constructed one
        // wins.
        instance=this;
	}
    /**
     * The tables list keeps registration order, and onCreate creates tables in that order; a null
     * parent marks the class as a root.
     */
    protected <T> void addTable(Class<T> tableClass, String name, Class<? extends DatabaseObject> parent)
    {
        TableInfo<T> tableInfo = new TableInfo<>(this, tableClass, name, parent);

        tablesByClass.put(tableClass, tableInfo);
        tablesByName.put(name, tableInfo);
        tables.add(tableInfo);

        if(parent == null)
            rootClasses.add(tableClass);
    }

	public int getDatabaseVersion()
	{
		return databaseVersion;
	}
    public List<Class> getRootClasses()
    {
        return rootClasses;
    }

    public <T> TableInfo<T> getTable(Class<T> tableClass)
    {
        return tablesByClass.get(tableClass);
    }

    public TableInfo getTable(String name)
    {
        return tablesByName.get(name);
    }

    /**
     * The first call for a class fetches the DAO from ORMLite, turns on its object cache and
     * stores it. Later calls return the same DAO after clearing that cache, so cached entities are
     * not carried between callers. The cast to D is unchecked.
     */
    public <D extends RuntimeExceptionDao<T, ?>, T> D getTableDao(Class<T> c)
    {
        RuntimeExceptionDao dao = daoCache.get(c);
        if(dao == null)
        {
            dao = getRuntimeExceptionDao(c);
            dao.setObjectCache(true);
            daoCache.put(c, dao);
        }
        else
        {
            dao.clearObjectCache();
        }
        return (D) dao;
    }

    public ArrayList<TableInfo> getTables()
    {
        return tables;
    }

    public abstract void initTables();

    /**
     * Returns null when no default helper can be obtained.
     */
    public static <D extends RuntimeExceptionDao<T, ?>, T> D getClassDao(Class<T> c)
    {
        AbstractDataBaseHelper abstractDataBaseHelper = getDefault();
        if(abstractDataBaseHelper!=null)
        {
            return abstractDataBaseHelper.getTableDao(c);
        }

        return null;
    }
    public static AbstractDataBaseHelper getDefault(Context context)
    {
        return OpenHelperManager.getHelper(context, dataBaseHelperClass);
    }
    public static AbstractDataBaseHelper getDefault()
    {
        // Built lazily from the context returned by b.a.i() and then kept.
        if(instance==null)
            instance = getDefault(b.a.i());
        return instance;
    }
    /**
     * Applies per-class updaters for each version above version up to databaseVersion, in
     * ascending order, skipping versions with no update or no updater for the entity's class. For
     * example, version 3 with databaseVersion 5 checks updates 4 and 5; if version is at or above
     * databaseVersion, dbEntity comes back unchanged.
     */
    public <T extends DatabaseObject> T updateObject(T dbEntity, int version)
    {
        T entity = dbEntity;
        for(int i=version+1; i<=databaseVersion; i++)
        {
            DataBaseUpdate dataBaseUpdate = dataBaseUpdates.get(i);
            if(dataBaseUpdate!=null)
            {
                // The lookup uses the current entity's runtime class, so if an updater returns
                // another class, later versions look up that class.
                DataBaseUpdate.Updater itemDataBaseUpdate = (DataBaseUpdate.Updater) dataBaseUpdate.objectUpdaters.get(entity.getClass());
                if(itemDataBaseUpdate!=null)
                {
                    entity = (T) itemDataBaseUpdate.update();
                }
            }
        }

        return entity;
    }

    /**
     * Empty hook called before onCreate or onUpgrade rethrows; subclasses can override it to
     * report failures.
     */
    public void onError(Exception ex)
    {

    }
	@Override
	public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource source)
	{
        try
        {
            Log.i("AbstractDataBaseHelper", "onCreate");
            for(TableInfo tableInfo : tables)
			{
				// createTableIfNotExists leaves existing tables alone, so running this again does
				// not fail on tables already present.
				TableUtils.createTableIfNotExists(connectionSource, tableInfo.tableClass);
			}
		}
		catch (SQLException e)
		{
            onError(e);
			Log.i("AbstractDataBaseHelper", "Can't create database", e);
            // Wrapped as unchecked because the overridden method cannot declare SQLException.
            throw new RuntimeException(e);
		}
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource,	int oldVersion, int newVersion)
	{
        try
        {
            // Structure changes for every version run before any data update, so data updates work
            // against the schema of newVersion. For example, going from 2 to 4 runs structure 3,
            // structure 4, data 3, data 4.
            for(int i=oldVersion+1; i<=newVersion; i++)
            {
                DataBaseUpdate dataBaseUpdate = dataBaseUpdates.get(i);
                if(dataBaseUpdate!=null)
                {
                    Log.i("AbstractDataBaseHelper", "Upgrade database structure to version = "+i);
                    dataBaseUpdate.updateStructure(connectionSource);
                }
                else
                {
                    Log.i("AbstractDataBaseHelper", "No update for database version = "+i);
                }
            }

            for(int i=oldVersion+1; i<=newVersion; i++)
            {
                DataBaseUpdate dataBaseUpdate = dataBaseUpdates.get(i);
                if(dataBaseUpdate!=null)
                {
                    Log.i("AbstractDataBaseHelper", "Upgrade database data to version = "+i);
                    dataBaseUpdate.updateData();
                }
                else
                {
                    Log.i("AbstractDataBaseHelper", "No update for database version = "+i);
                }
            }
        }
        catch (Exception e)
        {
            onError(e);
            // Any failure stops the remaining steps; the message records the full version range
            // that was attempted.
            throw new RuntimeException("Error database update from: "+oldVersion+" to: "+newVersion, e);
        }
	}


    /**
     * Set by the static init and read by getDefault(Context).
     */
    private static Class<? extends AbstractDataBaseHelper> dataBaseHelperClass;
    public static void init(Class<? extends AbstractDataBaseHelper> dataBaseHelperClass)
    {
        AbstractDataBaseHelper.dataBaseHelperClass=dataBaseHelperClass;
    }
}

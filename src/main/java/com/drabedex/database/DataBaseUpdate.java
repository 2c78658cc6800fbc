/*
 * Abstract upgrade step tied to one version number; subclasses implement both the structure and
 * the data step, and each may throw SQLException.
 */
package com.drabedex.database;

import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashMap;

/**
 * The upgrade to one database version: first the structure, then the data.
 */
public abstract class DataBaseUpdate
{
    public int version;
    /**
     * Maps an object class to its Updater; starts empty.
     */
    public HashMap<Class, Updater> objectUpdaters = new HashMap<>();

    public DataBaseUpdate(int version)
    {
        this.version = version;
    }

    public abstract void updateStructure(ConnectionSource connectionSource) throws SQLException;

    public abstract void updateData() throws SQLException;

    /**
     * Brings one stored object up to this version.
     */
    public interface Updater<T extends DatabaseObject>
    {
        T update();
    }
}

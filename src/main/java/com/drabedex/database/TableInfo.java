/*
 * Plain holder of a table's helper, entity class, name and parent object class, all set once in
 * the constructor and kept as public mutable fields.
 */
package com.drabedex.database;

/**
 * One table registered with an AbstractDataBaseHelper.
 */
public class TableInfo<T>
{
    public AbstractDataBaseHelper helper;
    public Class<T> tableClass;
    public String name;
    public Class<? extends DatabaseObject> parent;

    public TableInfo(AbstractDataBaseHelper helper, Class<T> tableClass, String name, Class<? extends DatabaseObject> parent)
    {
        this.helper = helper;
        this.tableClass = tableClass;
        this.name = name;
        this.parent = parent;
    }
}

/*
 * Links an entity class to the DatabaseHelper that registered it and to a dao that helper methods
 * fill in when first needed.
 */
package app.database;

public class DatabaseTable2<T>
{
    public Class<T>         tableClass;
    public DatabaseHelper   helper;
    public TableDao<T, Integer>    dao;

    @SuppressWarnings("unchecked")
    public DatabaseTable2(DatabaseHelper helper, Class<T> tableClass, String tableName, Class parentTableClass)
    {
        this.helper = helper;
        this.tableClass = tableClass;
    }

}

/*
 * ORMLite row type for the Achievement table with only a generated, indexed _id column, plus a
 * CREATOR scanner built from this class for the database layer.
 */
package com.drabedex.home.workouts.database.model.user;

import app.database.DatabaseFieldScanner;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * An achievement of the user, stored in the "Achievement" table.
 */
@DatabaseTable(tableName = AchievementDb.TABLE_NAME)
public class AchievementDb extends BaseOrmObject {
    public static final String TABLE_NAME = "Achievement";
    public static final DatabaseFieldScanner CREATOR = new DatabaseFieldScanner(AchievementDb.class);

    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public int id;

    /**
     * ORMLite builds each row it reads through this no-argument constructor.
     */
    public AchievementDb() {
    }
}

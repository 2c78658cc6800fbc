/*
 * ORMLite row type for the User table, holding a generated, indexed _id and an integer score, with
 * a CREATOR scanner built from this class; getScore simply reads the public field.
 */
package com.drabedex.home.workouts.database.model.user;

import app.database.DatabaseFieldScanner;

import com.drabedex.home.workouts.database.model.BaseOrmObject;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The user of the app, stored in the "User" table with the score earned.
 */
@DatabaseTable(tableName = UserDb.TABLE_NAME)
public class UserDb extends BaseOrmObject {
    public static final String TABLE_NAME = "User";
    public static final DatabaseFieldScanner CREATOR = new DatabaseFieldScanner(UserDb.class);

    @DatabaseField(columnName = "_id", generatedId = true, index = true)
    public int id;

    /**
     * A new UserDb starts with score 0, the int default, until it is set or loaded.
     */
    @DatabaseField(columnName = "score")
    public int score;

    public UserDb() {
    }

    public int getScore() {
        return score;
    }
}

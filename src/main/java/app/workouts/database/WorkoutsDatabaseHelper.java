/*
 * A database helper that, as it is built, installs a WorkoutsDatabaseCreator bound to itself as
 * its seeding creator.
 */
package app.workouts.database;

import android.content.Context;

import app.database2.AppDatabaseHelper;

public class WorkoutsDatabaseHelper extends AppDatabaseHelper
{
    public WorkoutsDatabaseHelper(Context context)
    {
        super(context);
        setDataBaseCreator(new WorkoutsDatabaseCreator(context, this));
    }
}

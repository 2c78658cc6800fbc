package app.data.tasks;

import app.database2.AppDatabaseHelper;
import app.service.Handler2;

import com.drabedex.home.workouts.database.service.DataService;

public abstract class DataServiceTask<Param, Result> extends Handler2<Param, Result, DataService>
{
  public AppDatabaseHelper getDatabase()
  {
    // The task's helper is the DataService, typed so by the class.
    return helper.getDatabaseHelper();
  }
}

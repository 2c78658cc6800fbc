package app.ui.trainer;

import android.content.Context;

import androidx.loader.content.AsyncTaskLoader;

import app.database2.AppDatabaseHelper;

import com.drabedex.home.workouts.database.model.trainer.TrainerDb;

import java.util.List;

/**
 * Loads every trainer from the database off the main thread and keeps the last result for
 * redelivery.
 */
public class TrainerLoader extends AsyncTaskLoader<List<TrainerDb>>
{
  public List<TrainerDb> trainers;

  public TrainerLoader(Context context)
  {
    super(context);
  }

  @Override
  public List<TrainerDb> loadInBackground()
  {
    final Context context = getContext();
    return AppDatabaseHelper.getHelper(context)
            .getTrainerProvider().target.getTrainersDao().queryForAll();
  }

  @Override
  public void deliverResult(List<TrainerDb> data)
  {
    // After a reset, a non-null result is dropped without being cached or delivered.
    if (isReset())
    {
      if (data != null)
      {
        return;
      }
    }
    List<TrainerDb> oldTrainers = trainers;
    trainers = data;
    // The result is cached even while stopped, and onStartLoading hands it over on the next start.
    if (isStarted())
    {
      super.deliverResult(data);
    }
  }

  /**
   * Starts loading the trainer list. If a previous result is cached it is delivered
   * immediately.
   */
  @Override
  public void onStartLoading()
  {
    // Cached data is delivered at once. A reload still follows if the content changed, or if
    // nothing was ever loaded.
    if (trainers != null)
    {
      deliverResult(trainers);
    }
    if (takeContentChanged())
    {
      // something has changed, so lets load
      forceLoad();
    }
    else if (trainers == null)
    {
      // nothing loaded yet, do it now
      forceLoad();
    }
  }

  /**
   * Handles a request to stop the Loader.
   */
  @Override
  public void onStopLoading()
  {
    // Attempt to cancel the current load task if possible.
    cancelLoad();
  }

  /**
   * Handles a request to cancel a load.
   */
  @Override
  public void onCanceled(List<TrainerDb> trainers)
  {
    super.onCanceled(trainers);
  }

  /**
   * Handles a request to completely reset the Loader.
   */
  @Override
  public void onReset()
  {
    // Ensure the loader is stopped
    onStopLoading();

    // Release resources
    if (trainers != null)
    {
      // With the cache cleared, the next start loads from the database again.
      trainers = null;
    }
  }
}

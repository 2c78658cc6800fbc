/*
 * Base for workout data modules keyed by a preference key. The label comes from TtsBillingHelper,
 * and the duration, which also serves as the module size, comes from the shared SettingsStore
 * times.
 */
package app.workout.wlwdata;

import android.content.Context;

import app.module.BaseModule;
import app.speech.SettingsStore;
import app.tts.TtsBillingHelper;

public abstract class WlwDataExercise extends BaseModule
{
  public String dataKey;

  public WlwDataExercise(String dataKey)
  {
    this.dataKey = dataKey;
  }

  @Override
  public long getSize(Context context)
  {
    // Size delegates to readDuration, so a subclass that overrides it, like WlwNextExercise,
    // changes the size too.
    return readDuration(context);
  }

  public String getLabel(Context context)
  {
    return new TtsBillingHelper(context).getValue(dataKey, context);
  }

  public long readDuration(Context context)
  {
    return SettingsStore.getInstance(context).getTime(dataKey);
  }
}

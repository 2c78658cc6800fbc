/*
 * Queues Runnables in pendingTasks and runs them on the constructor thread's Handler once the
 * LifecycleDispatcher passed in reports a resumed state. The constructor registers this object as
 * that dispatcher's observer, so onStateChanged is what drains the queue.
 */
package app.data.tasks;

import android.content.Context;
import android.os.Handler;

import app.fragment.LifecycleDispatcher;
import app.fragment.LifecycleObserver;
import app.program.ProgramType;
import app.service.ServiceBridge;

import com.drabedex.home.workouts.database.service.DataService;

import java.util.ArrayList;
import java.util.List;

public class DataServiceQueue extends ServiceBridge<DataService.ServiceBinder> implements ProgramType, LifecycleObserver
{
  public final Handler handler2;
  public LifecycleDispatcher serviceBinder;
  public List<Runnable> pendingTasks = new ArrayList<>();

  public DataServiceQueue(Context context, LifecycleDispatcher serviceBinder)
  {
    super(context, DataService.class);
    this.serviceBinder = serviceBinder;
    handler2 = new Handler();
    serviceBinder.addObserver(this);
  }

  public void setProgramType(ProgramType programType)
  {
  }

  // runs the queued tasks once the lifecycle owner is resumed
  @Override
  public void onStateChanged(LifecycleDispatcher.LifecycleState state)
  {
    if(state.isResumed())
    {
      handler2.post(new Runnable()
      {
        @Override
        public void run()
        {
          // The resumed state is checked again because it can change between posting and running;
          // if not resumed, the tasks stay queued for the next resume.
          if(serviceBinder.isResumed())
          {
            for(Runnable runnable : pendingTasks)
            {
              runnable.run();
            }

            // Cleared only after all tasks have run, so each queued task runs once per drain.
            pendingTasks.clear();
          }
        }
      });
    }
  }
}

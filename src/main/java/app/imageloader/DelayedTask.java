/*
 * Sleeps delayMillis on whichever thread calls run, then runs the wrapped task on that same
 * thread. An interrupt only ends the sleep early; the task still runs.
 */
package app.imageloader;

public class DelayedTask implements Runnable {
   public final Runnable task;
   public final int delayMillis;

   public DelayedTask(ImageLoader imageLoader, int millis, Runnable run) {
      this.delayMillis = millis;
      this.task = run;
   }

   @Override
   public void run() {
      try {
         Thread.sleep(delayMillis);
      } catch (InterruptedException e) {
         // ignore
      }
      task.run();
   }

}

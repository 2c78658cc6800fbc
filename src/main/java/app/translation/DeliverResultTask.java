/*
 * A Runnable posted to the manager's Handler that passes one load result, possibly null, to its
 * task's callback.
 */
package app.translation;

public class DeliverResultTask implements Runnable
{
    public final LoadTranslationsTask task;
    public final AppTranslations result;

    public DeliverResultTask(LoadTranslationsTask task, AppTranslations result) {
        this.task = task;
        this.result = result;
    }
    @Override
    public void run()
    {
            task.callback.onTranslationsLoaded(result);
    }
}

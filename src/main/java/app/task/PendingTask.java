package app.task;

/**
 * A task handle waiting for its result; TaskManager.PendingTask is the one in use.
 */
public abstract class PendingTask<Param, Result> extends TaskFuture.LoaderTask<Param, Result> {
}

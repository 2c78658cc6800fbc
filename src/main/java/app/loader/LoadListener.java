package app.loader;

import app.callback.DialogCallback;
import app.events.callback.Callbacks;
import app.task.TaskFuture;

public abstract class LoadListener<ParentType,ResultType> implements Callbacks.TwoArgHandler<ParentType,ResultType>{
	public DialogCallback options;
	/**
	 * Constructor.
	 * @param options loader options
	 */
	public LoadListener(DialogCallback options){
		this.options=options;
	}
	/**
	 * Delivers a result for the given parent.
	 * @param parent parent object
	 * @param result result object
	 */
	public abstract void deliver(ParentType parent,ResultType result);
	/**
	 * Called when an error is encountered. Does nothing by default.
	 * @param parent task that reported the error
	 * @param error encountered error
	 */
	public void onError(TaskFuture<ParentType,ResultType> parent,Exception error){}

	@Override
	public void perform(ParentType parent,ResultType result){}
}

package app.events.callback;

public interface Callbacks<Param, Result> {
	/**
	 * The listener gets the result of each later start.
	 */
	void attach(BiAction<Param, Result> callback);

	void start(Param... params);

	/**
	 * Action taking two arguments; TwoArgHandler adds nothing to it.
	 */
	interface BiAction<P,T>
	{
		void perform(P p, T t);
	}


	interface TwoArgHandler<P,T> extends BiAction<P,T>
	{
	}

	interface ResultCallback<P,T> extends BiAction<P,T>
	{
		void onResult(P p, T t);

		@Override
		default void perform(P p, T t)
		{
			onResult(p, t);
		}
	}

}

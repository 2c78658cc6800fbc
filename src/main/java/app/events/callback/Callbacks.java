package app.events.callback;

public interface Callbacks<Param, Result> {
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

}

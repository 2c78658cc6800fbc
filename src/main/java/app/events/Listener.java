/*
 * A single-method callback that is handed one result of type T.
 */
package app.events;

public interface Listener<T> {
	public void accept(T result);
}

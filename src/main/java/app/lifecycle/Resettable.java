package app.lifecycle;

/**
 * Interface to provide generic reset and ready methods.
 */
public interface Resettable{
	/**
	 * Restore this object to its initial state.
	 */
	public void reset();
	/**
	 * Return true if object is ready for usage.
	 * @return ready state flag
	 */
	public boolean isReady();
}

package app.lifecycle;

public interface Controllable{
	/**
	 * Method for checking whether this controllable object is enabled.
	 * @return true if enabled
	 */
	public boolean isEnabled();
	/**
	 * Pause this object.
	 */
	public void pause();
	/**
	 * Resume this object.
	 */
	public void resume();
	/**
	 * Release all resources used by this object.
	 */
	public void release();
}

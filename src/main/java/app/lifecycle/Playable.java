package app.lifecycle;

public interface Playable{
	/**
	 * Start playable object.
	 */
	public void start();
	/**
	 * Stop playable object.
	 */
	public void stop();
}

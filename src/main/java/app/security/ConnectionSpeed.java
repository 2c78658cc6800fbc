package app.security;

/**
 * Enum to work as class for constants that
 * detail specific channel speed detected.
 */
public enum ConnectionSpeed{
	NO_CONNECTION(false),SLOW_CONNECTION(true),MEDIUM_CONNECTION(true),FAST_CONNECTION(true);
	/**
	 * Whether the connection can be used.
	 */
	public boolean usable;
	/**
	 * Constructor.
	 * @param usable bit that tells whether connection type is usable
	 */
	ConnectionSpeed(boolean usable){
		this.usable=usable;
	}
	/**
	 * Return true if this is the fast connection speed.
	 *
	 * @return fast connection flag
	 */
	public boolean isFast(){
		return this==FAST_CONNECTION;
	}
}

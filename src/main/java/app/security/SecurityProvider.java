package app.security;

/**
 * Interface that allows any class to give access to
 * a security checker.
 */
public interface SecurityProvider{
	/**
	 * Return security checker.
	 * @return security check instance
	 */
	public SecurityChecker getChecker();
}

/*
 * Checked exception thrown when no usable cached version is stored.
 */
package app.version;

public class MissingVersionException extends Exception
{
	public MissingVersionException()
	{
		super();
	}
}

/*
 * Declares a single no-argument refresh operation for implementers to provide.
 */
package app.about;

public interface Refreshable
{
	void refresh();
}

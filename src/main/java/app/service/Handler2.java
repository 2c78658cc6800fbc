/*
 * Abstract base that pairs a public, caller-assigned Helper with a single execute step turning a
 * Param into a Result.
 */
package app.service;

public abstract class Handler2<Param, Result, Helper> {
	// ----------------------------------------
	// props
	// ----------------------------------------

	/*
	 * helper instance
	 */

	public Helper helper;

	// ----------------------------------------
	// methods
	// ----------------------------------------
	public abstract Result execute(final Param finalTaskParam);
}

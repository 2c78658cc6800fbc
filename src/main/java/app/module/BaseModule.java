/*
 * Abstract base that implements Module and leaves both methods to subclasses.
 */
package app.module;

public abstract class BaseModule implements Module
{
}

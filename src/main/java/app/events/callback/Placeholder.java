/*
 * Serializable class with no state, exposing one shared instance.
 */
package app.events.callback;

import java.io.Serializable;

public class Placeholder implements Serializable {
	public static final Placeholder INSTANCE = new Placeholder();
}

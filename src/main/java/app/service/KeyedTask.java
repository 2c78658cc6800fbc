/*
 * A Runnable whose identity is a single int key: two instances are equal only when they have
 * exactly the same runtime class and the same key.
 */
package app.service;

public abstract class KeyedTask implements Runnable {
	// ----------------------------------------
	// props
	// ----------------------------------------
	public int key;

	// ----------------------------------------
	// methods
	// ----------------------------------------
	public KeyedTask(final int finalKey) {
		key = finalKey;
	}

	@Override
	public boolean equals(final Object finalObject) {
		if (this == finalObject) return true;
		if (finalObject == null || getClass() != finalObject.getClass()) return false;
		final KeyedTask keyedTask = (KeyedTask) finalObject;
		return key == keyedTask.key;
	}

	@Override
	public int hashCode() {
		// Returning the key keeps hashCode consistent with equals, so equal tasks land in the same
		// hash bucket.
		return key;
	}
}

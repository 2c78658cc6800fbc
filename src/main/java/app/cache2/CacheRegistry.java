/*
 * Holds one static map from string names to cache keys.
 */
package app.cache2;

import java.util.HashMap;

public class CacheRegistry implements Keyed {

	public static HashMap<String, CacheKey> cache = new HashMap<>();

}

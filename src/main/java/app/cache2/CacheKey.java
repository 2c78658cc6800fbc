/*
 * A key identified only by its name: equals requires the exact same class and equal names, with
 * two null names counting as equal.
 */
package app.cache2;

public class CacheKey<V extends Number, Q> {

	public String name;

	@Override
	public boolean equals(Object o)
	{
		if (this == o)
			return true;
		if (o == null || CacheKey.class != o.getClass())
			return false;

		CacheKey cacheKey = (CacheKey) o;

		if (!(name != null ? name.equals(cacheKey.name) : cacheKey.name == null)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode()
	{
		// A null name hashes to 0, consistent with equals.
		return name != null ? name.hashCode() : 0;
	}

	@Override
	public String toString() {
		return name;
	}

	public void reset() {
	}
}

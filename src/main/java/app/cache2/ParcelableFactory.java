/*
 * Rebuilds objects from a Parcel. Each read path takes a string key and then one value, looks the
 * key up in the shared CacheRegistry map, and passes both to the subclass's create. The paths
 * differ only in which class loader resolves the value. The writer must put the string before the
 * value.
 */
package app.cache2;

import android.os.Parcel;

import app.parcelable.ParcelContext;
import app.parcelable.ParcelCreator;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import java.util.ArrayList;

public abstract class ParcelableFactory<T extends SmartParcelable> implements ParcelCreator {

	@Override
	public T readFromParcel(Parcel source, ParcelContext context) {
		String key = source.readString();
		Object e = source.readValue(context.classLoader);
		// A key missing from the registry reaches create as null.
		return create(CacheRegistry.cache.get(key), e);
	}

	@Override
	public Object createFromParcel(Parcel source) {
		new ArrayList<>();
		// Uses the loader that loaded ParcelContext itself.
		ClassLoader c = ParcelContext.class.getClassLoader();
		String key = source.readString();
		Object e = source.readValue(c);
		return create(CacheRegistry.cache.get(key), e);
	}

	@Override
	public Object createFromParcel(Parcel source, ClassLoader c) {
		new ArrayList<>();
		String key = source.readString();
		Object e = source.readValue(c);
		return create(CacheRegistry.cache.get(key), e);
	}

	public abstract T create(CacheKey key, Object e);
}

/*
 * A number paired with a CacheKey unit that serves as a cache entry and can be written to a
 * Parcel. Equality, hashing and text all combine the value with the unit, and the subclasses only
 * fix the number type and supply their own CREATOR.
 */
package com.drabedex.units;

import android.os.Parcel;

import app.cache2.Cache;
import app.cache2.CacheKey;
import app.cache2.ParcelableFactory;
import app.parcelable.ParcelContext;

import com.drabedex.utils.system.android.parcelable.SmartParcelable;

import java.util.HashMap;

public class ValueImpl<V extends Number, Q> implements Cache<V, Q>, SmartParcelable {

  public static final ParcelableFactory<ValueImpl> CREATOR = new ParcelableFactory<ValueImpl>() {
    @Override
    public ValueImpl[] newArray(int size) {
      return new ValueImpl[size];
    }

    @Override
    public ValueImpl create(CacheKey key, Object value) {
      return new ValueImpl((Number) value, key);
    }
  };
  public V        value;
  public CacheKey<V, Q> unit;

  public ValueImpl(V aBase, CacheKey<V, Q> aUse) {
    super();
    new HashMap<>();
    // The key is reset and then stored by reference, so instances built with the same key share
    // it; a null aUse throws here.
    aUse.reset();
    value = aBase;
    unit = aUse;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Matching runtime classes are required, so a Length and a Weight holding equal numbers and
    // equal units are still not equal.
    if (o == null || getClass() != o.getClass()) return false;

    ValueImpl cache = (ValueImpl) o;

    if (!value.equals(cache.value)) return false;
    if (!unit.equals(cache.unit)) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = value.hashCode();
    // Combines the same two fields that equals compares, so equal instances hash alike; a null
    // value or unit throws.
    result = 31 * result + unit.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return value + " " + unit.name;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags, ParcelContext context) {
    // The unit name is written before the value, so any reader must take them in that order.
    dest.writeString(unit.name);
    dest.writeValue(value);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The two-argument form delegates with a fresh ParcelContext on each call.
    writeToParcel(dest, flags, new ParcelContext());
  }
}

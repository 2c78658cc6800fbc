/*
 * A length value, a Double tagged with a CacheKey unit on top of ValueImpl; CREATOR rebuilds one
 * from a key and a raw value, casting that value to Double.
 */
package com.drabedex.units;

import app.cache2.CacheKey;
import app.cache2.ParcelableFactory;

public class Length extends ValueImpl<Double, Object> {

  public static final ParcelableFactory<Length> CREATOR = new ParcelableFactory<Length>() {
    @Override
    public Length[] newArray(int size) {
      return new Length[size];
    }

    @Override
    public Length create(CacheKey key, Object value) {
      return new Length((Double) value, key);
    }
  };

  public Length(Double aDouble, CacheKey<Double, Object> unit) {
    super(aDouble, unit);
  }
}

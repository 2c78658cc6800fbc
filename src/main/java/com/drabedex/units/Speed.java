/*
 * A speed value, a Double tagged with a CacheKey unit on top of ValueImpl; CREATOR rebuilds one
 * from a key and a raw value, casting that value to Double.
 */
package com.drabedex.units;

import app.cache2.CacheKey;
import app.cache2.ParcelableFactory;

public class Speed extends ValueImpl<Double, Object> {

  public static final ParcelableFactory<Speed> CREATOR = new ParcelableFactory<Speed>() {
    @Override
    public Speed[] newArray(int size) {
      return new Speed[size];
    }

    @Override
    public Speed create(CacheKey key, Object value) {
      return new Speed((Double) value, key);
    }
  };

  public Speed(Double aDouble, CacheKey<Double, Object> unit) {
    super(aDouble, unit);
  }
}

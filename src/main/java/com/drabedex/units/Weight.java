/*
 * A weight value, a Double tagged with a CacheKey unit on top of ValueImpl; CREATOR rebuilds one
 * from a key and a raw value, casting that value to Double.
 */
package com.drabedex.units;

import app.cache2.CacheKey;
import app.cache2.ParcelableFactory;

public class Weight extends ValueImpl<Double, Object> {

  public static final ParcelableFactory<Weight> CREATOR = new ParcelableFactory<Weight>() {
    @Override
    public Weight[] newArray(int size) {
      return new Weight[size];
    }

    @Override
    public Weight create(CacheKey key, Object value) {
      return new Weight((Double) value, key);
    }
  };


  public Weight(Double aBase, CacheKey<Double, Object> aUse) {
    super(aBase, aUse);
  }
}

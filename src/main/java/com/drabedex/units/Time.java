/*
 * A time value, a Long paired with a CacheKey over CacheRegistry on top of ValueImpl; CREATOR
 * rebuilds one from a key and a raw value, casting that value to Long.
 */
package com.drabedex.units;

import app.cache2.CacheKey;
import app.cache2.CacheRegistry;
import app.cache2.ParcelableFactory;

public class Time extends ValueImpl<Long, CacheRegistry> {

  public static final ParcelableFactory<Time> CREATOR = new ParcelableFactory<Time>() {
    @Override
    public Time[] newArray(int size) {
      return new Time[size];
    }

    @Override
    public Time create(CacheKey key, Object value) {
      return new Time((Long) value, key);
    }
  };

  public Time(Long aLong, CacheKey<Long, CacheRegistry> unit) {
    super(aLong, unit);
  }
}

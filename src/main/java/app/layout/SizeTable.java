/*
 * Maps long keys to Size values. addSize takes width, key, height in that order, and a repeated
 * key replaces the earlier Size.
 */
package app.layout;

import java.util.HashMap;

public class SizeTable {
   public HashMap<Long, Size> sizes = new HashMap<Long, Size>();
   public long key;

   public void addSize(int width, long key, int height) {
      Size sz = new Size(width, height);
      sizes.put(key, sz);
   }
}

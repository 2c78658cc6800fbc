/*
 * Keeps decoded bitmaps in an LRU cache keyed by BitmapRequest hash code and limited by bytes. The
 * limit is fixed at construction to a quarter of the heap not yet in use. Entries that leave the
 * cache have their bitmap reference dropped without recycling; only recycleAll calls
 * Bitmap.recycle. Trims that remove entries, clear and recycleAll each call the loader's
 * GcScheduler.schedule. Every public method locks this object first and then the LruCache.
 */
package app.imageloader;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.collection.LruCache;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class MemoryCache {
   public GcScheduler handler;
   public final LruCache<Integer, CacheEntry> cache;

   public MemoryCache(ImageLoader prov) {
      handler = prov.messageHandler;
      ActivityManager am = (ActivityManager) prov.context.getSystemService(Context.ACTIVITY_SERVICE);
      final Runtime runtime = Runtime.getRuntime();
      long used = runtime.totalMemory() - runtime.freeMemory();
      // Example: with maxMemory at 256 MB and 64 MB in use, the budget is (256 − 64) / 4 = 48 MB,
      // counted in the bytes that sizeOf returns.
      int maxMemory = (int) ((runtime.maxMemory() - used) / 4);
      String message = "MemoryCache - create (size = " + ImageUtils.formatSize(maxMemory) + ")";
      cache = new LruCache<Integer, CacheEntry>(maxMemory) {

         // Returns the byte count stored in the CacheEntry when it was built, so an entry's size
         // stays fixed while it is cached, as LruCache requires.
         @Override
         public int sizeOf(Integer pKey, CacheEntry pValue) {
            return pValue.getSize();
         }

         // LruCache calls this on eviction, on removal and when put replaces a value. Nulling the
         // reference makes isValid false for anyone still holding the old entry.
         @Override
         public void entryRemoved(boolean pEvicted, Integer pKey, CacheEntry pOldValue, CacheEntry pNewValue) {
            if (pOldValue != null) {
               pOldValue.bitmap = null;
            }
         }

         @Override
         public void trimToSize(int size) {
            int sizeBefore = this.size();
            super.trimToSize(size);
            int sizeAfter = this.size();
            // put calls trimToSize with the maximum size, so schedule runs only when a call
            // actually removed entries.
            if (sizeBefore - sizeAfter > 0) {
               String message = "MemoryCache - trim size from " + ImageUtils.formatSize(sizeBefore) + " to "
                     + ImageUtils.formatSize(this.size());
               handler.schedule();
            }
         }
      };
   }


   public synchronized void clear() {
      synchronized (cache) {
         Map<Integer, CacheEntry> map = cache.snapshot();
         if (!map.isEmpty()) {
            Collection<CacheEntry> vals = map.values();
            for (Iterator<CacheEntry> i = vals.iterator(); i.hasNext(); ) {
               i.next().bitmap = null;
            }
            cache.evictAll();
            handler.schedule();
         }
      }
   }

   public synchronized void recycleAll() {
      synchronized (cache) {
         try {
            Map<Integer, CacheEntry> map = cache.snapshot();
            if (!map.isEmpty()) {
               Collection<CacheEntry> vals = map.values();
               for (CacheEntry val : vals) {
                  // recycle2 frees the pixels of each valid bitmap, which makes those bitmaps
                  // unusable for any other holder too.
                  val.recycle2();
               }
               cache.evictAll();
               handler.schedule();
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

   public synchronized Bitmap getBitmap(BitmapRequest p) {
      Bitmap result = null;
      int hashCode = p.hashCode();
      try {
         synchronized (cache) {
            CacheEntry e = cache.get(hashCode);
            if (e != null) {
               // An entry whose bitmap was nulled or recycled is removed, and null is returned as
               // a miss.
               if (!e.isValid()) {
                  cache.remove(hashCode);
                  String message = "MemoryCache - remove old bitmap " + p.source.toString();
               } else {
                  if (e.isValid()) {
                     result = e.bitmap;
                  }
               }
            }
         }
      } catch (NullPointerException npe) {
         npe.printStackTrace();
      }
      return result;
   }

   public synchronized void putBitmap(BitmapRequest p, Bitmap b) {
      synchronized (cache) {
         int hashCode = p.hashCode();
         // b must be non-null, because its size is read at once. A put for a hash that already
         // exists replaces the entry, and entryRemoved then nulls the old entry's bitmap.
         CacheEntry e = new CacheEntry(b);
         cache.put(hashCode, e);
         String message = "MemoryCache - add bitmap " + p.source.toString() + " Width = " + b.getWidth() + " Height = "
               + b.getHeight() + " (size = " + ImageUtils.formatSize(e.size) + ")";
      }
   }

   public class CacheEntry {
      public Bitmap bitmap;
      public int size;

      @SuppressLint("NewApi")
      public CacheEntry(Bitmap bitmap) {
         this.bitmap = bitmap;
         // Before KitKat, getByteCount is used. On later releases getAllocationByteCount is used,
         // which can be larger when a bitmap reuses a bigger allocation.
         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            this.size = bitmap.getByteCount();
         else
            this.size = bitmap.getAllocationByteCount();

      }

      public int getSize() {
         return size;
      }

      public boolean isValid() {
         return bitmap != null && !bitmap.isRecycled();
      }

      public void recycle2() {
         try {
            if (isValid()) {
               ((isValid()) ? bitmap : null).recycle();
            }
            bitmap = null;
         } catch (Exception e) {
            e.printStackTrace();
         }
      }
   }

}

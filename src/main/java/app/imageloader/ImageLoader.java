/*
 * Holds shared image-loading state: a single-thread executor, a soft-reference map from
 * ImageTarget hash codes to the BitmapRequest last cached for each target, a MemoryCache of
 * bitmaps, a DiskCache and a GcScheduler that MemoryCache also uses. createLoader and
 * createResourceLoader pass this loader and its context to each new RequestBuilder. destroy acts
 * only once: it drops scheduler messages, stops the executor and empties the soft map, then two
 * seconds later on mainHandler it recycles the memory cache's bitmaps.
 */
package app.imageloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.SoftReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.dialog2.Drawables;

public class ImageLoader {
   /**
    * The no-argument Handler binds to the Looper of the thread that builds this loader, so the
    * loader must be built on a thread that has a Looper, normally the main thread.
    */
   public Handler mainHandler = new Handler();
   public ExecutorService executor;
   public Context context;
   public boolean loadingEnabled = false;
   public boolean debugEnabled = false;
   public Map<Integer, SoftReference<BitmapRequest>> softCache;
   public boolean cacheEnabled;
   public MemoryCache memoryCache;
   public DiskCache diskCache;
   public int placeholderResId;
   public GcScheduler messageHandler;
   public boolean destroyed;

   /**
    * Each call builds a new loader with its own executor and caches, so nothing is shared between
    * calls.
    */
   public static DefaultImageLoader getProvider(Context context) {
      return new DefaultImageLoader(context.getApplicationContext());
   }

   public ImageLoader(Context context) {
      executor = Executors.newSingleThreadExecutor();
      softCache = Collections.synchronizedMap(new HashMap<Integer, SoftReference<BitmapRequest>>());
      cacheEnabled = false;
      placeholderResId = Drawables.ic_imageloader_no_image;
      destroyed = false;
      // messageHandler and context must be set before new MemoryCache(this), because that
      // constructor reads both from this loader.
      messageHandler = new GcScheduler();
      this.context = context;
      diskCache = new DiskCache(context);
      memoryCache = new MemoryCache(this);
   }

   /**
    * Does nothing unless cacheEnabled is set. Entries are keyed by img.hashCode(), so a later put
    * with an equal hash replaces the earlier entry.
    */
   public synchronized void putCache(ImageTarget img, BitmapRequest p) {
      if (cacheEnabled) {
         SoftReference<BitmapRequest> ref = new SoftReference<BitmapRequest>(p);
         softCache.put(img.hashCode(), ref);
      }
   }

   public final synchronized void clearSoftCache() {
      try {
         for (SoftReference<BitmapRequest> ref : softCache.values())
            ref.clear();
         softCache.clear();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   public synchronized void destroy() {
      if (destroyed)
         return;
      destroyed = true;
      // drop the scheduler's pending messages
      messageHandler.handler.removeMessages(1);
      messageHandler.handler.removeMessages(2);
      executor.shutdown();
      clearSoftCache();
      if (memoryCache != null) {
         mainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
               MemoryCache h = memoryCache;
               if (h != null) {
                  h.recycleAll();
               }
            }
         }, 2000);
      }
   }

   /**
    * Checks if the ImageTarget is assigned with a different BitmapRequest from the one
    * cached for it by this ImageLoader.
    */
   public synchronized boolean isCacheStale(ImageTarget imgTarget, BitmapRequest rh) {
      if (cacheEnabled) {
         BitmapRequest cache = getCache(imgTarget);
         // Example: if a target was cached with request A and is checked with a request B that is
         // not equal to A, the result is true. If there is no entry, or its soft reference was
         // cleared, the result is false.
         if (cache == null) {
            return false;
         } else {
            return !rh.equals(cache);
         }
      } else {
         return false;
      }
   }

   public synchronized void clearMemory() {
      clearSoftCache();
      if (memoryCache != null) {
         memoryCache.clear();
      }
   }

   /**
    * Returns null both when nothing was stored for the hash and when the soft reference has been
    * cleared. Unlike putCache, it ignores cacheEnabled.
    */
   public synchronized BitmapRequest getCache(ImageTarget imgTarget) {
      SoftReference<BitmapRequest> ref = softCache.get(imgTarget.hashCode());
      if (ref != null) {
         return ref.get();
      }
      return null;
   }

   public void runOnMainThread(Runnable runnable) {
      Looper mainLooper = Looper.getMainLooper();
      Thread currentThread = Thread.currentThread();
      // On the main thread the runnable runs before this method returns. On any other thread it is
      // queued on mainHandler's looper and runs later.
      if (mainLooper.getThread() != currentThread) {
         mainHandler.post(runnable);
      } else {
         runnable.run();
      }
   }

   /*
   * Creates image request
   *
   */
   public RequestBuilder createLoader(ImageSource imgSouce) {
      return new RequestBuilder(context, this, imgSouce);
   }

   public RequestBuilder createResourceLoader(int resId) {
      ResourceImageSource imgSource = new ResourceImageSource(context, resId);
      return new RequestBuilder(context, this, imgSource);
   }

}

/*
 * Holds a lazily built value behind double-checked locking on a volatile field. getDiskCache
 * reaches a Context through the provider chain and builds an image disk cache in an
 * "image_manager_disk_cache" folder under the app cache directory. When that folder cannot be had,
 * it uses ConfirmDialogs instead. get asks a Provider3 once and keeps its non-null result. Both
 * methods fill the same value field.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.CopyOnWriteArraySet;

public final class LazyDiskCache implements Provider3 {
   public final Object provider;
   /**
    * Volatile so that the unlocked first check sees a fully built value written by another thread.
    */
   public volatile Object value;

   public LazyDiskCache(Object provider) {
      this.provider = provider;
   }

   public LazyDiskCache() {
      this.provider = new CopyOnWriteArraySet();
   }

   public ImageDiskCache getDiskCache() {
      if ((ImageDiskCache)this.value == null) {
         synchronized(this) {
            if ((ImageDiskCache)this.value == null) {
               File cacheRoot = ((Context)((CallbackDispatcher2)((DelegatingHandler)this.provider).target).target).getCacheDir();
               File cacheDir = cacheRoot == null ? null : new File(cacheRoot, "image_manager_disk_cache");
               // An existing directory is reused; if the folder is missing and mkdirs fails, no
               // file cache is made.
               if (cacheDir != null && (cacheDir.isDirectory() || cacheDir.mkdirs())) {
                  this.value = new FileDiskCache(cacheDir);
               } else {
                  this.value = null;
               }
            }

            // Fall back when no cache directory is available.
            if ((ImageDiskCache)this.value == null) {
               this.value = new ConfirmDialogs();
            }
         }
      }
      return (ImageDiskCache)this.value;
   }

   @Override
   public Object get() {
      if (this.value == null) {
         synchronized(this) {
            if (this.value == null) {
               Object created = ((Provider3)this.provider).get();
               Preconditions2.checkNotNull(created, "Argument must not be null");
               this.value = created;
            }
         }
      }

      return this.value;
   }
}

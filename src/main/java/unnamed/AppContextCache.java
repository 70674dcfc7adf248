/*
 * Returns an application-level Context adjusted to carry a given context's id (API 34+) and tag
 * (API 30+), and caches each result under a key built from those values. The static map is shared
 * process-wide and guarded by lock. Entries hold weak references, so a cached context can be
 * garbage-collected and is then rebuilt on the next call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Objects;

public abstract class AppContextCache {
    public static final Object lock = new Object();
    public static final HashMap<String, WeakReference<Context>> contextCache = new HashMap<>();

    public static Context wrapApplicationContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        int applicationContextHash = context.getApplicationContext().hashCode();
        int contextThemeResId = Build.VERSION.SDK_INT >= 34 ? ContextApi34.getContextId(context) : 0;
        String contextLocales = Build.VERSION.SDK_INT >= 30 ? EditorInfoApi30.getContextTag(context) : null;
        // Example key: an application context hash of 12345, id 0 and no tag give "12345-0-null".
        String cacheKey = String.format("%d-%d-%s", applicationContextHash, contextThemeResId, contextLocales);

        synchronized (lock) {
            Context wrapper = null;
            WeakReference<Context> reference = contextCache.get(cacheKey);
            if (reference != null) {
                wrapper = reference.get();
                // If reference returns an invalid null object then remove old cache.
                if (wrapper == null) {
                    contextCache.remove(cacheKey);
                }
            }
            if (wrapper == null) {
                if (Build.VERSION.SDK_INT >= 34) {
                    applicationContext = ContextApi34.createContextForId(applicationContext, ContextApi34.getContextId(context));
                }
                if (Build.VERSION.SDK_INT >= 30) {
                    String tag = EditorInfoApi30.getContextTag(context);
                    // A tagged copy is created only when the tag differs, so an application
                    // context that already carries the same tag is cached as it is.
                    if (!Objects.equals(tag, EditorInfoApi30.getContextTag(applicationContext))) {
                        applicationContext = EditorInfoApi30.createContextWithTag(applicationContext, tag);
                    }
                }
                wrapper = applicationContext;
                contextCache.put(cacheKey, new WeakReference<>(wrapper));
            }
            return wrapper;
        }
    }
}

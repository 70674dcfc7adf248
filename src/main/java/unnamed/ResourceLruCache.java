/*
 * Keeps a BoundedCache of statements prepared from string keys through the holder's api, closing
 * each statement when it leaves the cache.
 */
package unnamed;

public final class ResourceLruCache extends BoundedCache {
    public final StatementCacheHolder cache;

    public ResourceLruCache(StatementCacheHolder cacheHolder) {
        super(25);
        this.cache = cacheHolder;
    }

    @Override
    public final Object create(Object keyObject) {
        String key = (String) keyObject;
        NullChecks.checkNotNull(key, "key");
        // A cache miss prepares a new statement through the holder's api.
        return this.cache.api.prepare(key);
    }

    @Override
    public final void entryRemoved(boolean evicted, Object keyObject, Object oldObject, Object newObject) {
        String key = (String) keyObject;
        AutoCloseable oldValue = (CachedStatement) oldObject;
        CachedStatement newValue = (CachedStatement) newObject;
        NullChecks.checkNotNull(key, "key");
        NullChecks.checkNotNull(oldValue, "oldValue");
        try {
            // The old statement is closed before the superclass hook runs; if close throws, the
            // exception is rethrown unchanged and super.entryRemoved is skipped.
            oldValue.close();
        } catch (Exception e) {
            throw sneakyThrow(e);
        }
        super.entryRemoved(evicted, key, oldValue, newValue);
    }

    // Rethrows a checked exception from close() without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception propagates and no value
        // is ever returned.
        throw (T) thrown;
    }
}

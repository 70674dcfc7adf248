/*
 * Lookup key made of an element class and a size that hands itself back to its KeyPool when done,
 * so keys can be reused instead of allocated per lookup.
 */
package unnamed;

public final class CacheKey implements Completable {
    public final KeyPool pool;
    public Class type;
    public int size;

    public CacheKey(KeyPool pool) {
        this.pool = pool;
    }

    @Override
    public final void onComplete() {
        // Resets nothing, so the pool or the next user must overwrite type and size before reuse.
        this.pool.offer(this);
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        // Classes are compared by identity, which is enough because each loaded class has one
        // Class object.
        return this.size == cacheKey.size && this.type == cacheKey.type;
    }

    @Override
    public final int hashCode() {
        // For size 4 and a null type the hash is 4 * 31 + 0 = 124.
        int i = this.size * 31;
        Class cls = this.type;
        return i + (cls != null ? cls.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Key{size=" + this.size + "array=" + this.type + "}";
    }
}

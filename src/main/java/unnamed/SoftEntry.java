/*
 * Cache value holder that keeps its value through a SoftReference registered with a queue. The
 * garbage collector may clear the value under memory pressure and then enqueue this reference, and
 * entry still leads to the CacheNode it belonged to. It reports itself as active, not loading,
 * with weight 1.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

public class SoftEntry extends SoftReference implements ValueReference {
    public final CacheNode entry;

    public SoftEntry(ReferenceQueue queue, Object value, CacheNode entry) {
        super(value, queue);
        this.entry = entry;
    }

    @Override
    public ValueReference copyFor(ReferenceQueue queue, Object value, CacheNode entry) {
        return new SoftEntry(queue, value, entry);
    }

    @Override
    public final Object awaitValue() {
        // Returns null once the collector has cleared the value.
        return get();
    }

    @Override
    public final CacheNode getEntry() {
        return entry;
    }

    @Override
    public final boolean isActive() {
        return true;
    }

    /**
     * Does nothing, because the value is fixed at construction.
     */
    @Override
    public final void setValue(Object obj) {
    }

    @Override
    public int getWeight() {
        return 1;
    }

    @Override
    public final boolean isLoading() {
        return false;
    }
}

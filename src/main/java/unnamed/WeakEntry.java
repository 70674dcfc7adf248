/*
 * Chained cache entry whose key is held only weakly. The key is the referent, so getKey returns
 * null once the key is collected, after which the entry is placed on the ReferenceQueue passed in.
 * hash and next are fixed at construction, so each node's place in its chain never changes, while
 * the value reference can be replaced at any time.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class WeakEntry extends WeakReference implements CacheNode {
    public final CacheNode next;
    /**
     * The hash stays available even after the key has been cleared.
     */
    public final int hash;
    /**
     * Volatile, so a replaced value reference becomes visible to other threads without locking; it
     * starts as a shared static value.
     */
    public volatile ValueReference valueReference = com.google.common.cache.d.s0;

    public WeakEntry(ReferenceQueue queue, Object key, int hash, CacheNode next) {
        super(key, queue);
        this.hash = hash;
        this.next = next;
    }

    /**
     * This entry keeps no access time, write time or queue links. Each of those methods throws,
     * and because they are not final, subclasses can override them.
     */
    @Override
    public long getAccessTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int getHash() {
        return this.hash;
    }

    @Override
    public final Object getKey() {
        return get();
    }

    @Override
    public final CacheNode getNext() {
        return this.next;
    }

    @Override
    public CacheNode getNextInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheNode getNextInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheNode getPreviousInAccessQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public CacheNode getPreviousInWriteQueue() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ValueReference getValueReference() {
        return this.valueReference;
    }

    @Override
    public long getWriteTime() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setAccessTime(long time) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInAccessQueue(CacheNode cacheNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setNextInWriteQueue(CacheNode cacheNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInAccessQueue(CacheNode cacheNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setPreviousInWriteQueue(CacheNode cacheNode) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void setValueReference(ValueReference valueReference) {
        this.valueReference = valueReference;
    }

    @Override
    public void setWriteTime(long time) {
        throw new UnsupportedOperationException();
    }
}

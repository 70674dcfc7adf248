/*
 * Cache entry that can sit in two doubly linked orders at once, one by access and one by write. It
 * also carries a timestamp for each. The getters and setters read and write the six fields
 * directly and apply no ordering logic, so the code that walks the lists keeps them consistent.
 */
package unnamed;

public final class ChainedNode extends WeakCacheEntry {
    /**
     * The four link fields are plain, not volatile, so threads reading them need whatever locking
     * the list owner provides.
     */
    public CacheNode nextAccess;
    public CacheNode nextWrite;
    public CacheNode previousAccess;
    public CacheNode previousWrite;
    /**
     * The timestamps are volatile, so a time set by one thread is visible to readers on other
     * threads without a lock.
     */
    public volatile long writeTime;
    public volatile long accessTime;

    /**
     * Key, hash and chain successor go to WeakCacheEntry; all four links start null and both times
     * start at 0.
     */
    public ChainedNode(Object obj, int i, CacheNode next) {
        super(obj, i, next);
    }

    @Override
    public final CacheNode getPreviousAccess() {
        return this.previousAccess;
    }

    @Override
    public final long getWriteTime() {
        return this.writeTime;
    }

    @Override
    public final void setPreviousWrite(CacheNode node) {
        this.previousWrite = node;
    }

    @Override
    public final void setNextWrite(CacheNode node) {
        this.nextWrite = node;
    }

    @Override
    public final void setAccessTime(long j) {
        this.accessTime = j;
    }

    @Override
    public final void setPreviousAccess(CacheNode node) {
        this.previousAccess = node;
    }

    @Override
    public final CacheNode getNextWrite() {
        return this.nextWrite;
    }

    @Override
    public final long getAccessTime() {
        return this.accessTime;
    }

    @Override
    public final void setWriteTime(long j) {
        this.writeTime = j;
    }

    @Override
    public final CacheNode getNextAccess() {
        return this.nextAccess;
    }

    @Override
    public final void setNextAccess(CacheNode node) {
        this.nextAccess = node;
    }

    @Override
    public final CacheNode getPreviousWrite() {
        return this.previousWrite;
    }
}

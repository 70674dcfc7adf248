/*
 * Holds a first/last PoolNode pair and a refCount. obtain reuses an instance from POOL when poll
 * returns one and otherwise allocates a new one.
 */
package unnamed;

public final class PoolableEntry {

    public static final ObjectPool POOL = new ObjectPool(20);

    public PoolNode first;

    public PoolNode last;

    public int refCount;

    public static final PoolableEntry obtain() {
        final PoolableEntry sb = (PoolableEntry) PoolableEntry.POOL.poll();

        return sb == null ? new PoolableEntry() : sb;
    }
}

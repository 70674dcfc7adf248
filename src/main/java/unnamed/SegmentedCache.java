/*
 * Holds state for bufferSize slots in two parallel arrays, a timestamp and a flag per slot, plus
 * two separate locks and two volatile end-of-life flags. The class only allocates these, and a
 * negative bufferSize throws NegativeArraySizeException.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class SegmentedCache {
    public final boolean[] flags;
    public final long[] timestamps;
    public volatile boolean isClosed;
    public final ReentrantLock evictionLock;
    public final ReentrantLock lock;
    public volatile boolean isShutdown;

    public SegmentedCache(int bufferSize) {
        this.lock = new ReentrantLock();
        this.timestamps = new long[bufferSize];
        this.flags = new boolean[bufferSize];
        this.evictionLock = new ReentrantLock();
    }
}

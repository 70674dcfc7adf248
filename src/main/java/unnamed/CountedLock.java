/*
 * Holds a ReentrantLock together with an int counter that callers read and change directly.
 */
package unnamed;

import java.util.concurrent.locks.ReentrantLock;

public final class CountedLock {
    public final ReentrantLock lock = new ReentrantLock();
    public int count;
}

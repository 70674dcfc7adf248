/*
 * Holds a single static AtomicCounter constructed with 0.
 */
package unnamed;

public abstract class DefaultPool {
    public static final AtomicCounter SHARED_VALUE = new AtomicCounter(0);
}

/*
 * Wraps a Clock so its value is computed on the first get and returned from the cache afterwards,
 * with a sentinel object marking the not-yet-computed state.
 */
package unnamed;

public final class SynchronizedLazy implements Clock {
    public static final Object UNINITIALIZED_VALUE = new Object();
    public volatile Clock initializer;
    public volatile Object value;

    public SynchronizedLazy(Clock clock) {
        this.value = UNINITIALIZED_VALUE;
        this.initializer = clock;
    }

    // Double-checked locking: the initializer runs at most once
    @Override // unnamed.Clock
    public final Object get() {
        Object t;
        Object t2 = this.value;
        Object obj = UNINITIALIZED_VALUE;
        if (t2 != obj) {
            return t2;
        }
        synchronized (this) {
            t = this.value;
            if (t == obj) {
                Clock clock = this.initializer;
                t = clock.get();
                this.value = t;
                // Dropping the initializer after success releases it; if clock.get throws, value
                // stays the sentinel and the next call retries.
                this.initializer = null;
            }
        }
        return t;
    }
}

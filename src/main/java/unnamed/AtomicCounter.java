/*
 * Integer counter whose decrements are atomic: decrementAndGet goes through a shared field
 * updater, while get, reset and toString read or write the volatile field directly.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {
    private volatile int value;

    // Looks up the "value" field by name.
    public static final AtomicIntegerFieldUpdater VALUE_UPDATER = AtomicIntegerFieldUpdater.newUpdater(AtomicCounter.class, "value");

    public AtomicCounter(int value) {
        this.value = value;
    }

    public final int decrementAndGet() {
        int andDecrement = VALUE_UPDATER.decrementAndGet(this);
        return andDecrement;
    }

    public final int get() {
        return this.value;
    }

    /**
     * Plain volatile write: a decrement running at the same moment can land before or after it.
     */
    public final void reset() {
        this.value = 0;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}

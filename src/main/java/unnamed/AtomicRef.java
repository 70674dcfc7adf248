/*
 * Mutable reference whose value is swapped atomically through a shared field updater, with plain
 * volatile reads and writes offered alongside compare-and-set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicRef {

    // Looks up the field below by its name "value".
    public static final AtomicReferenceFieldUpdater valueUpdater = AtomicReferenceFieldUpdater.newUpdater(AtomicRef.class, Object.class, "value");
    private volatile Object value;

    public AtomicRef(Object value) {
        this.value = value;
    }

    /**
     * Loops while the field still holds expect after a failed swap, so false is returned only once
     * a different value is actually seen.
     */
    public final boolean compareAndSet(Object expect, Object update) {
        AtomicReferenceFieldUpdater updater;
        do {
            updater = valueUpdater;
            if (updater.compareAndSet(this, expect, update)) {
                return true;
            }
        } while (updater.get(this) == expect);
        return false;
    }

    public final Object getValue() {
        return this.value;
    }

    public final void setValue(Object value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.value);
    }
}

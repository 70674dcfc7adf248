package unnamed;

import java.lang.ref.ReferenceQueue;

public class WeakValueReference extends WeakKeyReference {
    /**
     * Volatile, so a value written on one thread is seen by readers on other threads. Starts as
     * null.
     */
    public volatile Object value = null;

    public WeakValueReference(ReferenceQueue referenceQueue, Object obj, int i) {
        super(referenceQueue, obj, i);
    }

    @Override
    public final Object getValue() {
        return this.value;
    }
}

/*
 * Weak reference carrying a ReferenceEntry; once its referent is collected it is enqueued on the
 * given queue, while getEntry still returns the entry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class CleanupWeakReference extends WeakReference implements CacheReference {
    public final ReferenceEntry valueRef;

    public CleanupWeakReference(ReferenceQueue queue, Object referent, ReferenceEntry entry) {
        super(referent, queue);
        this.valueRef = entry;
    }

    @Override
    public final CacheReference copy(ReferenceQueue queue, StateProvider provider) {
        // The copy takes the current referent, which is null once collected, and uses provider as
        // its entry.
        return new CleanupWeakReference(queue, this.get(), provider);
    }

    @Override
    public final ReferenceEntry getEntry() {
        return this.valueRef;
    }
}

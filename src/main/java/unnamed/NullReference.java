/*
 * Cache reference that holds nothing: get and getEntry return null, clear does nothing, and copy
 * always throws ClassCastException.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public final class NullReference implements CacheReference {
    @Override
    public final CacheReference copy(ReferenceQueue queue, StateProvider entry) {
        throw new ClassCastException();
    }

    @Override
    public final ReferenceEntry getEntry() {
        return null;
    }

    @Override
    public final Object get() {
        return null;
    }

    @Override
    public final void clear() {
    }
}

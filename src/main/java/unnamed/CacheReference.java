/*
 * Contract for a cache value reference: its entry, its referent, a copy bound to a new reference
 * queue, and clearing.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public interface CacheReference {
    ReferenceEntry getEntry();

    Object get();

    CacheReference copy(ReferenceQueue referenceQueue, StateProvider stateProvider);

    void clear();
}

/*
 * ValueReference that holds its referent directly and never changes it: get and awaitValue both
 * return that value, and it reports itself active, not loading, weight 1 and with no entry.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

public class StrongReference implements ValueReference {
    public final Object value;

    public StrongReference(Object referent) {
        this.value = referent;
    }

    @Override // unnamed.ValueReference
    public final Object awaitValue() {
        return this.value;
    }

    /**
     * The queue, value and entry arguments are not read; the same instance is returned, so every
     * copy shares one referent.
     */
    @Override // unnamed.ValueReference
    public final ValueReference copyFor(ReferenceQueue queue, Object value, CacheNode entry) {
        return this;
    }

    @Override // unnamed.ValueReference
    public int getWeight() {
        return 1;
    }

    @Override // unnamed.ValueReference
    public final boolean isActive() {
        return true;
    }

    @Override // unnamed.ValueReference
    public final boolean isLoading() {
        return false;
    }

    /**
     * Ignores the new value, so the referent given at construction stays in place.
     */
    @Override // unnamed.ValueReference
    public final void setValue(Object value) {
    }

    @Override // unnamed.ValueReference
    public final Object get() {
        return this.value;
    }

    @Override // unnamed.ValueReference
    public final CacheNode getEntry() {
        return null;
    }
}

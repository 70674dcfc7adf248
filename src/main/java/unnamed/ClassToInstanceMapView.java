/*
 * Set view over the entry set of the map that a MutableClassToInstanceMap returns from B();
 * iterators are wrapped in r23 with 3, and toArray goes through rl6.h.
 */
package unnamed;

import com.google.common.collect.MutableClassToInstanceMap;

import java.util.Iterator;
import java.util.Set;

public final class ClassToInstanceMapView extends AbstractDelegatingSet {
    public final MutableClassToInstanceMap backingMap;

    @Override
    public final Object[] toArray() {
        // Hands the generic overload an array already sized to size(), so it can fill it in place.
        return toArray(new Object[size()]);
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        return rl6.h(this, objArr);
    }

    public ClassToInstanceMapView(MutableClassToInstanceMap mutableClassToInstanceMap) {
        super(0);
        this.backingMap = mutableClassToInstanceMap;
    }

    @Override // unnamed.AbstractDelegatingSet
    public final Set createSet() {
        // Re-read from the backing map on every call rather than cached in a field.
        return this.backingMap.B().entrySet();
    }

    @Override
    public final Iterator iterator() {
        return new r23(createSet().iterator(), 3);
    }
}

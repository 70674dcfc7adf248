/*
 * Abstract Set that builds a backing set through createSet each time its delegate, equality or
 * hash is needed, so subclasses decide the contents.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public abstract class AbstractDelegatingSet extends AbstractCollectionBase implements Set {
    public AbstractDelegatingSet() {}

    @Override
    public Collection getDelegate() {
        return createSet();
    }

    /**
     * Called again on every getDelegate, delegateObject, equals and hashCode call, because this
     * class keeps no set of its own.
     */
    public abstract Set createSet();

    @Override
    public final boolean equals(Object other) {
        return other == this || createSet().equals(other);
    }

    @Override
    public final int hashCode() {
        return createSet().hashCode();
    }

    @Override
    public Object delegateObject() {
        return createSet();
    }

    public AbstractDelegatingSet(int i) {}
}

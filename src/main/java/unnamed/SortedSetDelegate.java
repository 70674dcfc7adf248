/*
 * Forwards every SortedSet query to the set returned by delegate(), which subclasses supply. The
 * views from headSet, subSet and tailSet come straight from that set and are not wrapped.
 */
package unnamed;

import java.util.Comparator;
import java.util.SortedSet;

public abstract class SortedSetDelegate extends AbstractDelegatingSet implements SortedSet {
    public SortedSetDelegate() {
        super(0);
    }

    /**
     * Called again for each forwarded method; the result is not cached here.
     */
    public abstract SortedSet delegate();

    @Override
    public final Comparator comparator() {
        return delegate().comparator();
    }

    @Override
    public final Object first() {
        return delegate().first();
    }

    @Override
    public final SortedSet headSet(Object toElement) {
        return delegate().headSet(toElement);
    }

    @Override
    public final Object last() {
        return delegate().last();
    }

    @Override
    public final SortedSet subSet(Object fromElement, Object toElement) {
        return delegate().subSet(fromElement, toElement);
    }

    @Override
    public final SortedSet tailSet(Object fromElement) {
        return delegate().tailSet(fromElement);
    }

    /**
     * The flags argument is ignored, so this behaves exactly like the no-argument constructor.
     */
    public SortedSetDelegate(int flags) {
        super(0);
    }
}

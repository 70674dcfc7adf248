/*
 * Base for list types whose change operations return an ImmutableListBase2. Membership and
 * iteration are derived from indexOf and listIterator supplied by subclasses, bulk addition goes
 * through a builder, and subList hands back a slice object.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ImmutableListBase2 extends AbstractIntList implements List, Collection, MappedMarker {
    @Override
    public final boolean contains(Object obj) {
        // Membership is indexOf != -1, so it uses whatever equality indexOf applies.
        if (indexOf(obj) != -1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        Iterable iterable = (Iterable) collection;
        // An empty collection counts as contained; otherwise the first missing element makes the
        // result false.
        if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
            for (Object element : iterable) {
                if (!contains(element)) {
                    return false;
                }
            }
        }
        return true;
    }

    public abstract ImmutableListBase2 insertAt(int i, Object obj);

    @Override
    public final Iterator iterator() {
        return listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return listIterator(0);
    }

    public abstract ImmutableListBase2 plusElement(Object obj);

    public abstract ImmutableListBase2 removeAt(int i);

    public abstract ImmutableListBase2 setAt(int i, Object obj);

    public ImmutableListBase2() {
        super(0);
    }

    /**
     * Adds the collection to a builder from createBuilder, and the list that build produces is
     * returned.
     */
    public ImmutableListBase2 plusAll(Collection collection) {
        ListBuilder2 listBuilder2 = createBuilder();
        listBuilder2.addAll(collection);
        return listBuilder2.build();
    }

    @Override
    public final List subList(int i, int i2) {
        // Returns a SnapshotListSlice over this list, bounded by i and i2.
        return new SnapshotListSlice(this, i, i2);
    }

    public abstract ListBuilder2 createBuilder();

    public abstract ImmutableListBase2 removeWhere(CollectionPredicate collectionPredicate);
}

/*
 * Hands out a fresh iterator on each call, chosen by kind: 0 walks the Object[] in source, 1 walks
 * the array in a TaskRunner2's payload through an IteratorAdapter, and any other kind reads a
 * SequenceSource.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayIterable implements Iterable, CollectionMarker {
    public final int kind;
    public final Object source;

    public ArrayIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return ArrayLists.arrayIterator((Object[]) source);
            case 1:
                return new IteratorAdapter(ArrayLists.arrayIterator((Object[]) ((TaskRunner2) source).payload));
            default:
                return new SequenceSourceIterator((SequenceSource) source);
        }
    }
}

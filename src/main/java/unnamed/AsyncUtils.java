/*
 * Static helpers that consume iterators, walk a linked chain of RefCountedSegment nodes, and
 * lazily build one shared HTTP client factory. The iterator helpers copy into a collection, drain
 * through remove, pop a single element, or wrap for peeking. findSegment follows next links and
 * appends missing successors with a supplied function until it reaches the wanted index or the
 * CLOSED marker.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class AsyncUtils {

    public static volatile DefaultHttpClientFactory sharedInstance;
    public static final Dispatcher2 CLOSED = new Dispatcher2(14, "CLOSED");

    /**
     * Returns true if any add changed the collection; it.getClass() makes a null iterator fail
     * with NullPointerException before anything is added.
     */
    public static boolean addAllFrom(Collection collection, Iterator it) {
        it.getClass();
        boolean z = false;
        while (it.hasNext()) {
            z |= collection.add(it.next());
        }
        return z;
    }

    public static void removeAllFrom(Iterator it) {
        while (it.hasNext()) {
            it.next();
            it.remove();
        }
    }

    /**
     * Returns the first segment that is not removed and has index at least j, or CLOSED if a next
     * link holds it; each new successor gets index current+1, so walking from 4 to j=6 may create
     * 5 and then 6.
     */
    public static final Object findSegment(RefCountedSegment refCountedSegment, long j, BinaryFunction binaryFunction) {
        retry:
        while (refCountedSegment.index < j || refCountedSegment.isRemoved()) {
            AtomicReferenceFieldUpdater nextUpdater = LinkedNode.nextUpdater;
            Object obj = nextUpdater.get(refCountedSegment);
            Dispatcher2 dispatcher2 = CLOSED;
            if (obj == dispatcher2) {
                return dispatcher2;
            }
            RefCountedSegment next = (RefCountedSegment) ((LinkedNode) obj);
            if (next == null) {
                next = (RefCountedSegment) binaryFunction.apply2(Long.valueOf(refCountedSegment.index + 1L), refCountedSegment);
                // another thread may link a successor first; then start over with it
                while (!nextUpdater.compareAndSet(refCountedSegment, null, next)) {
                    if (nextUpdater.get(refCountedSegment) != null) {
                        continue retry;
                    }
                }
                if (refCountedSegment.isRemoved()) {
                    refCountedSegment.remove();
                }
            }
            refCountedSegment = next;
        }
        return refCountedSegment;
    }

    public static HttpClientFactory getInstance() {
        // The second null check under the class lock stops two racing threads from each creating a
        // factory.
        if (sharedInstance == null) {
            synchronized (AsyncUtils.class) {
                if (sharedInstance == null) {
                    sharedInstance = new DefaultHttpClientFactory();
                }
            }
        }
        return sharedInstance;
    }

    public static Object pollNext(Iterator it) {
        if (!it.hasNext()) {
            return null;
        }
        Object next = it.next();
        it.remove();
        return next;
    }

    public static ReadOnlyIterator toPeekingIterator(Iterator it) {
        it.getClass();
        if (it instanceof ReadOnlyIterator) {
            return (ReadOnlyIterator) it;
        }
        return new IteratorWrapper(it, 0);
    }
}

/*
 * Wraps an item as one of several handles that share a counter and a release callback held in a
 * MetricsRecord. acquire adds a handle only while the shared count is above zero. close gives up
 * this handle once, and the close that brings the count to zero fires the release exactly once.
 * provide answers type lookups for the handle itself and forwards everything else to the wrapped
 * delegate until this handle is closed.
 */
package unnamed;

import android.media.Image;

public final class RefCountedImageProxy implements ItemCallbacks {
    public final ItemCallbacks delegate;
    public final MetricsRecord sharedState;
    /**
     * Each proxy has its own flag, so closing one handle leaves the others sharing sharedState
     * open.
     */
    public final CloseFlag closeFlag;

    public RefCountedImageProxy(ItemCallbacks delegate, MetricsRecord sharedState) {
        super();
        this.delegate = delegate;
        this.sharedState = sharedState;
        this.closeFlag = new CloseFlag(false);
    }

    /**
     * Returns null when this handle is closed, when the shared count has already reached zero, or
     * when callbacks is null. Otherwise it returns a new handle over the same delegate and state.
     */
    public final RefCountedImageProxy acquire() {
        if (this.closeFlag.isClosed()) {
            return null;
        } else {
            final MetricsRecord sharedState = this.sharedState;
            final AtomicCounter counter = (AtomicCounter) sharedState.counter;

            // Increment the count unless it already dropped to zero
            int currentCount;
            int localCountVar;
            do {
                currentCount = counter.get();
                // A count of zero means the item was already released. Writing 0 back keeps it at
                // zero, so acquire cannot revive it. For example, a count of 2 becomes 3, while 0
                // stays 0.
                if (currentCount == 0) {
                    localCountVar = 0;
                } else {
                    localCountVar = currentCount + 1;
                }
            } while (!AtomicCounter.VALUE_UPDATER.compareAndSet(counter, currentCount, localCountVar));

            final ItemCallbacks callbacks = localCountVar != 0 ? (ItemCallbacks) sharedState.callbacks : null;
            return callbacks != null ? new RefCountedImageProxy(this.delegate, sharedState) : null;
        }
    }

    @Override
    public final void close() {
        // tryClose succeeds at most once per handle, so repeated close calls decrement the shared
        // count only once.
        if (this.closeFlag.tryClose()) {
            final MetricsRecord sharedState = this.sharedState;
            final AtomicCounter counter = (AtomicCounter) sharedState.counter;
            counter.getClass();
            // The holder is swapped to null atomically as the count hits zero, and the release
            // callback it held receives the shared callbacks.
            if (AtomicCounter.VALUE_UPDATER.decrementAndGet(counter) == 0) {
                ((ReleaseCallback) AtomicRef.VALUE_UPDATER.getAndSet((AtomicRef) sharedState.holder, null)).release((ItemCallbacks) sharedState.callbacks);
            }
        }
    }

    @Override
    public final Object provide(KClassRef klass) {
        if (this.closeFlag.isClosed()) {
            return null;
        }

        // A request for this class, ItemCallbacks or ResourceHandle returns the handle itself, so
        // the caller keeps the reference-counting wrapper.
        if (klass.equals(KClassRefs.of(RefCountedImageProxy.class)) || klass.equals(KClassRefs.of(ItemCallbacks.class)) || klass.equals(KClassRefs.of(ResourceHandle.class))) {
            return this;
        }

        // Handing out the raw Image would let it be used outside the reference count, so that
        // request throws UnsupportedOperationException instead.
        if (klass.equals(KClassRefs.of(Image.class))) {
            throw new UnsupportedOperationException("Cannot unwrap " + this + " as android.media.Image. Use setFinalizerinstead and close all outstanding references.");
        }

        return this.delegate.provide(klass);
    }

    @Override
    public final String toString() {
        return this.delegate.toString();
    }
}

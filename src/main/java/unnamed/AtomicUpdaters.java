/*
 * Implements the atomic helper for a future's internal fields with AtomicReferenceFieldUpdater
 * instances, one per field, all supplied by the constructor. The future's waiter list, listener
 * list and value change through compare-and-set. A waiter node's thread and next link are written
 * with lazySet. The getAndSet methods detach the whole waiter or listener list in one step by
 * swapping in the EMPTY sentinel and returning what was there.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicUpdaters extends AtomicHelperBase {
    public final AtomicReferenceFieldUpdater listenersUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater valueUpdater;
    public final AtomicReferenceFieldUpdater waitersUpdater;

    /**
     * Each updater must target the matching field. The argument order is thread, next, waiters,
     * listeners, value, which differs from the field declaration order.
     */
    public AtomicUpdaters(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater waitersUpdater, AtomicReferenceFieldUpdater listenersUpdater, AtomicReferenceFieldUpdater valueUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waitersUpdater = waitersUpdater;
        this.listenersUpdater = listenersUpdater;
        this.valueUpdater = valueUpdater;
    }

    @Override
    public final void lazySetNext(WaiterNode waiter, WaiterNode newValue) {
        // lazySet is an ordered store that other threads may observe later than they would a
        // volatile write.
        this.nextUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final void lazySetThread(WaiterNode waiter, Thread newValue) {
        this.threadUpdater.lazySet(waiter, newValue);
    }

    @Override
    public final boolean casWaiters(FutureNode future, WaiterNode expect, WaiterNode update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        // A failed attempt is retried only while the field still holds expect. Once any other
        // value is read, the method returns false. casListeners and casValue use the same loop.
        do {
            atomicReferenceFieldUpdater = this.waitersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casListeners(FutureNode future, ListenerNode expect, ListenerNode update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.listenersUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final boolean casValue(FutureNode future, Object expect, Object update) {
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater;
        do {
            atomicReferenceFieldUpdater = this.valueUpdater;
            if (atomicReferenceFieldUpdater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (atomicReferenceFieldUpdater.get(future) == expect);
        return false;
    }

    @Override
    public final WaiterNode getAndSetWaiters(FutureNode future) {
        return (WaiterNode) this.waitersUpdater.getAndSet(future, WaiterNode.EMPTY);
    }

    @Override
    public final ListenerNode getAndSetListeners(FutureNode future) {
        return (ListenerNode) this.listenersUpdater.getAndSet(future, ListenerNode.EMPTY);
    }
}

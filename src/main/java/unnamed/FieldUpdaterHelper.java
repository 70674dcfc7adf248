/*
 * Carries out the atomic field operations that FutureAtomics declares, using five reflective field
 * updaters handed in by the caller. Waiter thread and next links are written with lazySet. The
 * status, result and waiter fields change by compare-and-set, and status and waiters can also be
 * swapped out in one step. The status compare-and-set and the status swap both go through
 * listenerUpdater.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class FieldUpdaterHelper extends FutureAtomics {
    public final AtomicReferenceFieldUpdater threadUpdater;
    public final AtomicReferenceFieldUpdater nextUpdater;
    public final AtomicReferenceFieldUpdater waiterUpdater;
    public final AtomicReferenceFieldUpdater listenerUpdater;
    public final AtomicReferenceFieldUpdater resultUpdater;

    /**
     * threadUpdater and nextUpdater must target WaiterNode2 fields, and the other three must
     * target fields of the future type. An updater given an object of the wrong class throws
     * ClassCastException when it is used.
     */
    public FieldUpdaterHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater,
            AtomicReferenceFieldUpdater waiterUpdater, AtomicReferenceFieldUpdater listenerUpdater,
            AtomicReferenceFieldUpdater resultUpdater) {
        this.threadUpdater = threadUpdater;
        this.nextUpdater = nextUpdater;
        this.waiterUpdater = waiterUpdater;
        this.listenerUpdater = listenerUpdater;
        this.resultUpdater = resultUpdater;
    }

    @Override
    public final void setThread(WaiterNode2 waiter, Thread thread) {
        // lazySet is an ordered store that other threads may see later than they would see a
        // volatile write; it never fails.
        this.threadUpdater.lazySet(waiter, thread);
    }

    @Override
    public final void setNext(WaiterNode2 waiter, WaiterNode2 next) {
        this.nextUpdater.lazySet(waiter, next);
    }

    @Override
    public final boolean casStatus(com.google.android.gms.internal.mlkit_vision_barcode.n future, com.google.android.gms.internal.mlkit_vision_barcode.m expect, com.google.android.gms.internal.mlkit_vision_barcode.m update) {
        // Compare-and-set of the status field through listenerUpdater, delegated to
        // ComposeUtils3.casUpdate, which also returns the success result.
        return ComposeUtils3.casUpdate(this.listenerUpdater, future, expect, update);
    }

    @Override
    public final boolean casResult(com.google.android.gms.internal.mlkit_vision_barcode.n future, Object expect, Object update) {
        return ComposeUtils3.casUpdate(this.resultUpdater, future, expect, update);
    }

    @Override
    public final boolean casWaiters(com.google.android.gms.internal.mlkit_vision_barcode.n future, WaiterNode2 expect, WaiterNode2 update) {
        return ComposeUtils3.casUpdate(this.waiterUpdater, future, expect, update);
    }

    @Override
    public final com.google.android.gms.internal.mlkit_vision_barcode.m swapStatus(com.google.android.gms.internal.mlkit_vision_barcode.n future) {
        com.google.android.gms.internal.mlkit_vision_barcode.m tombstone = com.google.android.gms.internal.mlkit_vision_barcode.m.d;
        // getAndSet installs the m.d constant and returns the previous value in one atomic step,
        // so no concurrent update between the read and the write can be lost.
        return (com.google.android.gms.internal.mlkit_vision_barcode.m) this.listenerUpdater.getAndSet(future, tombstone);
    }

    @Override
    public final WaiterNode2 swapWaiters(com.google.android.gms.internal.mlkit_vision_barcode.n future) {
        WaiterNode2 tombstone = WaiterNode2.TOMBSTONE;
        // Replaces the waiter list with WaiterNode2.TOMBSTONE in one atomic step and hands back
        // the list that was there at that moment.
        return (WaiterNode2) this.waiterUpdater.getAndSet(future, tombstone);
    }
}

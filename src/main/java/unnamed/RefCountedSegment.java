/*
 * A linked segment with a fixed index that packs two counters into one atomically updated int: a
 * pointer count in the upper 16 bits and a count in the lower bits. The segment counts as removed
 * when the whole int equals maxSlots(), meaning zero pointers and a full lower count, and it is
 * not the last node.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public abstract class RefCountedSegment extends LinkedNode implements StateLabel {
    // The updater finds its field by name, so the field must keep this exact name.
    public static final AtomicIntegerFieldUpdater stateUpdater = AtomicIntegerFieldUpdater.newUpdater(RefCountedSegment.class, "cleanedAndPointers$volatile");
    public final long index;
    // Pointer count in the upper 16 bits, cleaned-slot count in the lower bits.
    private volatile int cleanedAndPointers$volatile;

    public RefCountedSegment(long j, RefCountedSegment refCountedSegment, int i) {
        super(refCountedSegment);
        this.index = j;
        // Starts with i pointers and a lower count of 0; for example, i=2 gives 131072.
        this.cleanedAndPointers$volatile = i << 16;
    }

    @Override // unnamed.StateLabel
    public final boolean isRemoved() {
        // The last segment, with no next node, never reports removed.
        return stateUpdater.get(this) == maxSlots() && getNext() != null;
    }

    public abstract void onSlotCleaned(int i, hu0 context);

    public final boolean tryRelease() {
        // Subtracting 65536 drops one pointer; true means that was the last pointer and the lower
        // count was already full.
        return stateUpdater.addAndGet(this, -65536) == maxSlots() && getNext() != null;
    }

    public abstract int maxSlots();

    public final void incPointers() {
        // Adds one to the lower bits; the call that makes the state reach maxSlots() triggers
        // remove().
        if (stateUpdater.incrementAndGet(this) == maxSlots()) {
            remove();
        }
    }

    /**
     * Compare-and-set loop that adds one pointer; it retries on contention and gives up once the
     * segment is removed.
     */
    public final boolean tryIncPointers() {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int i;
        do {
            atomicIntegerFieldUpdater = stateUpdater;
            i = atomicIntegerFieldUpdater.get(this);
            if (i == maxSlots() && getNext() != null) {
                return false;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, i + 65536));
        return true;
    }
}

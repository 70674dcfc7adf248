/*
 * A Runnable due at a time in nanos, ordered by that time and kept in a DelayedHeap, with its slot
 * held in heapIndex (-1 until placed). The _heap field holds the owning heap until dispose writes
 * HeapSentinel.DISPOSED, after which addToHeap refuses the task and setHeap throws. Both addToHeap
 * and dispose lock the task before the heap.
 */
package unnamed;

public abstract class DelayedTask implements Runnable, Comparable, DisposeHandle {
    private volatile Object _heap;
    public long nanos;
    public int heapIndex;

    public DelayedTask(long nanos) {
        this.nanos = nanos;
        this.heapIndex = -1;
    }

    /**
     * Returns 0 when added, 1 without adding when taskState is completed, and 2 when the task is
     * already disposed. Times are compared by the sign of their difference, so the checks hold
     * even if nanos values wrap around.
     */
    public final int addToHeap(long now, DelayedHeap delayedHeap, TaskState taskState) {
        synchronized (this) {
            if (this._heap == HeapSentinel.DISPOSED) {
                return 2;
            }
            synchronized (delayedHeap) {
                DelayedTask[] entries = delayedHeap.entries;
                DelayedTask first = entries != null ? entries[0] : null;
                if (TaskState.IS_COMPLETED.get(taskState) == 1) {
                    return 1;
                }
                // An empty heap resets baseNanos to now; otherwise it only moves forward, to the
                // earlier of now and the first task's time. Example: now 100, first task at 80 and
                // base 50 give a base of 80, and a task due at 70 is then raised to 80.
                if (first == null) {
                    delayedHeap.baseNanos = now;
                } else {
                    long firstNanos = first.nanos;
                    if (firstNanos - now < 0) {
                        now = firstNanos;
                    }
                    if (now - delayedHeap.baseNanos > 0) {
                        delayedHeap.baseNanos = now;
                    }
                }
                long ownNanos = this.nanos;
                long heapBase = delayedHeap.baseNanos;
                if (ownNanos - heapBase < 0) {
                    this.nanos = heapBase;
                }
                delayedHeap.add(this);
                return 0;
            }
        }
    }

    public final void setHeap(DelayedHeap delayedHeap) {
        if (this._heap == HeapSentinel.DISPOSED) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this._heap = delayedHeap;
    }

    @Override
    public final int compareTo(Object obj) {
        DelayedTask other = (DelayedTask) obj;
        // Subtracting instead of comparing raw values keeps the order right when nanos wrap past
        // Long.MAX_VALUE.
        long diff = this.nanos - other.nanos;
        if (diff > 0) {
            return 1;
        }
        return diff < 0 ? -1 : 0;
    }

    @Override
    public final void dispose() {
        synchronized (this) {
            Object heap = this._heap;
            Completion sentinel = HeapSentinel.DISPOSED;
            if (heap == sentinel) {
                return;
            }
            // Under the heap's lock, the task is removed by its heapIndex when the recorded holder
            // is also a HeapNode; the sentinel is written in either case.
            DelayedHeap delayedHeap = heap instanceof DelayedHeap ? (DelayedHeap) heap : null;
            if (delayedHeap != null) {
                synchronized (delayedHeap) {
                    Object current = this._heap;
                    if ((current instanceof HeapNode ? (HeapNode) current : null) != null) {
                        delayedHeap.removeAt(this.heapIndex);
                    }
                }
            }
            this._heap = sentinel;
        }
    }

    @Override
    public String toString() {
        return "Delayed[nanos=" + this.nanos + ']';
    }
}

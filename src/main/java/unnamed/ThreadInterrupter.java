/*
 * Lets a cancellation interrupt the thread that created this object while that thread blocks.
 * onCancel interrupts only if it wins the move out of the working state, and park is the blocking
 * thread's exit. Winning that move first in park disposes the handle so no interrupt can follow.
 * Losing means park waits for the interrupt to finish and then clears it.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class ThreadInterrupter extends CompletionHandlerNode {
    // States: 0 = working, 1 = finished, 2 = interrupting, 3 = interrupted
    public static final AtomicIntegerFieldUpdater stateUpdater =
            AtomicIntegerFieldUpdater.newUpdater(ThreadInterrupter.class, "_state$volatile");

    /**
     * The thread is captured at construction, so the object must be built on the thread that is to
     * be interrupted.
     */
    public final Thread blockingThread = Thread.currentThread();

    public DisposeHandle disposableHandle;
    private volatile int _state$volatile;

    public static void illegalState(int i) {
        throw new IllegalStateException(("Illegal state " + i).toString());
    }

    @Override
    public final boolean handlesCancellation() {
        return true;
    }

    @Override
    public final void onCancel(Throwable th) {
        AtomicIntegerFieldUpdater atomicIntegerFieldUpdater;
        int i;
        // The CAS is retried only when another thread changed the state between the read and the
        // write; any state other than working returns without interrupting.
        do {
            atomicIntegerFieldUpdater = stateUpdater;
            i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                if (i != 1) {
                    if (i != 2 && i != 3) {
                        illegalState(i);
                        throw null;
                    }
                    return;
                }
                return;
            }
        } while (!atomicIntegerFieldUpdater.compareAndSet(this, i, 2));
        this.blockingThread.interrupt();
        // The final state is written only after interrupt returns, so a thread waiting in park
        // knows the interrupt has already been delivered.
        atomicIntegerFieldUpdater.set(this, 3);
    }

    public final void park() {
        while (true) {
            AtomicIntegerFieldUpdater atomicIntegerFieldUpdater = stateUpdater;
            int i = atomicIntegerFieldUpdater.get(this);
            if (i != 0) {
                // Interrupting state: the loop spins until onCancel writes interrupted.
                if (i != 2) {
                    if (i == 3) {
                        // This clears the interrupt that onCancel delivered, so it does not carry
                        // over into later blocking calls on this thread.
                        Thread.interrupted();
                        return;
                    } else {
                        illegalState(i);
                        throw null;
                    }
                }
            } else if (atomicIntegerFieldUpdater.compareAndSet(this, i, 1)) {
                // Once the state is finished, a later onCancel does nothing; the handle, if one
                // was set, is disposed.
                DisposeHandle disposeHandle = this.disposableHandle;
                if (disposeHandle != null) {
                    disposeHandle.dispose();
                    return;
                }
                return;
            }
        }
    }
}

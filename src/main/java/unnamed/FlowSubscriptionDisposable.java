/*
 * Dispose handle that removes its own entry from a shared flow's circular buffer, if the entry is
 * still there. All of the work runs under the flow's monitor.
 */
package unnamed;

public final class FlowSubscriptionDisposable implements DisposeHandle {

    public final kotlinx.coroutines.flow.z flow;
    public final long index;
    public final Object value;
    public final Resumable continuation;

    public FlowSubscriptionDisposable(kotlinx.coroutines.flow.z sharedFlow, long j, Object obj, Resumable cancellableContinuation) {
        this.flow = sharedFlow;
        this.index = j;
        this.value = obj;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final void dispose() {
        kotlinx.coroutines.flow.z sharedFlow = this.flow;

        synchronized (sharedFlow) {
            // Only indices at or above the value returned by q() are checked; a lower index leaves
            // the buffer untouched.
            if (this.index >= sharedFlow.q()) {

                Object[] objArr = sharedFlow.x;
                NullChecks.requireNonNull(objArr);

                long j = this.index;

                // The index is masked with length minus one, which wraps like a modulo when the
                // length is a power of two: with length 8, index 10 maps to slot 2. The identity
                // check keeps the code from clearing a slot that another entry now holds.
                if (objArr[((int) j) & (objArr.length - 1)] == this) {
                    SharedFlowSlots.setBufferAt(objArr, j, SharedFlowSlots.NO_VALUE);
                    // j() runs only after a slot was actually cleared, and the lock is still held
                    // when it does.
                    sharedFlow.j();
                }
            }
        }
    }
}

/*
 * Cancellation handler that retries handing a value to the child that follows handle, closing
 * holder.list between attempts. It falls back to a completion call on the continuation when no
 * attempt succeeds.
 */
package unnamed;

public final class ResumeOnCancel extends CompletionHandlerNode {

    public final kotlinx.coroutines.c continuation;

    public final CompletingState holder;

    public final ChildNode handle;
    public final Object value;

    public ResumeOnCancel(kotlinx.coroutines.c continuation, CompletingState holder, ChildNode handle, Object value) {
        this.continuation = continuation;
        this.holder = holder;
        this.handle = handle;
        this.value = value;
    }

    @Override
    public final boolean canRetry() {
        // The handler reports that it cannot be retried.
        return false;
    }

    @Override
    public final void onCancellation(Throwable th) {
        ChildNode handle = this.handle;
        ChildNode next = kotlinx.coroutines.c.b0(handle);
        kotlinx.coroutines.c continuation = this.continuation;
        CompletingState holder = this.holder;
        Object value = this.value;
        // First attempt: a node from b0 that accepts via m0 ends the handler here.
        if (next == null || !continuation.m0(holder, next, value)) {
            InitializeMessageFailEvent initializeMessageFailEvent = new InitializeMessageFailEvent(2);
            CountDownUpLatch3 countDownUpLatch3 = holder.list;
            // The list is closed with InitializeMessageFailEvent(2) before the lookup is repeated.
            countDownUpLatch3.close(initializeMessageFailEvent, 2);
            ChildNode nextAgain = kotlinx.coroutines.c.b0(handle);
            if (nextAgain == null || !continuation.m0(holder, nextAgain, value)) {
                // Both attempts failed, so the result of H for holder and value is passed to p.
                continuation.p(continuation.H(holder, value));
            }
        }
    }
}

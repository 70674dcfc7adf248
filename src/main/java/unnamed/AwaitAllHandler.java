/*
 * Completion handler for one of several deferreds awaited together. A failure resumes the shared
 * continuation with that exception. Each normal completion counts down the shared AwaitState, and
 * the one that reaches zero resumes with every result.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AwaitAllHandler
extends CompletionHandlerNode {
    /**
     * Gives atomic access to _disposer$volatile, which invoke reads and disposes of after a
     * failure.
     */
    public static final AtomicReferenceFieldUpdater disposerUpdater = AtomicReferenceFieldUpdater.newUpdater(AwaitAllHandler.class, Object.class, "_disposer$volatile");
    private volatile Object _disposer$volatile;
    public final CancellableContinuation continuation;
    public DisposeHandle handle;
    public final AwaitState state;

    public AwaitAllHandler(AwaitState awaitState, CancellableContinuation cancellableContinuation) {
        super();
        this.state = awaitState;
        this.continuation = cancellableContinuation;
    }

    @Override
    public final boolean isHandlerRetired() {
        return false;
    }

    @Override
    public final void invoke(Throwable cause) {
        CancellableContinuation continuation = this.continuation;
        if (cause != null) {
            // tryResume yields a token only for the first resume, so if the continuation was
            // already resumed this failure is dropped and nothing is disposed.
            Dispatcher2 token = continuation.tryResume(new CompletedExceptionally(cause, false), null);
            if (token != null) {
                continuation.completeResume(token);
                DisposableHandle disposer = (DisposableHandle) disposerUpdater.get(this);
                if (disposer != null) {
                    disposer.dispose();
                    return;
                }
            }
        } else {
            AtomicIntegerFieldUpdater remainingUpdater = AwaitState.remainingUpdater;
            AwaitState state = this.state;
            // The last deferred to complete resumes with all results
            if (remainingUpdater.decrementAndGet(state) == 0) {
                Deferred[] deferreds = state.deferreds;
                // Results follow the order of state.deferreds, not the order they finished;
                // getCompleted is called only once the count has reached zero.
                ArrayList<Object> arrayList = new ArrayList<Object>(deferreds.length);
                for (Deferred deferred : deferreds) {
                    arrayList.add(deferred.getCompleted());
                }
                continuation.resume(arrayList);
            }
        }
    }
}

/*
 * Wraps a CancelableCall and keeps an Executor beside it. cancel, the status checks and getRequest
 * go straight to the delegate. enqueue hands the delegate a wrapper built from this call and the
 * caller's callback.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorCall implements CancelableCall {
    public final Executor callbackExecutor;
    public final CancelableCall delegate;

    public ExecutorCall(Executor executor, CancelableCall cancelableCall) {
        this.callbackExecutor = executor;
        this.delegate = cancelableCall;
    }

    @Override
    public final void cancel() {
        this.delegate.cancel();
    }

    @Override
    public final CancelableCall clone() {
        // The delegate is cloned but the executor is shared, so a clone keeps the same callback
        // executor as the original.
        return new ExecutorCall(this.callbackExecutor, this.delegate.clone());
    }

    @Override
    public final void enqueue(ResultCallback3 resultCallback) {
        this.delegate.enqueue(new ExecutorCallbackWrapper(14, this, resultCallback, false));
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.isDone();
    }

    @Override
    public final CallRequest getRequest() {
        return this.delegate.getRequest();
    }
}

/*
 * Wraps a DelegateFuture that does all completion, waiting and listener work, and ties
 * cancellation back to a completer that is held only weakly. Every method except cancel and
 * isCancelled forwards straight to the delegate.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Future backed by a delegate; cancelling it also clears the completer that created it.
 */
public final class CompleterFuture implements ListenableFuture {

    /**
     * Weak, so this future does not keep the completer reachable; once the completer is collected,
     * cancel skips the cleanup.
     */
    public final WeakReference<androidx.concurrent.futures.b> completerRef;

    public final DelegateFuture delegate = new DelegateFuture(this);

    public CompleterFuture(androidx.concurrent.futures.b completer) {
        completerRef = new WeakReference<>(completer);
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        delegate.addListener(listener, executor);
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        androidx.concurrent.futures.b completer = completerRef.get();
        boolean cancelled = delegate.cancel(mayInterruptIfRunning);
        // The completer's fields are cleared only when the delegate reports a successful cancel
        // and the completer is still reachable.
        if (cancelled && completer != null) {
            completer.a = null;
            completer.b = null;
            completer.c.k(null);
        }
        return cancelled;
    }

    @Override
    public boolean isCancelled() {
        // Reads the delegate's stored value directly instead of calling a method on it.
        return delegate.value instanceof CancelledState;
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public Object get() {
        return delegate.get();
    }

    @Override
    public Object get(long time, TimeUnit unit)
            throws InterruptedException, TimeoutException {
        return delegate.get(time, unit);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }
}

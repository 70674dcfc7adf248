/*
 * Value reference used while a cache entry loads, with get, getWeight and isActive delegated to
 * valueRef. loadValue starts the timing state, runs the transformer on the key and returns a
 * future for the result, usually futureValue, which awaitValue waits on. setValue completes the
 * same future from outside, so either path can publish the value.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.util.concurrent.ExecutionException;

/**
 * Stands in for a value while it loads. It always reports loading and has no entry, and copyFor
 * returns this same instance.
 */
public final class LoadingValueReference implements ValueReference {
    /**
     * Completed by setValue or loadValue; awaitValue waits on it.
     */
    public final SettableResultFuture futureValue;
    /**
     * Marked running with a nanosecond start time in loadValue, guarded by a check on its running
     * flag.
     */
    public final TimingState stopwatch;
    public volatile ValueReference valueRef;

    public LoadingValueReference() {
        EmptyReference emptyReference = com.google.common.cache.d.s0;
        this.futureValue = new SettableResultFuture();
        this.stopwatch = new TimingState(1);
        this.valueRef = emptyReference;
    }

    @Override
    public final void setValue(Object obj) {
        // A non-null value completes the future; null instead resets valueRef and leaves the
        // future pending.
        if (obj != null) {
            this.futureValue.set(obj);
        } else {
            this.valueRef = com.google.common.cache.d.s0;
        }
    }

    public final ListenableFuture loadValue(Object key, Transformer transformer) {
        try {
            TimingState stopwatch = this.stopwatch;
            ResultContract.checkState("This stopwatch is already running.", !stopwatch.running);
            stopwatch.running = true;
            stopwatch.startNanos = System.nanoTime();
            // With valueRef holding nothing, the loaded value completes futureValue and that
            // future is returned; if the future was already set, a new completed future holding
            // the value is returned instead.
            if (this.valueRef.get() == null) {
                Object value = transformer.transform(key);
                if (this.futureValue.set(value)) {
                    return this.futureValue;
                }
                return value == null ? CompletedFuture.NULL : new CompletedFuture(value);
            }
            // These calls throw NullPointerException on a null transformer or key before the load
            // runs.
            transformer.getClass();
            key.getClass();
            Object value2 = transformer.transform(key);
            return com.google.common.util.concurrent.c.a(value2 == null ? CompletedFuture.NULL : new CompletedFuture(value2), new DispatchCallback(20, this));
        } catch (Throwable th) {
            FutureNode futureNode;
            // Any failure, including one from the state check, goes into futureValue if it is
            // still unset, otherwise into a new future, so callers get a failed future instead of
            // an exception.
            if (this.futureValue.setException(th)) {
                futureNode = this.futureValue;
            } else {
                futureNode = new BaseEmptyState();
                futureNode.setException(th);
            }
            // Sets the thread's interrupt status again when the load was interrupted.
            if (th instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return futureNode;
        }
    }

    @Override
    public final Object awaitValue() throws ExecutionException {
        // Waits for futureValue; a failed load surfaces as ExecutionException.
        return FocusTraversal.getUninterruptibly(this.futureValue);
    }

    @Override
    public final Object get() {
        return this.valueRef.get();
    }

    @Override
    public final int getWeight() {
        return this.valueRef.getWeight();
    }

    @Override
    public final CacheNode getEntry() {
        return null;
    }

    @Override
    public final ValueReference copyFor(ReferenceQueue referenceQueue, Object obj, CacheNode cacheNode) {
        return this;
    }

    @Override
    public final boolean isLoading() {
        return true;
    }

    /**
     * Reports whether the previous reference is active, not this placeholder.
     */
    @Override
    public final boolean isActive() {
        return this.valueRef.isActive();
    }
}

/*
 * Abstract ExecutorService that forwards each operation to the delegate field of
 * ExecutorServiceDelegate, reached by casting itself. close adds an orderly shutdown on top: stop
 * intake, wait for termination, and escalate to shutdownNow once if interrupted. Each method,
 * close included through the calls it makes, needs the runtime object to be an
 * ExecutorServiceDelegate. With any other subclass the cast throws ClassCastException.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class DelegatingExecutorService implements ExecutorService, AutoCloseable {
    @Override
    // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection) throws InterruptedException {
        // This cast is the same one that every forwarding method in the class depends on.
        return ((ExecutorServiceDelegate) this).delegate.invokeAll(collection);
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return ((ExecutorServiceDelegate) this).delegate.invokeAny(collection);
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        return ((ExecutorServiceDelegate) this).delegate.submit(runnable);
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return ((ExecutorServiceDelegate) this).delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        return ((ExecutorServiceDelegate) this).delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object result) {
        return ((ExecutorServiceDelegate) this).delegate.submit(runnable, result);
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return ((ExecutorServiceDelegate) this).delegate.submit(callable);
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return ((ExecutorServiceDelegate) this).delegate.awaitTermination(timeout, timeUnit);
    }

    @Override
    // java.lang.AutoCloseable
    public final void close() {
        // Does nothing once the delegate reports that it has terminated.
        if ((ExecutorService) this != ForkJoinPool.commonPool() && !isTerminated()) {
            // shutdown refuses new tasks but lets already submitted ones finish.
            shutdown();
            boolean terminated = false;
            boolean interrupted = false;
            // Waits in one-day slices until termination, so close blocks for as long as any
            // running task keeps going.
            while (!terminated) {
                try {
                    terminated = awaitTermination(1L, TimeUnit.DAYS);
                } catch (InterruptedException e) {
                    // The first interrupt escalates to shutdownNow. Later interrupts are caught
                    // and the loop keeps waiting.
                    if (!interrupted) {
                        shutdownNow();
                        interrupted = true;
                    }
                }
            }
            // Catching InterruptedException clears the thread's interrupt status, so it is set
            // again here for callers to see.
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return ((ExecutorServiceDelegate) this).delegate.isShutdown();
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return ((ExecutorServiceDelegate) this).delegate.isTerminated();
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final void shutdown() {
        ((ExecutorServiceDelegate) this).delegate.shutdown();
    }

    @Override
    // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        // Per ExecutorService, returns the tasks that were queued but never started.
        return ((ExecutorServiceDelegate) this).delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        // Reports the delegate's text, not an identity for this wrapper.
        return ((ExecutorServiceDelegate) this).delegate.toString();
    }
}

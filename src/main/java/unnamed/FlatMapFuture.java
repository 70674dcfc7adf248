/*
 * Future that waits for inputFuture, feeds its result to mapper to get a second future (chained),
 * and exposes the final outcome through the inherited delegate. run() performs the chaining and
 * counts doneLatch down when it ends, so get waits on inputFuture, then the latch, then chained,
 * before reading delegate. cancel cancels delegate first, then passes its interrupt flag through
 * signalQueue, because run may create chained after cancel has already looked for it. Failures of
 * input or mapper are handed to completer.
 */
package unnamed;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class FlatMapFuture extends DelegatingFuture implements Runnable {
    @Override
    public final Object get() {
        try {
            // Once delegate is done, the result is read directly without waiting on the
            // intermediate stages.
            if (!this.delegate.isDone()) {
                ObservableFuture input = this.inputFuture;
                if (input != null) {
                    input.get();
                }
                // Waiting on the latch guarantees run() has finished, so chained has its final
                // value before it is read.
                this.doneLatch.await();
                ObservableFuture chainedFuture = this.chained;
                if (chainedFuture != null) {
                    chainedFuture.get();
                }
            }
            return this.delegate.get();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Object get(long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        if (!this.delegate.isDone()) {
            TimeUnit timeUnit2 = TimeUnit.NANOSECONDS;
            if (timeUnit != timeUnit2) {
                // The budget is normalised to nanoseconds so elapsed System.nanoTime spans can be
                // subtracted; get(1, SECONDS) becomes 1_000_000_000.
                j = timeUnit2.convert(j, timeUnit);
                timeUnit = timeUnit2;
            }
            ObservableFuture input = this.inputFuture;
            if (input != null) {
                long start = System.nanoTime();
                input.get(j, timeUnit);
                // If the input took 300 ms of a 1 s budget, 700_000_000 ns remain for the latch;
                // Math.max stops a negative elapsed span from enlarging the budget.
                j -= Math.max(0L, System.nanoTime() - start);
            }
            long latchStart = System.nanoTime();
            if (!this.doneLatch.await(j, timeUnit)) {
                throw new TimeoutException();
            }
            // The remaining budget is reduced again so the chained and delegate waits share what
            // is left of the caller's timeout.
            j -= Math.max(0L, System.nanoTime() - latchStart);
            ObservableFuture chainedFuture = this.chained;
            if (chainedFuture != null) {
                chainedFuture.get(j, timeUnit);
            }
        }
        return this.delegate.get(j, timeUnit);
    }

    public Mapper mapper;
    public ObservableFuture inputFuture;

    public FlatMapFuture(Mapper mapper, ObservableFuture inputFuture) {
        this.mapper = mapper;
        inputFuture.getClass();
        this.inputFuture = inputFuture;
    }

    /**
     * Capacity 1 is enough because cancel only reaches put after delegate.cancel succeeds, which a
     * Future allows once.
     */
    public final LinkedBlockingQueue signalQueue = new LinkedBlockingQueue(1);
    public final CountDownLatch doneLatch = new CountDownLatch(1);
    public volatile ObservableFuture chained;

    /**
     * Retries take after each interrupt and restores the thread's interrupt status before
     * returning or throwing, so the interrupt is deferred, not lost.
     */
    public static Object takeUninterruptibly(LinkedBlockingQueue linkedBlockingQueue) {
        boolean interrupted = false;
        while (true) {
            try {
                Object taken = linkedBlockingQueue.take();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return taken;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override
    public final boolean cancel(boolean z) {
        // Returns false when delegate is already done or cancelled, leaving input and chained
        // untouched.
        if (!this.delegate.cancel(z)) {
            return false;
        }
        Boolean flag = z;
        boolean interrupted = false;
        while (true) {
            try {
                // The interrupt flag is queued for run(), which may have to cancel a chained
                // future created after this point.
                this.signalQueue.put(flag);
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                ObservableFuture input = this.inputFuture;
                if (input != null) {
                    input.cancel(z);
                }
                ObservableFuture chainedFuture = this.chained;
                if (chainedFuture != null) {
                    chainedFuture.cancel(z);
                }
                return true;
            } catch (InterruptedException unused) {
                interrupted = true;
            } catch (Throwable th) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw th;
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Object result;
            try {
                result = FutureHelpers.getUninterruptibly(this.inputFuture);
            } catch (CancellationException unused) {
                // A cancelled input cancels this future without interrupting.
                cancel(false);
                return;
            } catch (ExecutionException e) {
                Throwable cause = e.getCause();
                androidx.concurrent.futures.b completer = this.completer;
                if (completer != null) {
                    completer.c(cause);
                }
                return;
            }
            ObservableFuture futureApply = this.mapper.apply(result);
            this.chained = futureApply;
            // Cancel happened while the mapper ran, so cancel could not see chained; the flag
            // queued by cancel is taken here to cancel it the same way.
            if (this.delegate.isCancelled()) {
                futureApply.cancel((Boolean) takeUninterruptibly(this.signalQueue));
                this.chained = null;
            } else {
                // Otherwise a ListenerTask is registered on the chained future, run on
                // ExecutorProvider's executor, so its completion can be handled later.
                futureApply.addListener(new ListenerTask(6, this, futureApply, false), ExecutorProvider.get());
            }
        } catch (UndeclaredThrowableException e2) {
            Throwable cause2 = e2.getCause();
            androidx.concurrent.futures.b completer2 = this.completer;
            if (completer2 != null) {
                completer2.c(cause2);
            }
        } catch (Exception e3) {
            androidx.concurrent.futures.b completer3 = this.completer;
            if (completer3 != null) {
                completer3.c(e3);
            }
        } catch (Error e4) {
            androidx.concurrent.futures.b completer4 = this.completer;
            if (completer4 != null) {
                completer4.c(e4);
            }
        } finally {
            // Always runs: references are released, and the latch opens so blocked get calls
            // continue even when run() failed or returned early.
            this.mapper = null;
            this.inputFuture = null;
            this.doneLatch.countDown();
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}

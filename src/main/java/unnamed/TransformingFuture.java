/*
 * A future that waits for inputFuture, passes its result to function, and then completes with that
 * same input result; the function's return value is discarded. Failures and cancellation of the
 * input, or an exception from the function, complete this future exceptionally or cancel it
 * instead. Cancelling this future cancels the input as well. Both references are cleared on
 * completion and as run proceeds.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class TransformingFuture extends CancellableFuture2 implements Runnable {
    public SourceFuture inputFuture;
    public DispatchCallback function;

    @Override
    public final void onCompleted() {
        SourceFuture localInputFuture = inputFuture;
        // Only a cancelled state propagates: the input is cancelled with the same interrupt flag
        // this future was cancelled with.
        if ((localInputFuture != null) & (value instanceof CancelledState)) {
            Object resultOrDescription = value;
            localInputFuture.getClass();
            if (resultOrDescription instanceof CancelledState) {
                boolean interruptIfRunning = ((CancelledState) resultOrDescription).interrupted;
                localInputFuture.cancel(interruptIfRunning);
            }
        }
        // Dropping both references lets a finished future release the input and the function.
        inputFuture = null;
        function = null;
    }

    @Override
    public final String describePending() {
        // For example, this gives "inputFuture=[F], function=[G]". Without a function it appends
        // the superclass description instead, and it returns null when neither a function nor a
        // superclass description exists, even if an input is present.
        String result = "";
        String superResult;
        SourceFuture localFuture = inputFuture;
        DispatchCallback localFunction = function;
        superResult = super.describePending();
        if (localFuture != null) {
            result = "inputFuture=[" + localFuture + "], ";
        }
        if (localFunction != null) {
            return result + "function=[" + localFunction + "]";
        } else if (superResult != null) {
            return StringConcat.concat(result, superResult);
        }
        return null;
    }

    @Override
    public final void run() {
        SourceFuture localFuture = inputFuture;
        ResultFunction localFunction;
        // Skips when this future is already cancelled or when either reference is already cleared,
        // for example by an earlier run or by completion.
        if (!((value instanceof CancelledState) | (localFuture == null) | ((localFunction = function) == null))) {
            // Clearing the input before reading it means a repeated call to run finds null and
            // returns.
            inputFuture = null;
            localFuture.getClass();
            Object sourceResult;
            try {
                // A cancelled input cancels this future without interrupting, an
                // ExecutionException is unwrapped to its cause, and any other exception or error
                // becomes this future's failure.
                sourceResult = FocusTraversal.getDoneValue(localFuture);
            } catch (CancellationException _e) {
                cancel(false);
                return;
            } catch (ExecutionException e) {
                setFailure(e.getCause());
                return;
            } catch (Exception e) {
                setFailure(e);
                return;
            } catch (Error e) {
                setFailure(e);
                return;
            }
            try {
                localFunction.apply(sourceResult);
            } catch (Throwable t) {
                try {
                    if (t instanceof InterruptedException) {
                        // The interrupt flag is restored before the failure is recorded, so the
                        // thread's interrupted status is not lost.
                        Thread.currentThread().interrupt();
                    }
                    setFailure(t);
                } finally {
                    function = null;
                }
                return;
            }
            function = null;
            // Null is replaced by a sentinel because the compare-and-set below uses null to mean
            // "not yet done".
            if (sourceResult == null) {
                sourceResult = FutureBase.NULL_RESULT;
            }
            // Completion happens only if no other outcome was set first, so a concurrent cancel or
            // failure wins and completion runs at most once.
            if (FutureBase.STATE_UPDATER.compareAndSetValue(this, null, sourceResult)) {
                FutureBase.complete(this, false);
            }
        }
    }
}

/*
 * Helpers for trace sections and for reporting uncaught coroutine exceptions. Trace labels are
 * clipped to the 127 characters that Trace.beginSection accepts. An exception goes to each
 * registered handler in turn and then to the current thread's uncaught exception handler.
 */
package unnamed;

import android.os.Trace;

import java.util.List;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

public abstract class CoroutineDiagnostics {
    public static final void beginTraceSection(String str) {
        Intrinsics.checkNotNullParameter(str, "label");
        // For example, a 200-character label is cut down to its first 127 characters.
        if (str.length() > 127) {
            str = str.substring(0, 127);
            Intrinsics.checkNotNullExpressionValue(str, "substring(...)");
        }
        Trace.beginSection(str);
    }


    public static final void handleCoroutineException(ExecutionContext coroutineContext, Throwable th) {
        for (ErrorHandler4 errorHandler : (List<ErrorHandler4>) ExceptionHandlers.handlers) {
            try {
                errorHandler.onError(coroutineContext, th);
            } catch (ExceptionSuccessfullyProcessed unused) {
                return;
            } catch (Throwable newException) {
                Throwable exception;
                // A handler that rethrows the original exception gets it reported unchanged. Any
                // other failure is wrapped, with the original attached as suppressed. Either way,
                // the loop then goes on to the next handler.
                if (th == newException) {
                    exception = th;
                } else {
                    exception = new RuntimeException("Exception while trying to handle coroutine exception", newException);
                    Throwables.addSuppressed(exception, th);
                }
                Thread currentThread = Thread.currentThread();
                currentThread.getUncaughtExceptionHandler().uncaughtException(currentThread, exception);
            }

        }
        try {
            // Attaches the coroutine context as a suppressed diagnostic before the final report;
            // any failure while attaching is ignored.
            Throwables.addSuppressed(th, new DiagnosticCoroutineContextException(coroutineContext));
        } catch (Throwable unused) {
        }
        Thread currentThread2 = Thread.currentThread();
        currentThread2.getUncaughtExceptionHandler().uncaughtException(currentThread2, th);
    }
}

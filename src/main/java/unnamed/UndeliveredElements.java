/*
 * Runs a handler on an element that was not delivered and turns any throwable it raises into an
 * UndeliveredElementException; callUndeliveredElement forwards that to the coroutine exception
 * handler for the given context.
 */
package unnamed;

import kotlinx.coroutines.internal.UndeliveredElementException;

public abstract class UndeliveredElements {
    public static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

    public static final void callUndeliveredElement(SingleArgFunction singleArgFunction, Object obj, CallContext callContext) {
        UndeliveredElementException callUndeliveredElementCatching = callUndeliveredElementCatching(singleArgFunction, obj, null);
        if (callUndeliveredElementCatching != null) {
            CoroutineExceptions.handleCoroutineException(callContext, callUndeliveredElementCatching);
        }
    }

    public static final UndeliveredElementException callUndeliveredElementCatching(SingleArgFunction singleArgFunction, Object obj, UndeliveredElementException undeliveredElementException) {
        try {
            singleArgFunction.apply3(obj);
            return undeliveredElementException;
        } catch (Throwable th) {
            // A first failure, or a throwable already set as the prior exception's cause, gets a
            // fresh wrapper; any other is added as suppressed to the prior exception, so several
            // failures end up in one.
            if (undeliveredElementException == null || undeliveredElementException.getCause() == th) {
                return new UndeliveredElementException("Exception in undelivered element handler for " + obj, th);
            }
            ThrowableHelper.addSuppressed(undeliveredElementException, th);
            return undeliveredElementException;
        }
    }
}

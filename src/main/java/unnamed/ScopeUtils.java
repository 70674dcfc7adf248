/*
 * Coroutine scope helpers built around the context element stored under
 * MediaSourceHelper.INSTANCE_B. createScope adds the element when it is missing, cancelScope
 * throws without it, and isScopeActive treats its absence as active.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;

public abstract class ScopeUtils {
    public static final CoroutineScopeWrapper createScope(ScopeContext coroutineContext) {
        // A context that already holds the element is used unchanged. Otherwise the result of
        // kotlinx.coroutines.a.a() is added to it.
        return new CoroutineScopeWrapper(coroutineContext.get(MediaSourceHelper.INSTANCE_B) == null ? coroutineContext.plus(kotlinx.coroutines.a.a()) : coroutineContext);
    }

    public static final void cancelScope(ScopeOwner coroutineScope, CancellationException cancellationException) {
        Job2 job2 = (Job2) coroutineScope.getCoroutineContext().get(MediaSourceHelper.INSTANCE_B);
        if (job2 == null) {
            StringBuilder sb = new StringBuilder("Scope cannot be cancelled because it does not have a job: ");
            sb.append(coroutineScope);
            // Calling toString on the String is a no-op, and the scope's own text is included in
            // the message.
            throw new IllegalStateException(sb.toString().toString());
        }
        job2.cancel(cancellationException);
    }

    public static final Object runScoped(BinaryFunction binaryFunction, Continuation continuation) {
        ScopeCoroutine coroutine = new ScopeCoroutine(continuation.getContext(), continuation);
        // A ScopeCoroutine with the caller's context wraps the continuation. The block is then
        // started undispatched through it, and its result is returned.
        return CoroutineStartersKt.runUndispatchedOrReturn(coroutine, true, coroutine, binaryFunction);
    }

    public static final boolean isScopeActive(ScopeOwner coroutineScope) {
        Job2 job2 = (Job2) coroutineScope.getCoroutineContext().get(MediaSourceHelper.INSTANCE_B);
        // A scope with no such element is reported as active.
        return job2 == null || job2.isActive();
    }
}

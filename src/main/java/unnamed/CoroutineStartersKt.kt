package unnamed

import androidx.camera.core.impl.DeferrableSurface.SurfaceClosedException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlinx.coroutines.DispatchException
import kotlinx.coroutines.TimeoutCancellationException

/**
 * Increments the use count of every surface in [list]. If one of them is already closed,
 * the surfaces incremented before it are decremented again and the exception is rethrown.
 */
@Throws(SurfaceClosedException::class)
fun incrementUseCounts(list: List<*>) {
    // An empty list does nothing, because the do-while would otherwise read element 0 before
    // checking the size.
    if (!list.isEmpty()) {
        var i = 0
        try {
            do {
                (list[i] as CountedSurface).incrementUseCount()
                i++
            } while (i < list.size)
        } catch (e: SurfaceClosedException) {
            // The surface at index i threw, so its count was never raised and rollback starts one
            // below it.
            i--
            while (i >= 0) {
                (list[i] as CountedSurface).decrementUseCount()
                i--
            }
            // This is rethrown only after every surface raised in this call is decremented again,
            // so their counts end as they began.
            throw e
        }
    }
}

/**
 * Runs [block] with [receiver] directly in the caller's stack and completes [scope] with its result.
 * Returns [COROUTINE_SUSPENDED] if the block suspended or the scope still waits for children.
 */
fun runUndispatchedOrReturn(scope: Coroutine, alwaysRethrow: Boolean, receiver: Coroutine, block: BinaryFunction): Any? {
    val result: Any? = try {
        if (block !is BaseContinuationImpl) {
            CoroutineStarts.invokeWrapped(block, receiver, scope)
        } else {
            block.invoke(receiver, scope)
        }
    } catch (e: DispatchException) {
        // The scope is completed with the cause before that cause propagates to the caller.
        scope.makeCompleting(ExceptionalCompletion(e.cause, false))
        throw e.cause
    } catch (e: Throwable) {
        // Other failures become the result, so the scope is completed with them below instead of
        // throwing here.
        ExceptionalCompletion(e, false)
    }
    if (result !== COROUTINE_SUSPENDED) {
        val state = scope.makeCompletingOnce(result)
        // While children are pending, the caller gets COROUTINE_SUSPENDED and the scope completes
        // later.
        if (state !== JobStates.WAITING_FOR_CHILDREN) {
            scope.afterCompletionUndispatched()
            if (state is ExceptionalCompletion) {
                if (!alwaysRethrow) {
                    val cause = state.cause
                    // A timeout raised by this very scope is not rethrown unless the block itself failed
                    if (cause is TimeoutCancellationException && cause.c === scope) {
                        if (result is ExceptionalCompletion) {
                            throw result.cause
                        }
                        return result
                    }
                }
                throw state.cause
            }
            return JobStates.unboxState(state)
        }
    }
    return COROUTINE_SUSPENDED
}

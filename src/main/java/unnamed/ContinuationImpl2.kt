/*
 * Wraps a coroutine continuation so that resuming goes either through a dispatcher or through a
 * per-thread task queue. resumeWith turns the result into a state: the value itself, or a
 * FailedState for an exception. If the dispatcher needs dispatching, the state is stored in
 * savedValue and this object is handed to the dispatcher. Otherwise it resumes inline on the
 * thread's task, or is queued there when that task is busy. takeState hands out the stored state
 * once and resets it to UNDEFINED.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

class DispatchingContinuation<in T>(
    @JvmField val dispatcher: KeyedResource,
    @JvmField val delegate: ContinuationImpl
) : DispatchableTask(-1), CallStackFrame, Continuation<T> {
    // looked up by name through reusableContinuationUpdater
    @Volatile
    private var `_reusableCancellableContinuation$volatile`: Any? = null

    override fun getContinuation(): Continuation<T> = this

    override fun getCallerFrame(): CallStackFrame = delegate

    override fun resumeWith(result: Result<T>) {
        val exception = result.exceptionOrNull()
        val state: Any? = if (exception == null) result.getOrNull() else FailedState(exception, false)
        val context = delegate.context
        // The state is stored before handing off, so that takeState has it when read; the reset in
        // takeState hands each stored state out only once.
        if (HashHelper.needsDispatch(dispatcher, context)) {
            savedValue = state
            mode = 0
            HashHelper.dispatch(dispatcher, delegate.context, this)
            return
        }
        val task1: Task = PerThreadLogHolder.getLogger()
        if (task1.useCount >= 4294967296L) { // the loop is already busy: queue the task
            savedValue = state
            mode = 0
            task1.enqueue(this)
            return
        }
        // The use count is raised for the inline run and lowered on every exit path, including the
        // inner catch when handleFatalException itself throws.
        task1.incrementUseCount(true)
        try {
            val afterTaskContext = delegate.context
            // The delegate's thread context is installed for the resume and restored in finally
            // even if the resume throws. Afterwards, tasks queued on this thread run until
            // processNext returns false.
            val afterTaskOldValue = ThreadContexts.update(afterTaskContext, threadContextState)
            try {
                delegate.resumeWith(result)
            } finally {
                ThreadContexts.restore(afterTaskContext, afterTaskOldValue)
            }
            while (task1.processNext()) {
            }
        } catch (e: Throwable) {
            try {
                handleFatalException(e)
            } catch (e2: Throwable) {
                task1.decrementUseCount(true)
                throw e2
            }
        }
        task1.decrementUseCount(true)
    }

    @JvmField
    var savedValue: Any? = HashHelper.UNDEFINED

    /**
     * Captured once at construction from the delegate's context and reused for every inline
     * resume.
     */
    @JvmField
    val threadContextState: Any? = ThreadContexts.capture(delegate.context)

    override val context: CoroutineContext
        get() = delegate.context

    override fun takeState(): Any? {
        val result = savedValue
        savedValue = HashHelper.UNDEFINED
        return result
    }

    override fun toString(): String =
        "DispatchedContinuation[$dispatcher, ${DebugStrings.toDebugString(delegate)}]"

    companion object {
        /**
         * The name string must match the volatile property above exactly, or newUpdater throws
         * when the companion initializes.
         */
        @JvmField
        val reusableContinuationUpdater = AtomicReferenceFieldUpdater.newUpdater(
            DispatchingContinuation::class.java, Any::class.java, "_reusableCancellableContinuation\$volatile"
        )
    }
}

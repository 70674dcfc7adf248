package unnamed

import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlin.jvm.internal.Ref

/**
 * Stores the first emitted value in [result] and aborts the flow.
 */
class FlowAbortCollector(@JvmField val result: Ref.ObjectRef<Any?>) : Notification {
    override suspend fun emit(value: Any?) {
        result.element = value
        // Throwing right after the store ends collection at the first value, with this collector
        // carried in the exception.
        throw AbortFlowException(this)
    }
}

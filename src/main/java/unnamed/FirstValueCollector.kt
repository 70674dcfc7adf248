/*
 * Stores the first value the flow emits into the shared Ref, then throws AbortFlowException with
 * this collector as owner so collection stops after that one item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * 只拿第一笔资料，然后抛出 AbortFlowException 中断 Flow。
 */
class FirstValueCollector<T>(@JvmField val result: Ref.ObjectRef<T?>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        result.element = value
        throw AbortFlowException(this)
    }
}

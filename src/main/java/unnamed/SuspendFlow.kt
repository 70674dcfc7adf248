/*
 * Flow holding the given suspend block, which must be a SuspendLambda or construction fails with a
 * cast error.
 */
package unnamed

import kotlin.coroutines.jvm.internal.SuspendLambda

class SuspendFlow<T>(block: SuspendBlock) : kotlinx.coroutines.flow.a<T>() {
    @JvmField
    val block: SuspendLambda = block as SuspendLambda
}

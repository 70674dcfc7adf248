/*
 * Forwards perform to upstream according to kind: 0 passes a value built from a fresh Ref.IntRef,
 * count and the argument, and other kinds require upstream to be a FlowAdapter.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FlowAdapter(val upstream: SuspendCallback, val count: Int, val kind: Int) : SuspendCallback {

    override suspend fun perform(user: pm1?) {
        val type = kind
        val upstream = upstream
        when (type) {
            0 -> {
                val intRef = Ref.IntRef()
                val collector = kotlinx.coroutines.flow.n(intRef, count, user)
                upstream.perform(collector)
            }
            else -> {
                (upstream as FlowAdapter).perform(androidx.paging.t(user, count))
            }
        }
    }
}

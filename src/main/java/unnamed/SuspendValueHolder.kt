/*
 * Holds a node and a lazily made holder that await suspends on; the first await creates the holder
 * and invalidates any node already set and attached. Equality is identity, and hashCode is one
 * constant.
 */
package unnamed

class SuspendValueHolder : SuspendStateHolder() {
    var state: StateNode? = null
    var holder: StateHolder? = null

    override fun createState(): DelegatingNode = StateNode(this)

    override fun setState(instance: DelegatingNode) {
        instance as StateNode
    }

    override fun equals(other: Any?): Boolean {
        return this === other
    }

    suspend fun await() {
        (holder ?: newStateHolder().also {
            holder = it
            val node = state
            // An attached node is told once the holder has been created.
            if (node != null && node.isAttached) {
                node.invalidate()
            }
        }).await()
    }

    override fun hashCode(): Int {
        return 234
    }
}

/*
 * Keeps a PoolingListenerHolder on each view under a fixed tag key and lets a whole view subtree
 * release its registered listeners at once.
 */
package unnamed

import android.view.View

object PoolingContainerUtils {
    @JvmField
    val poolingListenerTagKey: Int = PoolingContainerIds.pooling_container_listener_holder_tag

    @JvmField
    val isPoolingContainerTagKey: Int = PoolingContainerIds.is_pooling_container_tag

    // Notifies the pooling listeners of the view and all its descendants, last registered first
    @JvmStatic
    fun disposeListeners(view: View) {
        // Walks the view itself and its descendants, and each visited view gets a holder created
        // if it had none.
        val iterator = SequenceIterators.iteratorOf(androidx.core.view.a.a(view).b as SuspendBlock)
        while (iterator.hasNext()) {
            val listeners = getPoolingHolder(iterator.next() as View).listeners
            for (index in listeners.size - 1 downTo 0) {
                (listeners[index] as ReleaseListener).target.d()
            }
        }
    }

    @JvmStatic
    fun getPoolingHolder(view: View): PoolingListenerHolder {
        val key = poolingListenerTagKey
        // The holder is created on first access and stored as a tag, so later calls return the
        // same holder.
        var tag = view.getTag(key) as PoolingListenerHolder?
        if (tag == null) {
            tag = PoolingListenerHolder()
            view.setTag(key, tag)
        }
        return tag
    }
}

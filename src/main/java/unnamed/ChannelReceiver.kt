/*
 * Declares how elements of E are received: a suspending receive, an immediate tryReceive,
 * cancellation, and iteration with a suspending hasNext.
 */
package unnamed

import java.util.concurrent.CancellationException

interface ChannelReceiver<E> {
    val onReceive: FontTable
    val onReceiveCatching: FontTable
    fun tryReceive(): Any?
    suspend fun receive(): Any?
    fun cancel(cancellationException: CancellationException?)
    operator fun iterator(): ReceiverIterator<E>
    suspend fun hasNext(): Any?
}

/*
 * Lets a coroutine act as a channel by forwarding every receive, send, close, iterate and
 * close-handler call to the wrapped channel object. Cancellation links the two: cancel makes a
 * JobCancellationException when no cause is given, and cancelInternal passes that same exception
 * to channel.r before cancelling the coroutine itself.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.JobCancellationException

abstract class ChannelCoroutine<E>(
    parentContext: ParentCoroutineContext,
    val channel: kotlinx.coroutines.channels.a<E>
) : CoroutineBase(parentContext, true), SuspendSink<E> {

    final override val onReceive: FontTable<E> get() = channel.b()
    final override val onReceiveOrNull: FontTable<E?> get() = channel.c()

    final override fun tryReceive(): Any? = channel.d()

    final override suspend fun receiveCatching(): Any? = channel.f()

    final override fun close(cause: Throwable?): Boolean =
        channel.r(cause, false)

    /**
     * A cause that is not already a CancellationException is wrapped, so the channel and the
     * coroutine both receive one cancellation exception.
     */
    final override fun cancelInternal(cause: Throwable) {
        val exception = cause as? CancellationException
            ?: JobCancellationException(coroutineName(), cause, this)
        channel.r(exception, true)
        cancelCoroutine(exception)
    }

    final override fun cancel(cause: CancellationException?) {
        // An already cancelled coroutine returns here, so repeated cancel calls do not reach the
        // channel again.
        if (isCancelled) return
        cancelInternal(cause ?: JobCancellationException(coroutineName(), null, this))
    }

    final override fun iterator(): ChannelIterator<E> = ChannelIterator(channel)

    final override suspend fun receive(): E = channel.I()

    final override fun trySend(element: E): Any = channel.l(element)

    final override suspend fun send(element: E) =
        channel.n(element)

    final override fun invokeOnClose(handler: SingleArgFunction<Throwable?, Unit>) = channel.o(handler)
}

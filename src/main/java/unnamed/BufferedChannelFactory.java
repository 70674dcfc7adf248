/*
 * A SuspendCallback that can return another SuspendCallback built for a given coroutine context,
 * buffer capacity and overflow policy.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public interface BufferedChannelFactory
extends SuspendCallback {
    public SuspendCallback buffer(CoroutineContext context, int capacity, BufferOverflow overflow);
}

/*
 * Fills in default arguments and then calls factory.buffer, with each bit of i2 marking one
 * argument to replace.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class ChannelFlows {

    public static SuspendCallback bufferedChannel(BufferedChannelFactory factory, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow, int i2) {
        // Bit 1 replaces the context with EmptyCoroutineContext.c, bit 2 sets the capacity to -3
        // and bit 4 sets SUSPEND; for example, i2 = 6 keeps the given context and replaces the
        // other two.
        if ((i2 & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.c;
        }
        if ((i2 & 2) != 0) {
            i = -3;
        }
        if ((i2 & 4) != 0) {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        return factory.buffer(coroutineContext, i, bufferOverflow);
    }
}

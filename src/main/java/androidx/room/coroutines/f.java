/*
 * Runs a suspending block to completion on the calling thread and returns its result, wrapping it
 * in a generated coroutine body passed to runBlocking with an empty context.
 */
package androidx.room.coroutines;

import kotlin.coroutines.EmptyCoroutineContext;

import unnamed.BinaryFunction;
import unnamed.CoroutineBuilders;

public abstract class f {
    public static final Object a(BinaryFunction block) {
        // Clears the interrupt flag so the blocking call is not interrupted.
        Thread.interrupted();
        RunBlockingUninterruptible_androidKt$runBlockingUninterruptible$1 runBlockingBlock = new RunBlockingUninterruptible_androidKt$runBlockingUninterruptible$1(block, null);
        return CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, runBlockingBlock);
    }
}

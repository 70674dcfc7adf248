/*
 * Declares the job contract for a coroutine-context element: state queries, start, cancellation,
 * joining through a continuation, completion handlers returning a DisposeHandle, and attaching
 * children. The three-argument invokeOnCompletion takes two boolean flags before the handler.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.jvm.internal.ContinuationImpl

public interface JobHandle : CoroutineContextElement {
    public val isActive: Boolean

    public val state: IterableSource

    public val isCancelled: Boolean

    public val onJoin: MetricsRecord

    public fun start(): Boolean

    public fun getCancellationException(): CancellationException

    public fun join(first: ContinuationImpl): Any

    public fun invokeOnCompletion(first: SingleArgFunction): DisposeHandle

    public fun invokeOnCompletion(
        first: Boolean,

        second: Boolean,

        third: SingleArgFunction,
    ): DisposeHandle

    public fun cancel(first: CancellationException)

    public fun attachChild(first: kotlinx.coroutines.c): ChildLink
}

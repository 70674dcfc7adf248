/*
 * Holds five captured values and an integer tag, and on invoke casts them to the types the
 * selected body needs. Tag 0 registers a result contract under a key, stores the returned launcher
 * on the holder and returns a disposable built from that holder. Any other tag reads a delta
 * through the owner, folds it into the shared accumulated delta, records the consumed amount and
 * flags a mismatch with the requested amount, then returns whether a delta was found.
 */
package unnamed

import java.io.Serializable
import kotlin.jvm.internal.Ref

/**
 * Function object shared by two lambdas; [tag] selects the body that runs.
 */
class CaptureLambda(
    @JvmField val owner: Any?,
    @JvmField val provider: Any?,
    @JvmField val payload: Serializable?,
    @JvmField val handler: Any?,
    @JvmField val output: Any?,
    @JvmField val tag: Int
) : UnaryFunction {

    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val holder = owner as LauncherHolder
                val registry = provider as ResultRegistry
                val key = payload as String
                val contract = handler as ResultContract
                val callbackState = output as ValueState
                // The launcher is kept on the holder, the same object the returned
                // TaggedDisposable receives.
                holder.launcher = registry.register(key, contract, TaggedLambda(20, callbackState))
                return TaggedDisposable(0, holder)
            }

            else -> {
                val node = owner as androidx.compose.foundation.gestures.i
                @Suppress("UNCHECKED_CAST")
                val accumulated = provider as Ref.ObjectRef<Any?>
                val consumed = payload as Ref.FloatRef
                val logic = handler as androidx.compose.foundation.gestures.o
                val notConsumed = output as Ref.BooleanRef
                val amount = p1 as Float
                val delta = androidx.compose.foundation.gestures.i.e(node.e)
                if (delta != null) {
                    node.f(delta)
                    // accumulated must already hold a non-null ScrollDelta, otherwise this cast
                    // throws.
                    val combined = (accumulated.element as ScrollDelta).combine(delta)
                    accumulated.element = combined
                    consumed.element = logic.i(logic.e(combined.offset))
                    // Set when the consumed amount differs from the requested one
                    notConsumed.element = !DeltaMath.isNearlyZero(consumed.element - amount)
                }
                return delta != null
            }
        }
    }
}

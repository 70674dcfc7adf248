/*
 * Bundles two per-frame callbacks in one class, chosen by kind, which each constructor fixes. Kind
 * 0 follows an animated value, clamps it to amount and scrolls the delegate by the change since
 * the last frame, keeping the running total in the shared FloatRef. Kind 1 advances the animation
 * held in target to a frame time and passes the change to sink.
 */
package unnamed

import androidx.compose.foundation.gestures.q
import kotlin.jvm.internal.Ref

class ScrollStepFunction : Callback {
    @JvmField
    val kind: Int

    @JvmField
    val amount: Float

    @JvmField
    val target: Any

    @JvmField
    val sink: Any

    constructor(amount: Float, floatRef: Ref.FloatRef, scrollDelegate: ScrollDelegate) {
        this.kind = 0
        this.amount = amount
        this.target = floatRef
        this.sink = scrollDelegate
    }

    constructor(state: q, amount: Float, callback: Callback) {
        this.kind = 1
        this.target = state
        this.amount = amount
        this.sink = callback
    }

    override fun apply3(obj: Any?): Any? {
        when (kind) {
            0 -> {
                // Clamps the animated value to the target and scrolls by the step since the last frame
                val floatRef = target as Ref.FloatRef
                val scrollDelegate = sink as ScrollDelegate
                val frame = obj as AnimationFrame
                var limit = amount
                var current = 0.0f
                // For example, with amount 100, value 40 and FloatRef 30, current becomes 40 and
                // step 10, while a value of 120 clamps to 100. A zero amount leaves current at 0.
                if (limit > 0.0f) {
                    val floatValue = ((frame.valueState as ValueState).getValue() as Number).toFloat()
                    if (!(floatValue > limit)) {
                        limit = floatValue
                    }
                    current = limit
                } else if (limit < 0.0f) {
                    val floatValue = ((frame.valueState as ValueState).getValue() as Number).toFloat()
                    if (!(floatValue < limit)) {
                        limit = floatValue
                    }
                    current = limit
                }
                val step = current - floatRef.element
                // Cancels when the delegate consumes less than the step or the value went past the
                // clamp, as in the 120 case.
                if (step != scrollDelegate.scrollBy(step) ||
                    current != ((frame.valueState as ValueState).getValue() as Number).toFloat()
                ) {
                    frame.cancelAnimation()
                }
                floatRef.element += step
            }

            else -> {
                // Advances the decay animation to the given frame time and reports the change
                val state = target as q
                val callback = sink as Callback
                val longValue = obj as Long
                // The first frame stores its time as the start, so its elapsed time is zero.
                if (state.b_2 == Long.MIN_VALUE) {
                    state.b_2 = longValue
                }
                val previous = state.e
                val start = FloatVector(previous)
                val divisor = amount
                val reference = q.f
                val playTime = if (divisor == 0.0f) {
                    state.a.c(FloatVector(previous), reference, state.c)
                } else {
                    // For example, with previous time 1000, frame 17000 and amount 16, the play
                    // time is 1000.
                    MathHelper.roundToLong((longValue - state.b_2) / divisor)
                }
                val next = (state.a.p(playTime, start, reference, state.c) as FloatVector).value
                state.c = state.a.h(playTime, start, reference, state.c) as FloatVector
                state.b_2 = longValue
                // The reported step is the old value minus the new one.
                val step = state.e - next
                state.e = next
                callback.apply3(step)
            }
        }
        return Unit
    }
}

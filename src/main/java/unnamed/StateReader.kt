/*
 * Produces an animated value from a transition: each read of value first feeds the controller's
 * current state pair into readState, then returns the animation state's observable value.
 * readState maps the target through scopeLambda and picks a MotionSpec with selector. While the
 * controller is active it also maps the initial state and updates both ends; otherwise it updates
 * only the target.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateReader(
    @JvmField val parent: TransitionHost,
    @JvmField val state: AnimationState,
    @JvmField var selector: SingleArgFunction,
    scopeLambda: SingleArgFunction,
) : ValueSource {
    @JvmField
    var scopeLambda: Lambda<*> = scopeLambda as Lambda<*>

    override val value: Any?
        get() {
            readState(parent.controller.currentPair())
            return (state.valueState as ObservableValue).value
        }

    fun readState(segment: StatePair) {
        val targetValue = (scopeLambda as SingleArgFunction).apply(segment.targetState())
        val active = parent.controller.isActive()
        if (active) {
            state.updateValues(
                (scopeLambda as SingleArgFunction).apply(segment.initialState()),
                targetValue,
                selector.apply(segment) as MotionSpec
            )
            return
        }
        state.updateTarget(targetValue, selector.apply(segment) as MotionSpec)
    }
}

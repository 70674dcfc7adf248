/*
 * Keeps one LazyAnimationData per holder in a state value, creating it on the first animate call
 * and reusing it later. On creation, initial and target values both come from the transition's
 * current state, a vector derived from the target is reset, and the new TransitionAnimation is
 * added to the transition's animations. Every call then replaces both providers and updates the
 * data with the current segment.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class LazyAnimationHolder(
    @JvmField val transition: AnimationTransition,
    @JvmField val converter: VectorConverter,
    label: String?
) {
    @JvmField
    val dataState: ValueSetter = androidx.compose.runtime.f.g(null)

    fun animate(specProvider: Mapper, stateToValue: Mapper): LazyAnimationData {
        val state = dataState
        var data = (state as MutableValue).getValue() as LazyAnimationData?
        if (data == null) {
            val initialValue = stateToValue.apply(transition.currentState())
            val targetValue = stateToValue.apply(transition.currentState())
            val vector = converter.toVector().apply(targetValue) as AnimationVector
            vector.reset()
            val animation = TransitionAnimation(transition, initialValue, vector, converter)
            data = LazyAnimationData(this, animation, specProvider, stateToValue)
            (state as MutableValue).setValue(data)
            transition.animations.add(animation)
        }
        data.valueProvider = stateToValue as Lambda<*>
        data.specProvider = specProvider
        data.update(transition.segment())
        return data
    }
}

/*
 * Layout modifier node that measures its child and may recompute swipe anchors from the child's
 * size and constraints, writing them into anchorState. Non-lookahead passes always recompute.
 * Lookahead passes recompute only until the first one has run after creation or onReset. When the
 * new anchors differ, the mutex check decides between two paths: snap the offset to the target
 * value's position, or hand the value to the state without snapping. The node always takes the
 * child's own width and height.
 */
package unnamed;

import androidx.compose.foundation.gestures.Orientation;

import kotlin.Pair;

public final class SwipeableNode extends DelegatingModifierNode implements androidx.compose.ui.node.f {
    public androidx.compose.material3.internal.d anchorState;
    public BinaryFunction flingBehavior;
    public Orientation orientation;
    /**
     * Set by the first lookahead measure and cleared by onReset; it stops repeated anchor work in
     * later lookahead passes.
     */
    public boolean hasMeasured;

    @Override
    public final MeasureOutcome D(ResourceRequester measureScope, MeasurableNode measurable, long constraints) {
        PlaceableLayout placeable = measurable.measure(constraints);
        // Skips recomputation only for a lookahead pass after one has already run.
        if (!measureScope.isLookahead() || !hasMeasured) {
            int width = placeable.offsetX;
            // Packs width into the high and height into the low 32 bits.
            long size = placeable.offsetY & 0xffffffffL | (long) width << 32;
            // flingBehavior receives the packed size and the constraints and returns the new
            // anchor set paired with the target value.
            Pair pair = (Pair) flingBehavior.apply2(new OffsetMath(size), new MeasureConstraints(constraints));
            androidx.compose.material3.internal.d newState = anchorState;
            AnchorSet anchors = (AnchorSet) pair.c();
            Object value = pair.d();
            if (!KotlinChecks.areEqual(newState.d(), anchors)) {
                ((MutableValueState) newState.l).setValue(anchors);
                kotlinx.coroutines.sync.a mutexState = newState.e.mutex;
                boolean isLocked = mutexState.e();
                if (isLocked) {
                    try {
                        OffsetAnimatable animatable = newState.m;
                        float targetOffset = newState.d().positionOf(value);
                        // A NaN position skips the snap, but the value is still passed to
                        // newState.h below.
                        if (!Float.isNaN(targetOffset)) {
                            OffsetAnimatable.snapTo(animatable, targetOffset);
                            newState.i(null);
                        }
                        newState.h(value);

                    } finally {
                        // Runs whether or not the snapping block throws.
                        mutexState.i(null);
                    }
                }
                // This branch is taken when the mutex check fails, and the value goes to
                // newState.i without any snap.
                if (!isLocked) newState.i(value);

            }
        }
        // Only lookahead passes set the flag, and once set it stays set until onReset.
        hasMeasured = measureScope.isLookahead() || hasMeasured;
        // Reports the child's width and height as this node's size and places the child through
        // the adapter.
        return ResourceRequester.requestWithDefaults(measureScope, placeable.offsetX, placeable.offsetY, new LambdaAdapter2(measureScope, this, placeable, 5));
    }

    @Override
    public final void onReset() {
        hasMeasured = false;
    }
}

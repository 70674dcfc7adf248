/*
 * Computes per-dimension fling velocities. For each position value, updateVelocity looks up a
 * velocity curve through the decay and reads a spline factor at the elapsed fraction of the
 * curve's duration. It writes the result into a single velocityVector that is reused across calls.
 */
package unnamed;

public final class VelocityTracker2 {

    public AnimationVector valueVector;

    public AnimationVector velocityVector;

    public AnimationVector accelerationVector;

    public final PageListener decay;

    public final float velocityThreshold;

    public VelocityTracker2(PageListener decay) {
        this.decay = decay;
        this.velocityThreshold = 0.0f;
    }

    public final AnimationVector updateVelocity(long timeNanos, AnimationVector template, AnimationVector position) {
        // Created lazily from template on the first call; later calls overwrite the same instance.
        if (this.velocityVector == null) {
            this.velocityVector = template.newCopy();
        }
        AnimationVector animationVector = this.velocityVector;
        if (animationVector != null) {
            int size = animationVector.getSize();
            for (int dimension = 0; dimension < size; dimension++) {
                AnimationVector animationVector2 = this.velocityVector;
                if (animationVector2 != null) {
                    float floatValue = position.get(dimension);
                    MultiTypeHandler handler = (MultiTypeHandler) this.decay;
                    long j = timeNanos / 1000000;
                    VelocityCurve velocityCurve = ((DensityConfig) handler.target).lookup(floatValue);
                    long duration = velocityCurve.duration;
                    // timeNanos is cut to milliseconds and divided by the curve duration; a
                    // non-positive duration uses fraction 1.
                    float velocityFactor = FlingSplines.evaluate(duration > 0 ? ((float) j) / duration : 1.0f).velocityFactor;
                    // Example: a negative value, factor 0.5, scale 100 and duration 500 give -1 ×
                    // 0.5 × 100 / 500 × 1000 = -100.
                    animationVector2.set(dimension, Math.signum(velocityCurve.value) * velocityFactor * velocityCurve.scale / duration * 1000.0f);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
                    throw null;
                }
            }
            AnimationVector animationVector3 = this.velocityVector;
            if (animationVector3 != null) {
                return animationVector3;
            }
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
        throw null;
    }
}

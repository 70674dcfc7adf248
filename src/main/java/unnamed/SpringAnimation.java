/*
 * Fling-style animation built from a start value and a per-component initial velocity; the
 * constructor fixes the resting target, total duration and clamped end velocity up front. Each
 * target component is start plus sign(velocity) times the fling distance from the decay spec's
 * DensityConfig. The duration is the longest component's fling time. getValue and
 * getVelocityVector compute in-flight results with the same calculator, and return the stored
 * final value or vector once isFinished reports true. The VelocityTracker2 in state supplies
 * lazily created target, velocity and value vectors as working storage.
 */
package unnamed;

public final class SpringAnimation implements Animation2 {
    public final VelocityTracker2 state;
    public final long durationNanos;
    public final FactoryContext typeConverter;
    public final Object initialValue;
    public final AnimationVector startVector;
    public final AnimationVector endVector;
    public final Object finalValue;
    public final AnimationVector finalVector;

    /**
     * endValue is read as the initial velocity. animationSpec must be a ContextHolder2, and its
     * decay spec a FlingDecaySpec whose calculator is a DensityConfig; otherwise the casts throw.
     */
    public SpringAnimation(FloatAnimationSpec animationSpec, FactoryContext typeConverter, Object initialValue, AnimationVector endValue) {
        ContextHolder2 holder = (ContextHolder2) animationSpec;
        VelocityTracker2 tracker = new VelocityTracker2(holder.decaySpec);
        this.state = tracker;
        this.typeConverter = typeConverter;
        this.initialValue = initialValue;
        // Values are converted to vectors so each dimension is computed on its own.
        AnimationVector start = (AnimationVector) typeConverter.convertToVector().apply3(initialValue);
        this.startVector = start;
        this.endVector = RegisterStatusFormatter.copy(endValue);
        SingleArgFunction converter = typeConverter.convertFromVector();
        // The target vector is created on first use, with the same size as the start vector.
        if (this.state.targetVector == null) {
            this.state.targetVector = start.newVector();
        }
        AnimationVector targetVector = this.state.targetVector;
        if (targetVector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }
        int size = targetVector.getSize();
        int i = 0;
        FloatDecaySpec decaySpec;
        while (true) {
            decaySpec = this.state.decaySpec;
            if (i >= size) {
                break;
            }
            AnimationVector target = this.state.targetVector;
            if (target == null) {
                Intrinsics.throwUninitializedPropertyAccessException("targetVector");
                throw null;
            }
            float startComp = start.get(i);
            float velocity = endValue.get(i);
            DensityConfig calculator = (DensityConfig) ((FlingDecaySpec) decaySpec).flingCalculator;
            double deceleration = calculator.splineDeceleration(velocity);
            double rate = FlingConstants.DECELERATION_RATE;
            float friction = calculator.friction * calculator.density;
            // Total fling distance for this component
            float distance = (float) (Math.exp(rate / (rate - 1.0) * deceleration) * friction);
            // A zero velocity gives signum 0 and leaves that component at its start. For example,
            // start 10, velocity -200 and distance 50 give 10 - 50 = -40.
            target.set(i, Math.signum(velocity) * distance + startComp);
            i++;
        }
        AnimationVector finalTarget = this.state.targetVector;
        if (finalTarget == null) {
            Intrinsics.throwUninitializedPropertyAccessException("targetVector");
            throw null;
        }
        // finalValue is the target vector converted back to the animated type.
        this.finalValue = converter.apply3(finalTarget);
        if (this.state.velocityVector == null) {
            this.state.velocityVector = start.newVector();
        }
        AnimationVector velocityVector = this.state.velocityVector;
        if (velocityVector == null) {
            Intrinsics.throwUninitializedPropertyAccessException("velocityVector");
            throw null;
        }
        // The velocity vector's size sets how many components contribute to the duration.
        int velocitySize = velocityVector.getSize();
        long duration = 0L;
        for (int m = 0; m < velocitySize; m++) {
            float velocity = endValue.get(m);
            // Longest component fling duration, in nanoseconds
            duration = Math.max(duration, (long) (Math.exp(((DensityConfig) ((FlingDecaySpec) decaySpec).flingCalculator).splineDeceleration(velocity) / (FlingConstants.DECELERATION_RATE - 1.0)) * 1000.0) * 1000000L);
        }
        // Milliseconds are truncated before scaling, so an exponential of 0.5 gives 500 ms, stored
        // as 500,000,000 ns.
        this.durationNanos = duration;
        // The end velocity is the one the tracker gives at durationNanos from the start vector and
        // initial velocity.
        this.finalVector = RegisterStatusFormatter.copy(this.state.updateVelocity(this.durationNanos, this.startVector, endValue));
        int finalSize = this.finalVector.getSize();
        for (int k = 0; k < finalSize; k++) {
            AnimationVector vector = this.finalVector;
            float vel = vector.get(k);
            float threshold = this.state.velocityThreshold;
            // With a threshold of 3, a component of 5 becomes 3 and one of -7 becomes -3.
            vector.set(k, CenterCalculator.clamp(vel, -threshold, threshold));
        }
    }

    @Override
    public final boolean isInfinite() {
        return false;
    }

    @Override
    public final long getDurationNanos() {
        return this.durationNanos;
    }

    @Override
    public final FactoryContext getTypeConverter() {
        return this.typeConverter;
    }

    @Override
    public final AnimationVector getVelocityVector(long playTimeNanos) {
        // Before the end, the tracker computes the velocity at playTimeNanos. Afterwards, the
        // clamped final vector is returned.
        if (!isFinished(playTimeNanos)) {
            return state.updateVelocity(playTimeNanos, this.startVector, this.endVector);
        }
        return this.finalVector;
    }

    @Override
    public final Object getValue(long playTimeNanos) {
        if (!isFinished(playTimeNanos)) {
            SingleArgFunction converter = this.typeConverter.convertFromVector();
            VelocityTracker2 tracker = this.state;
            AnimationVector valueVector = tracker.valueVector;
            AnimationVector start = this.startVector;
            if (valueVector == null) {
                tracker.valueVector = start.newVector();
            }
            AnimationVector values = tracker.valueVector;
            if (values == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                throw null;
            }
            int size = values.getSize();
            for (int i = 0; i < size; i++) {
                AnimationVector vector = tracker.valueVector;
                if (vector == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                    throw null;
                }
                FloatDecaySpec decaySpec = tracker.decaySpec;
                float startComp = start.get(i);
                float velocity = this.endVector.get(i);
                FlingDecaySpec spec = (FlingDecaySpec) decaySpec;
                // Play time becomes whole milliseconds before the ratio, so 100,999,999 ns gives
                // 100.
                long playTimeMillis = playTimeNanos / 1000000L;
                FlingInfo info = ((DensityConfig) spec.flingCalculator).flingInfo(velocity);
                long duration = info.duration;
                // Progress uses this component's own fling duration, not durationNanos. For
                // example, 100 ms into a 400 ms fling gives 0.25, and a zero duration jumps
                // straight to 1.
                float progress = duration > 0L ? (float) playTimeMillis / duration : 1.0F;
                float distance = info.distance;
                // The spline's distance coefficient at that progress scales the full fling
                // distance, signed by the initial velocity, and is added to the start component.
                vector.set(i, Math.signum(info.initialVelocity) * distance * FlingSpline.flingPosition(progress).distanceCoefficient + startComp);
            }
            AnimationVector result = tracker.valueVector;
            if (result == null) {
                Intrinsics.throwUninitializedPropertyAccessException("valueVector");
                throw null;
            }
            return converter.apply3(result);
        }

        // Once finished, the precomputed target value is returned.
        return this.finalValue;
    }

    @Override
    public final Object getFinalValue() {
        return this.finalValue;
    }
}

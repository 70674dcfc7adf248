/*
 * Contract for a curve solver over three AnimationVector arguments. It estimates a duration, and
 * it gives the vector at a time by interpolation or by extrapolation.
 */
package unnamed;

public interface BezierSolver {
    long estimateDuration(AnimationVector first, AnimationVector second, AnimationVector third);

    AnimationVector extrapolate(long time, AnimationVector first, AnimationVector second, AnimationVector third);

    AnimationVector interpolate(long time, AnimationVector first, AnimationVector second, AnimationVector third);

    boolean isLinear();

    /**
     * Interpolates at the estimated duration, so the result is the value at the end of that span
     * for the same three vectors.
     */
    default AnimationVector computeCurve(AnimationVector first, AnimationVector second, AnimationVector third) {
        return interpolate(estimateDuration(first, second, third), first, second, third);
    }
}

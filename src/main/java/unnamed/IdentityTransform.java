/*
 * A TransformStep that returns the very value it receives, unchanged.
 */
package unnamed;

public final class IdentityTransform implements TransformStep {
    @Override // unnamed.TransformStep
    public final TransformValue apply(TransformValue value) {
        return value;
    }
}

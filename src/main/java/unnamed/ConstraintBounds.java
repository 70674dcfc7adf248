/*
 * Holds four size bounds and a hasBounds flag and copies them into a SizeModifierNode. createNode
 * builds a new node; applyTo updates a node passed in, which must be a SizeModifierNode or the
 * cast fails. equals and hashCode cover the same five fields.
 */
package unnamed;

/**
 * Size bounds for a layout node; the second constructor uses {@code Float.NaN} for the bounds
 * it is not given.
 */
final class ConstraintBounds extends BoundsSpec {
    public final float bottom;
    public final boolean hasBounds;
    public final float right;
    public final float top;
    public final float left;

    /**
     * Both shown constructors end here, so hasBounds is always true.
     */
    public ConstraintBounds(float f, float f2, float f3, float f4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.hasBounds = true;
    }

    /**
     * createNode and applyTo assign the same five node fields from the same values and must be
     * changed together.
     */
    @Override
    public final DelegatingNode createNode() {
        SizeModifierNode sizeModifierNode = new SizeModifierNode();
        sizeModifierNode.minWidth = this.left;
        sizeModifierNode.minHeight = this.top;
        sizeModifierNode.maxWidth = this.right;
        sizeModifierNode.maxHeight = this.bottom;
        sizeModifierNode.enforceConstraints = this.hasBounds;
        return sizeModifierNode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConstraintBounds)) {
            return false;
        }
        ConstraintBounds constraintBounds = (ConstraintBounds) obj;
        return Dimensions.isEqual(this.left, constraintBounds.left) && Dimensions.isEqual(this.top, constraintBounds.top) && Dimensions.isEqual(this.right, constraintBounds.right) && Dimensions.isEqual(this.bottom, constraintBounds.bottom) && this.hasBounds == constraintBounds.hasBounds;
    }

    @Override
    public final int hashCode() {
        // Left seeds the hash times 31, then top, right and bottom are folded in by
        // ProcessUtils.hashFloat with 31, and the flag's hash is added last.
        return Boolean.hashCode(this.hasBounds) + ProcessUtils.hashFloat(ProcessUtils.hashFloat(ProcessUtils.hashFloat(Float.hashCode(this.left) * 31, this.top, 31), this.right, 31), this.bottom, 31);
    }

    @Override
    public final void applyTo(DelegatingNode delegatingNode) {
        SizeModifierNode sizeModifierNode = (SizeModifierNode) delegatingNode;
        sizeModifierNode.minWidth = this.left;
        sizeModifierNode.minHeight = this.top;
        sizeModifierNode.maxWidth = this.right;
        sizeModifierNode.maxHeight = this.bottom;
        sizeModifierNode.enforceConstraints = this.hasBounds;
    }

    /**
     * Left is always NaN. Bit 2 of i replaces top with NaN, bit 4 replaces right and bit 8
     * replaces bottom; bit 1 is not checked. Example: i = 6 gives (NaN, NaN, NaN, f3).
     */
    public ConstraintBounds(float f, float f2, float f3, int i) {
        this(Float.NaN, (i & 2) != 0 ? Float.NaN : f, (i & 4) != 0 ? Float.NaN : f2, (i & 8) != 0 ? Float.NaN : f3);
    }
}

/*
 * Element that creates and updates a MinSizeModifier, putting scaleX into minWidth and scaleY into
 * minHeight. create builds a fresh node, and update writes the same two values into an existing
 * one, so a reused node matches a newly created one.
 */
package unnamed;

final class ScaleElement extends BoundsSpec {
    public final float scaleX;
    public final float scaleY;

    public ScaleElement(float f, float f2) {
        this.scaleX = f;
        this.scaleY = f2;
    }

    @Override
    public final DelegatingNode create() {
        MinSizeModifier create = new MinSizeModifier();
        create.minWidth = this.scaleX;
        create.minHeight = this.scaleY;
        return create;
    }

    @Override
    public final void update(DelegatingNode delegatingNode) {
        // The node passed in must be a MinSizeModifier, or the cast throws ClassCastException.
        MinSizeModifier d = (MinSizeModifier) delegatingNode;
        d.minWidth = this.scaleX;
        d.minHeight = this.scaleY;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ScaleElement)) {
            return false;
        }
        ScaleElement scaleElement = (ScaleElement) obj;
        float f = scaleElement.scaleX;
        float f2 = this.scaleX;
        // Both values are compared with DpUtil.isEqual, and scaleY is compared only when scaleX
        // matches.
        boolean z = DpUtil.isEqual(f2, f);
        if (z) {
            return DpUtil.isEqual(this.scaleY, scaleElement.scaleY);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the usual 31 multiplier, scaleX first.
        return Float.hashCode(this.scaleY) + (Float.hashCode(this.scaleX) * 31);
    }
}

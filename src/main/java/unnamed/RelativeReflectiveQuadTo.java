/*
 * Immutable path command holding a relative reflective quadratic step by dx and dy. Equality,
 * hashing and text use both offsets.
 */
package unnamed;

public final class RelativeReflectiveQuadTo extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeReflectiveQuadTo(float f, float f2) {
        super(1);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeReflectiveQuadTo)) {
            return false;
        }
        RelativeReflectiveQuadTo other = (RelativeReflectiveQuadTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as unequal to -0.0f, unlike ==.
        if (Float.compare(this.dx, other.dx) == 0 && Float.compare(this.dy, other.dy) == 0) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The result is 31 times the dx hash plus the dy hash; offsets (1, 0) and (0, 1) give
        // different values, so the order of the two terms matters.
        return Float.hashCode(this.dy) + Float.hashCode(this.dx) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeReflectiveQuadTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return ProcessUtils.appendFloatChar(sb, this.dy, ')');
    }
}

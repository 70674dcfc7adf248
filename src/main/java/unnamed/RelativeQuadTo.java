/*
 * Immutable value for a quadratic path segment given by two offset points. equals, hashCode and
 * toString all cover the four coordinates.
 */
package unnamed;

public final class RelativeQuadTo extends PathCommand {
    public final float dx1;
    public final float dx2;
    public final float dy1;
    public final float dy2;

    /**
     * Arguments come in the order dx1, dy1, dx2, dy2, which matches toString rather than the order
     * the fields are declared.
     */
    public RelativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        super(1);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeQuadTo)) {
            return false;
        }
        RelativeQuadTo relativeQuadTo = (RelativeQuadTo) obj;
        // Float.compare treats NaN as equal to itself and treats 0.0f and -0.0f as different,
        // unlike ==.
        if (Float.compare(this.dx1, relativeQuadTo.dx1) != 0 || Float.compare(this.dy1, relativeQuadTo.dy1) != 0 || Float.compare(this.dx2, relativeQuadTo.dx2) != 0 || Float.compare(this.dy2, relativeQuadTo.dy2) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from dx1 times 31, folds in dy1 and then dx2 through ProcessUtils.hashFloat, and
        // finally adds the hash of dy2.
        int hashFloat = ProcessUtils.hashFloat(ProcessUtils.hashFloat(Float.hashCode(this.dx1) * 31, this.dy1, 31), this.dx2, 31);
        return Float.hashCode(this.dy2) + hashFloat;
    }

    @Override
    public final String toString() {
        // Lists dx1, dy1, dx2 and dy2 in that order. The last value and the closing parenthesis
        // are appended by ProcessUtils.appendFloatChar.
        StringBuilder sb = new StringBuilder("RelativeQuadTo(dx1=");
        sb.append(this.dx1);
        sb.append(", dy1=");
        sb.append(this.dy1);
        sb.append(", dx2=");
        sb.append(this.dx2);
        sb.append(", dy2=");
        return ProcessUtils.appendFloatChar(sb, this.dy2, ')');
    }
}

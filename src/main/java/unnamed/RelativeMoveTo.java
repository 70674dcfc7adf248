/*
 * Value class holding the dx and dy offsets of a path command, passing 3 to PathCommand. Equality
 * uses Float.compare on both values, so NaN matches NaN and 0.0 differs from -0.0, in line with
 * the Float.hashCode values in hashCode.
 */
package unnamed;

public final class RelativeMoveTo extends PathCommand {
    public final float dx;
    public final float dy;

    public RelativeMoveTo(float dx, float dy) {
        super(3);
        this.dx = dx;
        this.dy = dy;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeMoveTo)) {
            return false;
        }
        RelativeMoveTo relativeMoveTo = (RelativeMoveTo) obj;
        return Float.compare(this.dx, relativeMoveTo.dx) == 0 && Float.compare(this.dy, relativeMoveTo.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the dx hash plus the dy hash, so swapped offsets usually hash
        // differently.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeMoveTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        return ProcessUtils.appendFloatChar(sb, this.dy, ')');
    }
}
